package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import java.awt.Color;
import java.awt.Dimension;

import javax.ide.view.GUIPanel;
import javax.swing.JLabel;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.Context;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Shows metadata PI gui for components in PageTemplates
 */
public class ComponentGuiComponent extends BaseGuiComponent
{
  /**
   * Returns a Panel containing the gui for a component metadata PI.
   */
  @Override
  public GUIPanel getGUIPanel()
  {
    Object gui = null;

    // This is null until initializeOnNode finds a template component for an element node, so a
    // label is shown instead.
    if (_gui == null)
    {
      gui = new JLabel("Error in constructing metadata editor!");
    }
    else
    {
      gui = _gui;
    }

    return new GUIPanel(gui, gui);
  }

  @Override
  protected void initializeOnNode(
    JDevXmlContext xmlContext,
    Node           node)
  {
    // only work on elements
    if (Node.ELEMENT_NODE != node.getNodeType())
      return;

    // check if the gui was created and saved in the node's user data already
    Object gui = node.getUserData(_MD_GUI_KEY);

    // The panel is cached in the node's user data, so initializing again on the same node reuses
    // it instead of building another. The null handler means no callback runs when the node is
    // cloned, imported or deleted.
    if (gui == null)
    {
      // get this components definition from the template
      Element component = PageTemplateUtils.getPageTemplateComponent(
                                xmlContext.getModel(), node);
      // When the template defines no matching component, nothing is built or cached, so a later
      // call on this node tries again.
      if (component == null)
        return;

      TransactionManager transMgr = new JDevTransactionManager(xmlContext);
      Context context = xmlContext.createContext();
      ArtifactsPanel ap = createArtifactsPanel(context, transMgr, component);
      ap.setPreferredSize(new Dimension(300, 200));
      ap.setBackground(Color.WHITE);
      ap.setOpaque(true);
      gui = ap;

      // save the ui in the user data of the current node in the page
      node.setUserData(_MD_GUI_KEY, gui, null);
    }

    _gui = gui;
  }

  /**
   * Subclasses can override this to build the panel with other settings.
   */
  protected ArtifactsPanel createArtifactsPanel(
    Context         ctx,
    TransactionManager trxMgr,
    Element         comp)
  {
    return new ArtifactsPanel(ctx, trxMgr, comp, true, false, false, false);
  }

  /**
   * Returns the "var" attribute key of componentDef as the representative property.
   */
  protected XmlKey getRepresentativePropertyKey()
  {
    return _DC_VALUE_KEY;
  }

  // AF_METADATA_GUI_KEY-->gui
  private Object _gui;

  private static final XmlKey _DC_VALUE_KEY =
    ImmutableXmlKey.createAttributeKey(
      (QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich", "componentDef")),"var");

  /**
   * Any code reading node user data under this key gets the cached panel.
   */
  private static final String _MD_GUI_KEY = "AF_METADATA_GUI_KEY";
}
