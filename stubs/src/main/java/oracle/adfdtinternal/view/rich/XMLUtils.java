// Stand-in for the host IDE's rich faces DOM helpers: element search by qualified name and value tests on the DOM.
package oracle.adfdtinternal.view.rich;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XMLUtils
{
  public static QualifiedName createADFFacesQualifedName(String localName)
  {
    return QualifiedName.getQualifiedName(_RICH_NAMESPACE, localName);
  }

  /**
   * True for a non-null value that is not blank.
   */
  public static boolean isAttributeValueSet(String value)
  {
    return value != null && value.trim().length() > 0;
  }

  public static boolean matchesQname(Element element, QualifiedName qname)
  {
    if (element == null || qname == null)
      return false;

    String localName = element.getLocalName();
    if (localName == null)
      localName = element.getNodeName();

    return localName.equals(qname.getName()) &&
           _sameNamespace(element.getNamespaceURI(), qname.getNamespace());
  }

  /**
   * The first element in document order, starting with from itself, that has the name.
   */
  public static Element findFirstElement(TreeTraversal traversal, Element from, QualifiedName qname)
  {
    return _find(from, qname, null);
  }

  /**
   * The first element in document order, starting with from itself, that has either name.
   */
  public static Element findEitherOrFirstElement(TreeTraversal traversal, Element from,
                                                 QualifiedName qname1, QualifiedName qname2)
  {
    return _find(from, qname1, qname2);
  }

  private static Element _find(Element element, QualifiedName qname1, QualifiedName qname2)
  {
    if (element == null)
      return null;
    if (matchesQname(element, qname1) || matchesQname(element, qname2))
      return element;

    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        Element found = _find((Element)child, qname1, qname2);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private static boolean _sameNamespace(String namespace1, String namespace2)
  {
    if (namespace1 == null)
      namespace1 = "";
    if (namespace2 == null)
      namespace2 = "";
    return namespace1.equals(namespace2);
  }

  private static final String _RICH_NAMESPACE = "http://xmlns.oracle.com/adf/faces/rich";
}
