// Stand-in for the host IDE's namespace utilities: gives a new subtree the prefixes bound where it goes.
package oracle.bali.xml.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NamespaceUtils
{
  /**
   * Makes each element and attribute of child (and its subtree) use the prefix already bound to
   * its namespace in the scope of parent; a namespace bound nowhere is declared on the element
   * that first needs it, with its own prefix, the lookup's prefix, or (for elements) as default.
   */
  public static void fixPrefixes(Node parent, Node child, DefaultPrefixLookup lookup)
  {
    Map<String, String> bindings = new HashMap<String, String>();
    List<Element> ancestors = new ArrayList<Element>();
    for (Node n = parent; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode())
      ancestors.add(0, (Element)n);
    for (Element e : ancestors)
    {
      if (e.getNamespaceURI() != null)
        bindings.put((e.getPrefix() == null) ? "" : e.getPrefix(), e.getNamespaceURI());
      _addDeclarations(e, bindings);
    }
    _fix(child, bindings, lookup);
  }

  private static void _fix(Node node, Map<String, String> inherited, DefaultPrefixLookup lookup)
  {
    if (node.getNodeType() != Node.ELEMENT_NODE)
      return;
    Element element = (Element)node;
    Map<String, String> bindings = new HashMap<String, String>(inherited);
    _addDeclarations(element, bindings);

    String ns = element.getNamespaceURI();
    if (ns != null && ns.length() > 0)
    {
      String prefix = _prefixFor(element, ns, element.getPrefix(), true, bindings, lookup);
      element.setPrefix(prefix);
      bindings.put((prefix == null) ? "" : prefix, ns);
    }

    NamedNodeMap attrs = element.getAttributes();
    List<Attr> nsAttrs = new ArrayList<Attr>();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr)attrs.item(i);
      String attrNs = attr.getNamespaceURI();
      if (attrNs != null && attrNs.length() > 0 && !_XMLNS_NS.equals(attrNs) && !_XML_NS.equals(attrNs))
        nsAttrs.add(attr);
    }
    for (Attr attr : nsAttrs)
      attr.setPrefix(_prefixFor(element, attr.getNamespaceURI(), attr.getPrefix(), false, bindings, lookup));

    for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling())
      _fix(c, bindings, lookup);
  }

  private static String _prefixFor(Element element, String ns, String current, boolean allowDefault,
                                   Map<String, String> bindings, DefaultPrefixLookup lookup)
  {
    String key = (current == null) ? "" : current;
    if ((allowDefault || key.length() > 0) && ns.equals(bindings.get(key)))
      return current;
    for (Map.Entry<String, String> entry : bindings.entrySet())
    {
      if (ns.equals(entry.getValue()) && (allowDefault || entry.getKey().length() > 0))
        return (entry.getKey().length() == 0) ? null : entry.getKey();
    }

    String prefix = key;
    if (prefix.length() == 0 && lookup != null)
      prefix = lookup.getDefaultPrefix(ns);
    if (prefix == null)
      prefix = "";
    if (prefix.length() == 0 && !allowDefault)
      prefix = "ns";
    if (prefix.length() > 0 && bindings.containsKey(prefix))
    {
      int i = 0;
      while (bindings.containsKey(prefix + i))
        i++;
      prefix = prefix + i;
    }
    element.setAttributeNS(_XMLNS_NS, (prefix.length() == 0) ? "xmlns" : "xmlns:" + prefix, ns);
    bindings.put(prefix, ns);
    return (prefix.length() == 0) ? null : prefix;
  }

  private static void _addDeclarations(Element element, Map<String, String> bindings)
  {
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr)attrs.item(i);
      if (_XMLNS_NS.equals(attr.getNamespaceURI()))
        bindings.put("xmlns".equals(attr.getPrefix()) ? attr.getLocalName() : "", attr.getValue());
    }
  }

  private static final String _XMLNS_NS = "http://www.w3.org/2000/xmlns/";
  private static final String _XML_NS = "http://www.w3.org/XML/1998/namespace";
}
