package oracle.adfdtinternal.view.rich.pagelayout.discovery;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;

import org.w3c.dom.Document;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Info of a page template or declarative component inside a library jar. Its URL is a jar: URL of
 * the definition; its path is the one the library's metadata names. The details are read from the
 * jar on first use and again after invalidate.
 */
class LibraryPageTemplateInfo extends IPageTemplateInfo
{
  LibraryPageTemplateInfo(String pageTemplatePath, URL url)
  {
    super(pageTemplatePath);
    _url = url;
  }

  /**
   * Comes from a library, not from the project.
   */
  public boolean isLocal()
  {
    return false;
  }

  public URL getUrl()
  {
    return _url;
  }

  /**
   * A definition that cannot be read gives empty details; the info counts as initialized either
   * way.
   */
  protected void init()
  {
    try
    {
      Document document = parse(_url);
      if (document != null && document.getDocumentElement() != null)
        initializeFromRoot(document.getDocumentElement());
      else
        initializeEmpty();
    }
    finally
    {
      _initialized = true;
    }
  }

  /**
   * Parses the XML at the URL namespace-aware, without fetching any DTD and without the JDK's jar
   * cache (so a rebuilt jar is read anew and no jar file is left open). Null when it cannot be
   * read.
   */
  static Document parse(URL url)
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
      _close(in);
    }
  }

  static Document parse(InputStream in) throws Exception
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

  private static void _close(InputStream in)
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

  private final URL _url;

  private static final Logger _LOGGER =
    Logger.getLogger(LibraryPageTemplateInfo.class.getName());
}
