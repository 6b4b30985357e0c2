// Stand-in for the host IDE's page-template hook of the new JSF page wizard: the panel and layout a template chooser adds.
package oracle.adfdtinternal.view.rich.quickstart;

import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.jdeveloper.webapp.quickstart.config.Layout;

public interface PageTemplateHook
{
  public JPanel getGui();

  public void setup(Context context, String wizardId);

  public void saveState(String wizardId);

  public void cleanUp();

  public void setEnabled(boolean enabled);

  public Layout getCurrentLayout();
}
