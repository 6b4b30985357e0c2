// Stand-in for the host IDE's XML document node: one XML context per node over the DOM parsed from its file; save() writes it back.
package oracle.bali.xml.addin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.SAXException;

public class XMLSourceNode extends TextNode
{
  public XMLSourceNode()
  {
  }

  /**
   * The XML context of the context's node (made on first use), or null when that node is no XML node.
   */
  public static JDevXmlContext getXmlContext(Context context)
  {
    Node node = context.getNode();
    if (!(node instanceof XMLSourceNode))
      return null;
    return ((XMLSourceNode)node)._findOrCreateXmlContext(context);
  }

  /**
   * The grammar provider of a new XML context of this node; subclasses wrap it.
   */
  public GrammarProvider createGrammarProvider(JDevXmlContext context)
  {
    return new GrammarProvider();
  }

  public List<URL> getIndexingMetadataURLS()
  {
    return new ArrayList<URL>();
  }

  /**
   * Writes the DOM of this node's model to the file at its URL, with the XML declaration and encoding.
   */
  public void save() throws IOException
  {
    JDevXmlContext xmlContext;
    synchronized (this)
    {
      xmlContext = _xmlContext;
    }
    if (xmlContext == null)
      return;
    if (_loadFailed)
      throw new IOException("Not saved, the file could not be parsed: " + getURL());

    XmlModel model = xmlContext.getModel();
    byte[] bytes;
    model.acquireReadLock();
    try
    {
      bytes = _serialize(model);
    }
    finally
    {
      model.releaseReadLock();
    }
    File file = URLFileSystem.toFile(getURL());
    if (file == null)
      throw new IOException("Cannot write to " + getURL());
    File dir = file.getParentFile();
    if (dir != null && !dir.isDirectory() && !dir.mkdirs())
      throw new IOException("Cannot create the directory " + dir);
    Files.write(file.toPath(), bytes);
  }

  private synchronized JDevXmlContext _findOrCreateXmlContext(Context context)
  {
    if (_xmlContext == null)
    {
      XmlDeclarationInfo declaration = null;
      Document document;
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        byte[] bytes = _read(getURL());
        if (bytes == null)
        {
          document = builder.newDocument();
        }
        else
        {
          document = _parse(builder, bytes);
          if (document == null)
          {
            _loadFailed = true;
            document = builder.newDocument();
          }
          else if (_hasDeclaration(bytes))
          {
            declaration = new XmlDeclarationInfo(document.getXmlVersion(), document.getXmlEncoding(),
                                                 document.getXmlStandalone() ? Boolean.TRUE : null);
          }
        }
      }
      catch (ParserConfigurationException e)
      {
        throw new IllegalStateException(e);
      }

      _xmlContext = new JDevXmlContext(this, context.getProject(), document);
      _xmlContext.getModel().setXmlDeclarationInfo(declaration);
      _xmlContext.initialize();
    }
    return _xmlContext;
  }

  private Document _parse(DocumentBuilder builder, byte[] bytes)
  {
    try
    {
      return builder.parse(new ByteArrayInputStream(bytes), String.valueOf(getURL()));
    }
    catch (SAXException e)
    {
      _LOGGER.log(Level.WARNING, "Cannot parse " + getURL() + ": " + e.getMessage());
    }
    catch (IOException e)
    {
      _LOGGER.log(Level.WARNING, "Cannot read " + getURL() + ": " + e.getMessage());
    }
    return null;
  }

  private static byte[] _serialize(XmlModel model) throws IOException
  {
    Document document = model.getDocument();
    XmlDeclarationInfo declaration = model.getXmlDeclarationInfo();
    String encoding = (declaration != null) ? declaration.getEncoding() : document.getInputEncoding();
    if (encoding == null)
      encoding = "UTF-8";

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (declaration != null)
    {
      StringBuilder decl = new StringBuilder("<?xml version=\"");
      decl.append((declaration.getVersion() == null) ? XmlDeclarationInfo.VERSION_1_0 : declaration.getVersion());
      decl.append('"');
      if (declaration.getEncoding() != null)
        decl.append(" encoding=\"").append(declaration.getEncoding()).append('"');
      if (declaration.getStandalone() != null)
        decl.append(" standalone=\"").append(declaration.getStandalone().booleanValue() ? "yes" : "no").append('"');
      decl.append("?>\n");
      out.write(decl.toString().getBytes(encoding));
    }
    DOMImplementationLS ls = (DOMImplementationLS)document.getImplementation();
    LSSerializer serializer = ls.createLSSerializer();
    serializer.getDomConfig().setParameter("xml-declaration", Boolean.FALSE);
    LSOutput output = ls.createLSOutput();
    output.setByteStream(out);
    output.setEncoding(encoding);
    for (org.w3c.dom.Node child = document.getFirstChild(); child != null; child = child.getNextSibling())
    {
      serializer.write(child, output);
      byte[] written = out.toByteArray();
      if (written.length == 0 || written[written.length - 1] != '\n')
        out.write("\n".getBytes(encoding));
    }
    return out.toByteArray();
  }

  private static boolean _hasDeclaration(byte[] bytes)
  {
    String start = new String(bytes, 0, Math.min(bytes.length, 16), StandardCharsets.ISO_8859_1);
    if (start.startsWith("\u00ef\u00bb\u00bf"))
      start = start.substring(3);
    return start.startsWith("<?xml");
  }

  private static byte[] _read(URL url)
  {
    if (url == null)
      return null;
    File file = URLFileSystem.toFile(url);
    if (file != null && !file.isFile())
      return null;
    try (InputStream in = URLFileSystem.openInputStream(url))
    {
      return in.readAllBytes();
    }
    catch (FileNotFoundException e)
    {
      return null;
    }
    catch (IOException e)
    {
      _LOGGER.log(Level.WARNING, "Cannot read " + url + ": " + e.getMessage());
      return null;
    }
  }

  private JDevXmlContext _xmlContext;
  private boolean _loadFailed;

  private static final Logger _LOGGER = Logger.getLogger(XMLSourceNode.class.getName());
}
