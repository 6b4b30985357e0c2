// Stand-in for the host IDE's DOM position: a parent node and the child to insert before (null = at the end).
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition
{
  DomPosition(Node parent, Node nextSibling)
  {
    _parent = parent;
    _nextSibling = nextSibling;
  }

  public Node getParent()
  {
    return _parent;
  }

  public Node getNextSibling()
  {
    return _nextSibling;
  }

  private final Node _parent;
  private final Node _nextSibling;
}
