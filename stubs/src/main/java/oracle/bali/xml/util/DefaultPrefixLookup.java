// Stand-in for the host IDE's default prefix lookup: the prefix a namespace usually gets in a document.
package oracle.bali.xml.util;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class DefaultPrefixLookup
{
  public DefaultPrefixLookup(Document document)
  {
    _document = document;
  }

  /**
   * The prefix the document element declares for the namespace, else the usual one, else null.
   */
  public String getDefaultPrefix(String namespace)
  {
    Element root = (_document == null) ? null : _document.getDocumentElement();
    if (root != null)
    {
      NamedNodeMap attrs = root.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++)
      {
        Attr attr = (Attr)attrs.item(i);
        if (_XMLNS_NS.equals(attr.getNamespaceURI()) && "xmlns".equals(attr.getPrefix()) &&
            namespace.equals(attr.getValue()))
          return attr.getLocalName();
      }
    }
    return _WELL_KNOWN.get(namespace);
  }

  private final Document _document;

  private static final String _XMLNS_NS = "http://www.w3.org/2000/xmlns/";
  private static final Map<String, String> _WELL_KNOWN = new HashMap<String, String>();
  static
  {
    _WELL_KNOWN.put("http://xmlns.oracle.com/adf/faces/rich", "af");
    _WELL_KNOWN.put("http://java.sun.com/jsf/core", "f");
    _WELL_KNOWN.put("http://java.sun.com/jsf/html", "h");
    _WELL_KNOWN.put("http://java.sun.com/JSP/Page", "jsp");
    _WELL_KNOWN.put("http://java.sun.com/jsf/facelets", "ui");
  }
}
