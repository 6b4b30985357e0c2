// Stand-in for the host IDE's DOM position factory: positions before a node or at the end of a container.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPositionFactory
{
  public static DomPosition before(Node node)
  {
    return new DomPosition(node.getParentNode(), node);
  }

  public static DomPosition inside(Node container)
  {
    return new DomPosition(container, null);
  }

  public static DomPosition afterLastChildOrInside(Node node)
  {
    return new DomPosition(node, null);
  }
}
