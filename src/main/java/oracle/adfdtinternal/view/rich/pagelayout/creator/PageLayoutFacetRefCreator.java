/*
 * Opens a modal, non-resizable dialog that hosts a FacetRefWizardPanel, either to edit an existing
 * node (customizeNode) or to set up a new one (createNode). The panel's model is committed only if
 * the dialog returns true. The class registers itself as a vetoable listener on the dialog, so a
 * "closed" change is vetoed while the panel's page fails validation, which keeps the dialog open.
 * The panel is kept in a field from before the dialog runs until the commit attempt ends, because
 * vetoableChange needs to reach it. getWizardTitle builds the dialog title in both flows.
 */
package oracle.adfdtinternal.view.rich.pagelayout.creator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdtinternal.view.rich.pagelayout.wizard.gui.FacetRefWizardPanel;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class PageLayoutFacetRefCreator
      implements NodeCustomizer,
                 NodeCreator,
                 VetoableChangeListener
{
  public PageLayoutFacetRefCreator()
  {
  }

  /**
   * Returns true only when the user confirms the dialog and commitChanges throws nothing. A
   * cancelled dialog returns false and commits nothing.
   */
  public boolean customizeNode(XmlContext xmlContext,
                               Node node,
                               XmlKey xmlKey)
  {
    boolean commit = false;
    // Initialise the dialog manager and launch the dialog
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(),
                                    getWizardTitle(xmlContext,
                                                   xmlKey,
                                                   false),
                                    7);
    // The panel is stored in the field before the dialog runs, because vetoableChange reads it
    // while the dialog is open.
    _facetRefCreationPanel =
        new FacetRefWizardPanel(xmlContext, node);

    // Lets vetoableChange stop the dialog from closing while the panel's page is invalid.
    dlg.addVetoableChangeListener(this);
    // Make sure this dialog is not resizable.
    dlg.setResizable(false);
    dlg.setContent(_facetRefCreationPanel);
    HelpUtils.setHelpID(_facetRefCreationPanel,
                        "f1_insert_facetref_html");
    // Blocks until the dialog closes; true means the user confirmed it.
    commit = WizardLauncher.runDialog(dlg);
    if (!commit)
    {
      dlg.dispose();
      return commit;
    }
    try
    {
      _facetRefCreationPanel.getFacetRefModel().commitChanges();
    }
    catch (Exception exception)
    {
      // A failed commit is logged and false is returned, so the caller does not treat the node
      // as customized.
      _LOGGER.log(Level.SEVERE, exception.getMessage(), exception);
      commit = false;
    }
    finally
    {
     _facetRefCreationPanel = null;
      dlg.dispose();
    }
    return commit;
  }

  /**
   * Every node offered is treated as customizable.
   */
  public boolean isNodeCustomizable(XmlContext xmlContext,
                                    Node node,
                                    XmlKey xmlKey)
  {
    return true;
  }

  /**
   * Returns either the given prototype node or a new element named by the key's qualified name. It
   * returns null when the dialog is cancelled or the commit throws.
   */
  public Node createNode(XmlContext xmlContext,
                         XmlKey xmlKey,
                         DomPosition domPosition,
                         Node node)
  {
    Node n = null;
    // Create a new element unless a prototype node is given
    if (node == null)
    {
      QualifiedName elementQName = xmlKey.getElementQName();
      String namespace = elementQName.getNamespace();
      String localName = elementQName.getName();
      Document document = xmlContext.getModel().getDocument();
      // The element is created in the model's document but is not attached to the tree here.
      n = document.createElementNS(namespace, localName);
    }
    else
      n = node;

    // Initialise the dialog manager and launch the dialog
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(),
                                    getWizardTitle(xmlContext,
                                                   xmlKey,
                                                   true),
                                    7);
    // The panel edits n, which is either the prototype or the newly created element.
    _facetRefCreationPanel = new FacetRefWizardPanel(xmlContext, n);

    dlg.addVetoableChangeListener(this);
    // Make sure this dialog is not resizable.
    dlg.setResizable(false);
    HelpUtils.setHelpID(_facetRefCreationPanel,
                        "f1_insert_facetref_html");
    dlg.setContent(_facetRefCreationPanel);
    boolean ok = WizardLauncher.runDialog(dlg);
    if (!ok)
    {
      dlg.dispose();
      return null;
    }
    try
    {
      _facetRefCreationPanel.getFacetRefModel().commitChanges();
    }
    catch (Exception exception)
    {
      // As in customizeNode, a commit failure is logged; no node is returned.
      _LOGGER.log(Level.SEVERE, exception.getMessage(), exception);
      n = null;
    }
    finally
    {
      _facetRefCreationPanel = null;
      dlg.dispose();
    }
    return n;
  }

  /**
   * Looks up the key's short display name and substitutes it into a translated format string.
   * isCreate picks the create format for createNode and the plain format for customizeNode.
   */
  public String getWizardTitle(XmlContext xmlContext,
                               XmlKey xmlKey,
                               boolean isCreate)
  {
    String name =
      xmlContext.getModel().getXmlMetadataResolver().getShortDisplayName(xmlKey);
    String titleFormatKey =
      (isCreate
       ? "NODE_WIZARD.CREATE_TITLE_FORMAT"
       : "NODE_WIZARD.TITLE_FORMAT");
    String titleFormat = xmlContext.getTranslatedString(titleFormatKey);
    return FastMessageFormat.formatMessage(titleFormat, name);
  }

  @Override
  public void vetoableChange(PropertyChangeEvent evt)
                                           throws PropertyVetoException
  {
    // Only the "closed" property is checked. Throwing the veto keeps the dialog open until
    // validatePage succeeds.
    if ("closed".equals(evt.getPropertyName()))
    {
      if (!_facetRefCreationPanel.validatePage())
      {
        throw new PropertyVetoException("", evt);
      }
    }
  }

  /**
   * The FacetRef wizard panel.
   */
  private FacetRefWizardPanel _facetRefCreationPanel;

  private static final Logger _LOGGER =
    Logger.getLogger(PageLayoutFacetRefCreator.class.getName());

}
