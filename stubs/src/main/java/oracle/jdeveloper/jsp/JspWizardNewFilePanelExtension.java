// Stand-in for the host IDE's extension of the new JSP file panel: a GUI part of the wizard with a hook after the page is made.
package oracle.jdeveloper.jsp;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.model.JspSourceNode;

public abstract class JspWizardNewFilePanelExtension
{
  public abstract void setMediator(JspWizardNewFilePanelMediator mediator);

  public abstract boolean supportsWizardID(String wizardID);

  public abstract void onEntry(TraversableContext traversableContext);

  public abstract void onExit(TraversableContext traversableContext)
    throws TraversalException;

  public abstract JComponent getGUI();

  public abstract void postJSPCreationHook(Context context, JspSourceNode jspSourceNode);

  public abstract WebDocumentWizardNewFilePanelExtension.LayoutHint getLayoutHint();
}
