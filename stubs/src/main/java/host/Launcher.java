// Stand-in for the host IDE's start-up: reads the add-in's manifest, starts its add-ins, opens a project folder and runs one command.
package host;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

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
import oracle.jdeveloper.deploy.DeployAddin;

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
    if (_manifest == null)
    {
      InputStream in = Launcher.class.getResourceAsStream("/META-INF/extension.xml");
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      _manifest = factory.newDocumentBuilder().parse(in).getDocumentElement();
      in.close();
      for (Element addin : children(_manifest, "addin"))
      {
        Object instance = Class.forName(addin.getAttribute("class")).getDeclaredConstructor().newInstance();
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

  static int fail(PrintStream out, String message)
  {
    out.println(message);
    return 2;
  }

  private static Element _manifest;
}
