// Stand-in for the host IDE's node factory: one node per URL, its class chosen from the file name or the XML root element.
package oracle.ide.model;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.model.JspSourceNode;

public class NodeFactory
{
  public static synchronized Node find(URL url)
  {
    return (url == null) ? null : _nodes.get(url.toExternalForm());
  }

  public static Node findOrCreate(URL url)
  {
    Node node = find(url);
    if (node != null)
      return node;
    try
    {
      return findOrCreate(_nodeClass(url), url);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
    catch (InstantiationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public static synchronized Node findOrCreate(Class<? extends Node> cls, URL url)
    throws IllegalAccessException, InstantiationException
  {
    if (url == null)
      return null;
    String key = url.toExternalForm();
    Node node = _nodes.get(key);
    if (node != null && cls.isInstance(node))
      return node;
    node = cls.newInstance();
    node.setURL(url);
    _nodes.put(key, node);
    return node;
  }

  private static Class<? extends Node> _nodeClass(URL url)
  {
    String path = url.getPath().toLowerCase();
    if (path.endsWith(".jsp") || path.endsWith(".jspx"))
      return JspSourceNode.class;
    if (path.endsWith(".xml"))
    {
      String[] root = _rootElement(url);
      Class<? extends Node> cls =
        (root == null) ? null : XMLRecognizer.findClass(root[0], root[1]);
      return (cls != null) ? cls : XMLSourceNode.class;
    }
    return TextNode.class;
  }

  /**
   * Namespace and local name of the document element, or null when the file cannot be read.
   */
  private static String[] _rootElement(URL url)
  {
    try
    {
      InputStream in = URLFileSystem.openInputStream(url);
      try
      {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        XMLStreamReader reader = factory.createXMLStreamReader(in);
        while (reader.hasNext())
        {
          if (reader.next() == XMLStreamConstants.START_ELEMENT)
          {
            String ns = reader.getNamespaceURI();
            return new String[] { (ns == null) ? "" : ns, reader.getLocalName() };
          }
        }
      }
      finally
      {
        in.close();
      }
    }
    catch (Exception e)
    {
      // missing or unreadable: the caller falls back to a plain XML node
    }
    return null;
  }

  private static final Map<String, Node> _nodes = new HashMap<String, Node>();
}
