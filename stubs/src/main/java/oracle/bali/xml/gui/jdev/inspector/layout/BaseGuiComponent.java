// Stand-in for the host IDE's property-inspector panel base: initialize(context, node) builds the panel for an element.
package oracle.bali.xml.gui.jdev.inspector.layout;

import javax.ide.view.GUIPanel;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Node;

public abstract class BaseGuiComponent
{
  public abstract GUIPanel getGUIPanel();

  protected abstract void initializeOnNode(JDevXmlContext xmlContext, Node node);

  /**
   * The host's entry point: sets the panel up on the node of the document.
   */
  public void initialize(JDevXmlContext xmlContext, Node node)
  {
    initializeOnNode(xmlContext, node);
  }
}
