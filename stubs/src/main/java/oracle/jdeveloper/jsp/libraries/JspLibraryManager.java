// Stand-in for the host IDE's JSP library manager: the tag libraries of a project's lib/*.jar, class-path providers and indexing metadata.
package oracle.jdeveloper.jsp.libraries;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JavaProject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JspLibraryManager
{
  private static final JspLibraryManager _INSTANCE = new JspLibraryManager();
  private static final Map<String, URL> _indexingMetadata = new HashMap<String, URL>();

  private final List<JspLibraryURLClassesProvider> _providers =
    new ArrayList<JspLibraryURLClassesProvider>();

  public static JspLibraryManager getInstance()
  {
    return _INSTANCE;
  }

  public void addJspLibraryURLClassesProvider(JspLibraryURLClassesProvider provider)
  {
    _providers.add(provider);
  }

  public List<JspLibraryURLClassesProvider> getJspLibraryURLClassesProviders()
  {
    return _providers;
  }

  public static void registerLibraryIndexingMetadata(String namespace, URL metadata)
  {
    _indexingMetadata.put(namespace, metadata);
  }

  public static Map<String, URL> getLibraryIndexingMetadata()
  {
    return _indexingMetadata;
  }

  /**
   * One library per TLD (META-INF/...tld) in the project's lib/*.jar, jars in name order; the
   * prefix is the TLD's short-name.
   */
  public List<JspLibrary> getLibraries(Project project)
  {
    List<JspLibrary> libraries = new ArrayList<JspLibrary>();
    for (URL jar : JavaProject.getInstance(project).getClassPath().getEntries())
      _addLibraries(jar, libraries);
    return libraries;
  }

  private void _addLibraries(URL jar, List<JspLibrary> libraries)
  {
    try
    {
      JarFile jarFile = new JarFile(URLFileSystem.toFile(jar));
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Enumeration<JarEntry> entries = jarFile.entries();
        while (entries.hasMoreElements())
        {
          JarEntry entry = entries.nextElement();
          String name = entry.getName();
          if (!name.startsWith("META-INF/") || !name.endsWith(".tld"))
            continue;
          InputStream in = jarFile.getInputStream(entry);
          Document tld;
          try
          {
            tld = builder.parse(in);
          }
          finally
          {
            in.close();
          }
          String uri = _childText(tld.getDocumentElement(), "uri");
          if (uri != null)
          {
            libraries.add(new JspLibrary(uri, _childText(tld.getDocumentElement(), "short-name"), jar));
          }
        }
      }
      finally
      {
        jarFile.close();
      }
    }
    catch (Exception e)
    {
      // A jar or TLD that cannot be read gives no library.
    }
  }

  private static String _childText(Element parent, String localName)
  {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE &&
          localName.equals(child.getLocalName()))
        return child.getTextContent().trim();
    }
    return null;
  }
}
