// Stand-in for the host IDE's TLD reader/writer: holds a taglib and saves it as a JSP 2.1 TLD file.
package oracle.jdeveloper.xml.j2ee.tld;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * create starts an empty in-memory Taglib and ignores its URL. save builds a JSP 2.1 taglib DOM
 * from it, skips null fields, creates missing parent folders and writes indented UTF-8, wrapping
 * any failure in an IOException. save needs create to have run first.
 */
public class TaglibIO
{
  private static final String _NS = "http://java.sun.com/xml/ns/javaee";
  private static final String _XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

  private Taglib _taglib;

  public TaglibIO()
  {
  }

  /**
   * Starts a new, empty taglib.
   */
  public void create(URL url)
  {
    _taglib = new Taglib();
  }

  public Taglib getTaglib()
  {
    return _taglib;
  }

  /**
   * Writes the taglib to the file at url; only what was set is written.
   */
  public void save(URL url) throws IOException
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Document doc = factory.newDocumentBuilder().newDocument();

      Element root = doc.createElementNS(_NS, "taglib");
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", _NS);
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", _XSI_NS);
      root.setAttributeNS(_XSI_NS, "xsi:schemaLocation",
                          _NS + " http://java.sun.com/xml/ns/javaee/web-jsptaglibrary_2_1.xsd");
      root.setAttribute("version", "2.1");
      doc.appendChild(root);

      _append(root, "display-name", _taglib.getDisplayName());
      _append(root, "tlib-version", _taglib.getTlibVersion());
      _append(root, "short-name", _taglib.getShortName());
      _append(root, "uri", _taglib.getUri());

      for (Tag tag : _taglib.getTags())
      {
        Element tagEl = _append(root, "tag", "");
        _append(tagEl, "description", tag.getDescription());
        _append(tagEl, "name", tag.getName());
        _append(tagEl, "tag-class", tag.getTagClass());
        _append(tagEl, "body-content", tag.getBodyContent());
        for (Attribute attr : tag.getAttributes())
        {
          Element attrEl = _append(tagEl, "attribute", "");
          _append(attrEl, "name", attr.getName());
          _append(attrEl, "required", attr.getRequired());
          // A deferred value wins: an attribute with both writes only deferred-value.
          if (attr.getDeferredValue() != null)
          {
            Element value = _append(attrEl, "deferred-value", "");
            _append(value, "type", attr.getDeferredValue().getType());
          }
          else if (attr.getDeferredMethod() != null)
          {
            Element method = _append(attrEl, "deferred-method", "");
            _append(method, "method-signature", attr.getDeferredMethod().getMethodSignature());
          }
        }
      }

      File file = new File(url.toURI());
      File parent = file.getParentFile();
      if (parent != null)
        parent.mkdirs();

      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      transformer.transform(new DOMSource(doc), new StreamResult(file));
    }
    catch (Exception e)
    {
      throw new IOException("Cannot write the tag library to " + url, e);
    }
  }

  private static Element _append(Element parent, String name, String text)
  {
    if (text == null)
      return null;
    Element child = parent.getOwnerDocument().createElementNS(_NS, name);
    if (text.length() > 0)
      child.appendChild(parent.getOwnerDocument().createTextNode(text));
    parent.appendChild(child);
    return child;
  }
}
