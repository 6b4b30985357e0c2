package oracle.adfdtinternal.view.rich.pagelayout.discovery;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdt.library.JDevResourceService;
import oracle.adfdt.library.ResourceDiscoverer;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.util.TemplateUtils;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Makes the page templates and declarative components of library jars known to the resource
 * service. A jar holds them when it has META-INF/pagetemplate-metadata.xml or
 * META-INF/declarativecomp-metadata.xml: each pagetemplate-jsp-ui-def becomes a
 * PageTemplateDescriptor and each declarativecomp-jsp-ui-def a DeclarativeComponentDescriptor.
 * A path names the definition inside the jar (a leading '/' is the jar's root); an entry whose
 * definition is not in the jar is skipped.
 */
public class DeclarativeComponentResourceListener
{
  /**
   * Registers the discoverer with the resource service. Later calls do nothing.
   */
  public static synchronized void init()
  {
    if (_initialized)
      return;

    _initialized = true;
    JDevResourceService.addResourceDiscoverer(new LibraryComponentDiscoverer());
  }

  private DeclarativeComponentResourceListener()
  {
  }

  /**
   * The descriptors of one jar: its page templates first, then its components, each in the order
   * of the metadata file.
   */
  static Collection<URLDescriptor> discoverDescriptors(URL jarURL)
  {
    ArrayList<URLDescriptor> descriptors = new ArrayList<URLDescriptor>();

    // A jar: URL stands for the jar it points into.
    File file =
      URLFileSystem.toFile(JarUtil.isJarURL(jarURL) ? JarUtil.getJarFileURL(jarURL) : jarURL);
    if (file == null || !file.isFile())
      return descriptors;

    JarFile jar = null;
    try
    {
      jar = new JarFile(file);
      URL jarFileURL = file.toURI().toURL();

      Document ptMetadata = _parseEntry(jar, PageLayoutConstants.PT_DEFINITION_FILE);
      if (ptMetadata != null)
      {
        for (String path : _getPaths(ptMetadata, PageLayoutConstants.PT_DEF_FILE_NS,
                                     PageLayoutConstants.PT_JSP_FRAGMENT_EXTENSION))
        {
          String entryName = _getEntryName(path);
          if (jar.getEntry(entryName) == null)
            continue;

          URL url = URLFactory.newJarURL(jarFileURL, entryName);
          descriptors.add(new PageTemplateDescriptor(url, path));
        }
      }

      Document dcMetadata = _parseEntry(jar, PageLayoutConstants.DC_DEFINITION_FILE);
      if (dcMetadata != null)
      {
        Collection<ComponentTagLibInfo> tagLibs =
          TemplateUtils.getTagLibInfosFromProjectMetadata(dcMetadata, true);

        for (String path : _getPaths(dcMetadata, PageLayoutConstants.DC_DEF_FILE_NS,
                                     PageLayoutConstants.DC_JSP_FRAGMENT_EXTENSION))
        {
          String entryName = _getEntryName(path);
          if (jar.getEntry(entryName) == null)
            continue;

          Document definition = _parseEntry(jar, entryName);
          Element component = (definition == null) ? null :
            PageTemplateUtils.getPageTemplateComponent(definition.getDocumentElement());
          String name = _trim(PageTemplateUtils.getComponentTypeFromComponent(component));
          String namespace = _trim(PageTemplateUtils.getTagLibURIFromComponent(component));

          URL url = URLFactory.newJarURL(jarFileURL, entryName);
          descriptors.add(new DeclarativeComponentDescriptor(url, path, name, namespace,
                                                             _getTagLibName(tagLibs, namespace),
                                                             _getIcon()));
        }
      }
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.WARNING, jarURL + ": " + e.getMessage(), e);
    }
    finally
    {
      if (jar != null)
      {
        try
        {
          jar.close();
        }
        catch (Exception e)
        {
          // ignore
        }
      }
    }

    return descriptors;
  }

  /**
   * The trimmed, non-empty texts of the metadata elements with that namespace and name.
   */
  private static ArrayList<String> _getPaths(Document metadata, String ns, String tag)
  {
    ArrayList<String> paths = new ArrayList<String>();
    NodeList nodes = metadata.getElementsByTagNameNS(ns, tag);
    for (int i = 0; i < nodes.getLength(); i++)
    {
      String path = _trim(TemplateUtils.getTextNodeValue(nodes.item(i)));
      if (path != null && path.length() > 0)
        paths.add(path);
    }
    return paths;
  }

  private static String _getTagLibName(Collection<ComponentTagLibInfo> tagLibs, String uri)
  {
    if (uri == null)
      return null;

    for (ComponentTagLibInfo tagLib : tagLibs)
    {
      if (uri.equals(tagLib.getURI()))
        return tagLib.getName();
    }
    return null;
  }

  private static Icon _getIcon()
  {
    DCIconResolver resolver = DCIconResolver.getEnvironmentIconResolver();
    if (resolver == null)
      return null;

    try
    {
      return resolver.getIcon();
    }
    catch (RuntimeException e)
    {
      // No icon (e.g. without a display) does not keep the component from being found.
      return null;
    }
  }

  private static Document _parseEntry(JarFile jar, String name) throws Exception
  {
    JarEntry entry = jar.getJarEntry(_getEntryName(name));
    if (entry == null)
      return null;

    InputStream in = jar.getInputStream(entry);
    try
    {
      return TemplateUtils.parse(in);
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.WARNING, jar.getName() + "!/" + entry.getName() + ": " + e.getMessage(), e);
      return null;
    }
    finally
    {
      in.close();
    }
  }

  private static String _getEntryName(String path)
  {
    while (path.startsWith("/"))
    {
      path = path.substring(1);
    }
    return path;
  }

  private static String _trim(String value)
  {
    return (value == null) ? null : value.trim();
  }

  /**
   * Asked by the resource service for the descriptors of each library jar of a project.
   */
  private static class LibraryComponentDiscoverer implements ResourceDiscoverer
  {
    public Collection<URLDescriptor> discover(Project project, URL jarURL)
    {
      return discoverDescriptors(jarURL);
    }
  }

  private static boolean _initialized = false;

  private static final Logger _LOGGER =
    Logger.getLogger(DeclarativeComponentResourceListener.class.getName());
}
