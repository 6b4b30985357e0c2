// Stand-in for the host IDE's start-up: reads the add-in's manifest, starts its add-ins, opens a project folder and runs one command.
package host;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;

import javax.swing.SwingUtilities;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdt.library.JDevResourceService;
import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdt.view.rich.template.TemplateDTUtils;
import oracle.adfdtinternal.view.rich.pagelayout.discovery.DeclarativeComponentDescriptor;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployAddin;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Launcher
{
  public static void main(String[] args)
  {
    System.exit(run(args, System.out));
  }

  /**
   * Starts the host on args[0] and runs the command args[1..]; returns the exit code.
   */
  public static int run(String[] args, PrintStream out)
  {
    if (args.length < 2)
      return fail(out, "usage: host.Launcher <project-dir> <command> [args]");
    File dir = new File(args[0]);
    if (!dir.isDirectory())
      return fail(out, "no such project folder: " + args[0]);
    try
    {
      Project project = start(dir, out);
      String command = args[1];
      String[] rest = new String[args.length - 2];
      System.arraycopy(args, 2, rest, 0, rest.length);
      switch (command)
      {
        case "list":
          return list(project, out);
        case "new":
          return NewCommand.run(project, rest, out);
        case "new-page":
        case "customize":
        case "inspect":
        case "insert":
          return EditCommands.run(project, command, rest, out);
        case "audit":
          return AuditCommand.run(project, rest, out);
        case "editor":
          return EditorCommand.run(project, rest, out);
        case "build":
        case "deploy":
        case "rename":
        case "drop":
        case "classpath":
          return ProjectCommands.run(project, command, rest, out);
        default:
          return fail(out, "unknown command: " + command);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return fail(out, "failed: " + e);
    }
  }

  /**
   * Reads the manifest, starts its add-ins once per process and opens the folder as the active project.
   */
  static synchronized Project start(File dir, PrintStream out)
    throws Exception
  {
    // The IDE loads every installed extension, but here only the add-ins listed in this one
    // manifest are created, and only on the first call. An add-in class that is neither an Addin
    // nor a DeployAddin is instantiated, but nothing else is called on it.
    if (_manifest == null)
    {
      _manifest = parse(Launcher.class.getResource("/META-INF/extension.xml"));
      for (Element addin : children(_manifest, "addin"))
      {
        Object instance = newInstance(addin.getAttribute("class"));
        if (instance instanceof Addin)
          ((Addin)instance).initialize();
        if (instance instanceof DeployAddin)
          ((DeployAddin)instance).startup();
      }
    }
    ResourceBundle bundle = ResourceBundle.getBundle(_manifest.getAttribute("bundle"));
    out.println(bundle.getString(_manifest.getAttribute("name-key")));
    URL url = URLFactory.newDirURL(dir.getCanonicalPath());
    Project project = (Project)NodeFactory.findOrCreate(Project.class, url);
    Ide.setActiveProject(project);
    return project;
  }

  private static int list(Project project, PrintStream out)
  {
    out.println("Page templates:");
    for (PageTemplateInfo info : TemplateDTUtils.getPageTemplates(project))
      printInfo(info, out);
    ComponentRegistry registry = ComponentRegistry.getInstance(project);
    out.println("Declarative components:");
    for (IPageTemplateInfo info : registry.getComponentInfos())
      printInfo(info, out);
    // The resource palette shows the components of the project's libraries.
    for (URLDescriptor descriptor :
         JDevResourceService.getInstance(project).getResourcesForType(DeclarativeComponentDescriptor.TYPE))
      printInfo(((DeclarativeComponentDescriptor)descriptor).getPageTemplateInfo(), out);
    out.println("Tag libraries:");
    for (ComponentTagLibInfo info : registry.getTagLibraryInfos())
    {
      out.println("  " + info.getName() + " " + info.getURI() +
                  (info.getPrefix() != null ? " prefix " + info.getPrefix() : "") +
                  (info.isReadOnly() ? " (read-only)" : ""));
    }
    return 0;
  }

  private static void printInfo(PageTemplateInfo info, PrintStream out)
  {
    out.println("  " + info.getDisplayName() + " " + info.getTemplatePath() +
                (info.isLocal() ? "" : " (library " + info.getUrl() + ")"));
    for (Object facet : info.getFacets())
      out.println("    facet " + facet);
    for (Object param : info.getParameters())
    {
      PageLayoutViewParameterInfo attr = (PageLayoutViewParameterInfo)param;
      out.println("    attribute " + attr.getName() + " " + attr.getType() +
                  (attr.getRequired() ? " required" : "") +
                  (attr.getDefaultValue() != null ? " default " + attr.getDefaultValue() : ""));
    }
    if (info instanceof IPageTemplateInfo)
    {
      for (ComponentMethodInfo method : ((IPageTemplateInfo)info).getMethods())
        out.println("    method " + method.getName() + " " + method.getMethodSignature() +
                    (method.isRequired() ? " required" : ""));
    }
  }

  /**
   * The add-in's manifest (META-INF/extension.xml), read at start.
   */
  static Element manifest()
  {
    return _manifest;
  }

  static List<Element> children(Element parent, String name)
  {
    List<Element> ret = new ArrayList<Element>();
    NodeList nodes = parent.getElementsByTagName(name);
    for (int i = 0; i < nodes.getLength(); i++)
      ret.add((Element)nodes.item(i));
    return ret;
  }

  /**
   * The entries with the tag under the manifest's element entries for the namespace and local name.
   */
  static List<Element> listed(String namespace, String name, String tag)
  {
    List<Element> ret = new ArrayList<Element>();
    for (Element element : children(_manifest, "element"))
    {
      if (element.getAttribute("namespace").equals(namespace) && element.getAttribute("name").equals(name))
        ret.addAll(children(element, tag));
    }
    return ret;
  }

  /**
   * The document element of a namespace-aware parse.
   */
  static Element parse(URL url)
    throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(url.toExternalForm()).getDocumentElement();
  }

  static Object newInstance(String className)
    throws Exception
  {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }

  /**
   * A file argument: absolute or relative to the project folder, made canonical.
   */
  static File file(Project project, String path)
    throws IOException
  {
    File file = new File(path);
    return (file.isAbsolute() ? file : new File(URLFileSystem.toFile(project.getURL()), path)).getCanonicalFile();
  }

  static String relative(File dir, File file)
  {
    return dir.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
  }

  /**
   * The files under dir outside skip, in name order.
   */
  static void listFiles(File dir, File skip, List<File> files)
  {
    File[] children = dir.listFiles();
    if (children == null)
      return;
    Arrays.sort(children);
    for (File child : children)
    {
      if (child.isDirectory() && !child.equals(skip))
        listFiles(child, skip, files);
      else if (child.isFile())
        files.add(child);
    }
  }

  /**
   * Relative path to checksum of every file under the folder.
   */
  static Map<String, Long> snapshot(File dir)
    throws IOException
  {
    List<File> files = new ArrayList<File>();
    listFiles(dir, null, files);
    Map<String, Long> ret = new TreeMap<String, Long>();
    for (File file : files)
    {
      CRC32 crc = new CRC32();
      crc.update(Files.readAllBytes(file.toPath()));
      ret.put(relative(dir, file), crc.getValue());
    }
    return ret;
  }

  /**
   * Prints "created" or "updated" and the path of each file under the folder that differs from the
   * snapshot, except the skipped paths; true when there is one.
   */
  static boolean printChanges(File dir, Map<String, Long> before, Collection<String> skip, PrintStream out)
    throws IOException
  {
    boolean changed = false;
    for (Map.Entry<String, Long> entry : snapshot(dir).entrySet())
    {
      Long old = before.get(entry.getKey());
      if (!entry.getValue().equals(old) && !skip.contains(entry.getKey()))
      {
        out.println((old == null ? "created " : "updated ") + entry.getKey());
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Runs the task on the event thread and returns its result; what it throws is thrown here.
   */
  static <T> T onEventThread(final Callable<T> task)
    throws Exception
  {
    final Object[] result = new Object[1];
    final Exception[] error = new Exception[1];
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        try
        {
          result[0] = task.call();
        }
        catch (Exception e)
        {
          error[0] = e;
        }
      }
    });
    if (error[0] != null)
      throw error[0];
    return (T)result[0];
  }

  /**
   * The element that the XPath selects from item, or null; prefixes are those the document element declares.
   */
  static Element select(final Document document, Object item, String xpath)
    throws XPathExpressionException
  {
    XPath path = XPathFactory.newInstance().newXPath();
    path.setNamespaceContext(new NamespaceContext()
    {
      public String getNamespaceURI(String prefix)
      {
        return document.getDocumentElement().lookupNamespaceURI(prefix);
      }

      public String getPrefix(String namespaceURI)
      {
        return null;
      }

      public Iterator getPrefixes(String namespaceURI)
      {
        return null;
      }
    });
    Object found = path.evaluate(xpath, item, XPathConstants.NODE);
    return (found instanceof Element) ? (Element)found : null;
  }

  static int fail(PrintStream out, String message)
  {
    out.println(message);
    return 2;
  }

  private static Element _manifest;
}
