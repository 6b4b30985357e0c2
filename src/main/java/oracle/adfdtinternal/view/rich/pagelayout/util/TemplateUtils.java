package oracle.adfdtinternal.view.rich.pagelayout.util;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Plain DOM helpers for template and component metadata. Elements are matched by namespace URI
 * and local name, so the prefixes used in a file do not matter.
 */
public class TemplateUtils
{
  /**
   * Searches the descendants of root depth-first, in document order, for the first element with
   * the given namespace and local name. The root itself is not a candidate. Null if none.
   */
  public static Element findChild(Node root, String ns, String localName)
  {
    if (root == null)
      return null;

    for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() != Node.ELEMENT_NODE)
        continue;

      if (_matches(child, ns, localName))
        return (Element)child;

      Element found = findChild(child, ns, localName);
      if (found != null)
        return found;
    }

    return null;
  }

  /**
   * The text of the first direct child element with the given namespace and name, or null when
   * the parent is null, has no such child, or the child has no text.
   */
  public static String getChildNodeTextValue(Element parent, String namespace, String childName)
  {
    if (parent == null)
      return null;

    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE && _matches(child, namespace, childName))
        return getTextNodeValue(child);
    }

    return null;
  }

  /**
   * The text and CDATA children of the node joined, as written (not trimmed). Null when the node
   * is null or has no text child.
   */
  public static String getTextNodeValue(Node node)
  {
    if (node == null)
      return null;

    StringBuilder text = null;
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      short type = child.getNodeType();
      if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE)
      {
        if (text == null)
          text = new StringBuilder();
        text.append(child.getNodeValue());
      }
    }

    return (text == null) ? null : text.toString();
  }

  /**
   * One info per declarativecomp-taglib entry of a declarativecomp-metadata document, in document
   * order. An entry without a taglib-prefix (or with an empty one) gets a null prefix.
   */
  public static Collection<ComponentTagLibInfo> getTagLibInfosFromProjectMetadata(Document document,
                                                                                  boolean bReadOnly)
  {
    if (document == null)
      return Collections.emptyList();

    String ns = PageLayoutConstants.DC_DEF_FILE_NS;
    NodeList taglibs = document.getElementsByTagNameNS(ns, "declarativecomp-taglib");
    if (taglibs == null || taglibs.getLength() == 0)
      return Collections.emptyList();

    ArrayList<ComponentTagLibInfo> ret = new ArrayList<ComponentTagLibInfo>(taglibs.getLength());
    for (int i = 0; i < taglibs.getLength(); i++)
    {
      Element taglib = (Element)taglibs.item(i);
      String name = _trim(getChildNodeTextValue(taglib, ns, "taglib-name"));
      String uri = _trim(getChildNodeTextValue(taglib, ns, "taglib-uri"));
      String prefix = _trim(getChildNodeTextValue(taglib, ns, "taglib-prefix"));
      if (prefix != null && prefix.length() == 0)
        prefix = null;

      ret.add(new ComponentTagLibInfo(name, uri, prefix, bReadOnly));
    }

    return ret;
  }

  /**
   * Parses the XML at the URL namespace-aware, without fetching any DTD and without the JDK's jar
   * cache (so a rebuilt jar is read anew and no jar file is left open). Null when it cannot be
   * read.
   */
  public static Document parse(URL url)
  {
    InputStream in = null;
    try
    {
      URLConnection connection = url.openConnection();
      connection.setUseCaches(false);
      in = connection.getInputStream();
      return parse(in);
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.WARNING, url + ": " + e.getMessage(), e);
      return null;
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (Exception e)
        {
          // ignore
        }
      }
    }
  }

  /**
   * Parses namespace-aware; an external DTD or entity reads as empty.
   */
  public static Document parse(InputStream in) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    DocumentBuilder builder = factory.newDocumentBuilder();
    builder.setEntityResolver(new EntityResolver()
    {
      public InputSource resolveEntity(String publicId, String systemId)
      {
        return new InputSource(new StringReader(""));
      }
    });
    return builder.parse(in);
  }

  private static boolean _matches(Node node, String ns, String localName)
  {
    String nodeNs = node.getNamespaceURI();
    String nodeName = node.getLocalName();
    // A node made without namespace support has no local name; its tag name then stands in.
    if (nodeName == null)
      nodeName = node.getNodeName();

    boolean sameNs = (ns == null) ? (nodeNs == null) : ns.equals(nodeNs);
    return sameNs && localName.equals(nodeName);
  }

  private static String _trim(String value)
  {
    return (value == null) ? null : value.trim();
  }

  private static final Logger _LOGGER = Logger.getLogger(TemplateUtils.class.getName());
}
