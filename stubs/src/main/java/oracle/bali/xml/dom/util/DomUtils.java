// Stand-in for the host IDE's DOM utilities: small real DOM operations on org.w3c.dom nodes.
package oracle.bali.xml.dom.util;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomUtils
{
  /**
   * The local name; for a node without one (text, comment, DOM level 1) its node name without prefix.
   */
  public static String getLocalName(Node node)
  {
    String local = node.getLocalName();
    if (local != null)
      return local;
    String name = node.getNodeName();
    int colon = name.indexOf(':');
    return (colon < 0) ? name : name.substring(colon + 1);
  }

  public static QualifiedName getQualifiedName(Node node)
  {
    return QualifiedName.getQualifiedName(node.getNamespaceURI(), getLocalName(node));
  }

  public static boolean isElement(Node node)
  {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE;
  }

  /**
   * The attribute's value, or null when it is absent.
   */
  public static String getAttributeNS(Element element, String namespace, String localName)
  {
    if (!element.hasAttributeNS(namespace, localName))
      return null;
    return element.getAttributeNS(namespace, localName);
  }

  public static void setAttribute(Element element, String namespace, String name, String value)
  {
    element.setAttributeNS(namespace, name, value);
  }

  /**
   * The first child element with the namespace and local name, or null.
   */
  public static Node getNamedChild(Node parent, String namespace, String localName)
  {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (isElement(child) && localName.equals(getLocalName(child)) &&
          _sameNamespace(namespace, child.getNamespaceURI()))
        return child;
    }
    return null;
  }

  /**
   * Sets the text of the first child element with the name, appending such an element when absent.
   */
  public static void setNamedChildValue(Node parent, String namespace, String localName, String value)
  {
    Node child = getNamedChild(parent, namespace, localName);
    if (child == null)
    {
      Element element = parent.getOwnerDocument().createElementNS(namespace, localName);
      if (namespace != null && namespace.equals(parent.getNamespaceURI()) && parent.getPrefix() != null)
        element.setPrefix(parent.getPrefix());
      parent.appendChild(element);
      child = element;
    }
    setTextNodeValue(child, value);
  }

  /**
   * The text of the node: its own data for a text node, else the joined text of its text children.
   */
  public static String getTextNodeValue(Node node)
  {
    short type = node.getNodeType();
    if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE)
      return node.getNodeValue();
    StringBuilder text = new StringBuilder();
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      short childType = child.getNodeType();
      if (childType == Node.TEXT_NODE || childType == Node.CDATA_SECTION_NODE)
        text.append(child.getNodeValue());
    }
    return text.toString();
  }

  /**
   * Replaces the children of the node by one text node with the value.
   */
  public static void setTextNodeValue(Node node, String value)
  {
    while (node.getFirstChild() != null)
      node.removeChild(node.getFirstChild());
    if (value != null)
      node.appendChild(node.getOwnerDocument().createTextNode(value));
  }

  /**
   * Inserts the child before the parent's child element at the index; appends it when the parent
   * has no more child elements than that.
   */
  public static void insertChildAtIndex(Node child, Node parent, int index)
  {
    int count = 0;
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (isElement(n))
      {
        if (count == index)
        {
          parent.insertBefore(child, n);
          return;
        }
        count++;
      }
    }
    parent.appendChild(child);
  }

  public static void insertNodeAtPosition(DomPosition position, Node node)
  {
    position.getParent().insertBefore(node, position.getNextSibling());
  }

  private static boolean _sameNamespace(String a, String b)
  {
    if (a == null || a.length() == 0)
      return b == null || b.length() == 0;
    return a.equals(b);
  }
}
