// Stand-in for the host IDE's Make, library deployment, rename, palette drop and the design-time class path.
package host;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.xml.XMLConstants;
import javax.xml.xpath.XPathExpressionException;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdt.common.deploy.AdfLibraryListener;
import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.adfdt.jdeveloper.library.datatransfer.ResourceServiceInfo;
import oracle.adfdt.library.JDevResourceService;
import oracle.adfdtinternal.view.rich.pagelayout.discovery.DeclarativeComponentDescriptor;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.dependency.url.UrlReference;
import oracle.bali.xml.gui.jdev.dependency.url.UrlReferenceFactory;
import oracle.bali.xml.indexing.IndexingFactory;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.dependency.DependencyContext;
import oracle.bali.xml.model.dependency.Reference;
import oracle.bali.xml.model.dependency.ValueInfo;
import oracle.ide.Context;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.compiler.BuildSystemVetoException;
import oracle.ide.dependency.URLDeclarationProvider;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPluginFactory;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.status.Severity;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.libraries.JspLibraryURLClassesProvider;
import oracle.jdeveloper.jsp.libraries.JspLibraryUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.FileStorage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * File arguments are absolute or relative to the project folder.
 */
class ProjectCommands
{
  static int run(Project project, String command, String[] args, PrintStream out)
    throws Exception
  {
    File dir = URLFileSystem.toFile(project.getURL());
    if ("build".equals(command))
    {
      if (args.length > 1 || (args.length == 1 && !"--clean".equals(args[0])))
        return Launcher.fail(out, "usage: build [--clean]");
      return _build(project, dir, args.length == 1, out);
    }
    if ("deploy".equals(command))
    {
      if (args.length != 1)
        return Launcher.fail(out, "usage: deploy <jar>");
      return _deploy(project, dir, Launcher.file(project, args[0]), out);
    }
    if ("rename".equals(command))
    {
      if (args.length != 2)
        return Launcher.fail(out, "usage: rename <old> <new>");
      return _rename(project, dir, Launcher.file(project, args[0]), Launcher.file(project, args[1]), out);
    }
    if ("drop".equals(command))
    {
      if (args.length != 4)
        return Launcher.fail(out, "usage: drop <file> <xpath> <jar> <component>");
      return _drop(project, dir, Launcher.file(project, args[0]), args[1], Launcher.file(project, args[2]),
                   args[3], out);
    }
    if (args.length != 1)
      return Launcher.fail(out, "usage: classpath <taglib-uri>");
    return _classpath(project, args[0], out);
  }

  /**
   * Make (after a clean with --clean): offers every project file outside the output directory to
   * each translator and prints the files they generate.
   */
  private static int _build(Project project, File dir, boolean clean, PrintStream out)
    throws IOException
  {
    JCompiler compiler = JCompiler.getInstance();
    List<BuildSystemListener> listeners =
      new ArrayList<BuildSystemListener>(compiler.getBuildSystemListeners());
    Context context = Context.newIdeContext(project);
    context.setProject(project);
    File output = URLFileSystem.toFile(JavaProject.getInstance(project).getOutputDirectory());
    try
    {
      if (clean)
      {
        for (BuildSystemListener listener : listeners)
          listener.cleanWillStart(context);
        _delete(output);
        for (BuildSystemListener listener : listeners)
          listener.cleanFinished(context);
        out.println("cleaned " + Launcher.relative(dir, output));
      }
      for (BuildSystemListener listener : listeners)
        listener.buildWillStart(context);
    }
    catch (BuildSystemVetoException e)
    {
      return Launcher.fail(out, "build stopped: " + e.getMessage());
    }

    List<File> files = new ArrayList<File>();
    Launcher.listFiles(dir, output, files);
    int errors = 0;
    for (Translator translator : new ArrayList<Translator>(compiler.getTranslators()))
    {
      translator.setProject(project);
      translator.setLog(new Translator.Log()
      {
      });
      ArrayList<Storage> sources = new ArrayList<Storage>();
      for (File file : files)
      {
        Storage source = new FileStorage(file);
        if (translator.canBuild(source))
          sources.add(source);
      }
      if (sources.isEmpty())
        continue;
      ArrayList<Storage> results = new ArrayList<Storage>();
      try
      {
        errors += translator.translate(project, false, sources, results);
      }
      catch (RuntimeException e)
      {
        // A translator that fails counts as one error; what it wrote before stays listed.
        out.println("error: " + translator.getName() + ": " + e);
        errors++;
      }
      for (Storage result : results)
        out.println(Launcher.relative(dir, new File(result.getPath())));
    }

    try
    {
      for (BuildSystemListener listener : listeners)
        listener.buildFinished(errors, 0, 0);
    }
    catch (BuildSystemVetoException e)
    {
      return Launcher.fail(out, "build stopped: " + e.getMessage());
    }
    out.println(errors + " errors");
    return (errors == 0) ? 0 : 1;
  }

  /**
   * Puts the HTML root's contents at the root of a folder, src/META-INF as META-INF/ and the output
   * classes, lets the library listeners add to it, then jars it; prints the entries.
   */
  private static int _deploy(Project project, File dir, File jar, PrintStream out)
    throws IOException
  {
    // The jar's layout comes from fixed project folders rather than from a deployment profile as
    // in the IDE, so only the HTML root, src/META-INF, the output classes and what the library
    // listeners add end up in it.
    File root = Files.createTempDirectory("library").toFile();
    try
    {
      _copy(URLFileSystem.toFile(J2eeSettings.getInstance(project).getHtmlRootDirectory()), root, null);
      _copy(new File(dir, "src/META-INF"), new File(root, "META-INF"), null);
      File output = URLFileSystem.toFile(JavaProject.getInstance(project).getOutputDirectory());
      // The translators' generated sources are not part of the library.
      _copy(output, root, new File(output, ".jsps"));
      Set<String> copied = _entries(root);

      try
      {
        for (AdfLibraryListener listener : IntegrationFactory.getInstance().getAdfLibraryListeners())
          listener.libraryDeploying(project, root.toURI().toURL());
      }
      catch (DeployException e)
      {
        return Launcher.fail(out, "deployment failed: " + e.getMessage());
      }

      Set<String> entries = _entries(root);
      File parent = jar.getParentFile();
      if (parent != null)
        parent.mkdirs();
      Manifest manifest = new Manifest();
      manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
      JarOutputStream stream = new JarOutputStream(new FileOutputStream(jar), manifest);
      try
      {
        for (String entry : entries)
        {
          stream.putNextEntry(new JarEntry(entry));
          stream.write(Files.readAllBytes(new File(root, entry).toPath()));
          stream.closeEntry();
        }
      }
      finally
      {
        stream.close();
      }

      out.println("deployed " + jar.getPath());
      for (String entry : entries)
        out.println("  " + entry + (copied.contains(entry) ? "" : " (added)"));
      return 0;
    }
    finally
    {
      _delete(root);
    }
  }

  /**
   * Moves a file under the HTML root and rewrites the references to it that the index finds:
   * documents are indexed by the indexing metadata registered for the tag libraries they use
   * (JSP documents) or given by their node (other XML documents).
   */
  private static int _rename(Project project, File dir, File from, File to, PrintStream out)
    throws Exception
  {
    String htmlRoot = URLFileSystem.toFile(J2eeSettings.getInstance(project).getHtmlRootDirectory()).getPath();
    if (!from.isFile())
      return Launcher.fail(out, "no such file: " + from.getPath());
    if (to.exists())
      return Launcher.fail(out, "already exists: " + to.getPath());
    for (File file : new File[] { from, to })
    {
      if (!file.getPath().startsWith(htmlRoot + File.separator))
        return Launcher.fail(out, "not under the HTML root " + htmlRoot + ": " + file.getPath());
    }

    URL fromURL = URLFactory.newFileURL(from.getPath());
    Map<XMLSourceNode, List<UrlReference>> found = new HashMap<XMLSourceNode, List<UrlReference>>();
    List<XMLSourceNode> documents = new ArrayList<XMLSourceNode>();
    List<File> files = new ArrayList<File>();
    Launcher.listFiles(dir, URLFileSystem.toFile(JavaProject.getInstance(project).getOutputDirectory()), files);
    for (File file : files)
    {
      String name = file.getName();
      if (file.equals(from) || !(name.endsWith(".jsp") || name.endsWith(".jspx") || name.endsWith(".xml")))
        continue;
      Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.getPath()));
      if (!(node instanceof XMLSourceNode))
        continue;
      List<UrlReference> references = _findReferences((XMLSourceNode)node, from.getName(), fromURL);
      if (!references.isEmpty())
      {
        documents.add((XMLSourceNode)node);
        found.put((XMLSourceNode)node, references);
      }
    }

    to.getParentFile().mkdirs();
    Files.move(from.toPath(), to.toPath());
    out.println("moved " + Launcher.relative(dir, from) + " to " + Launcher.relative(dir, to));

    ValueInfo value = new ValueInfo(URLDeclarationProvider.getId(URLFactory.newFileURL(to.getPath())));
    int failed = 0;
    for (XMLSourceNode node : documents)
    {
      XmlModel model = XMLSourceNode.getXmlContext(Context.newIdeContext(node)).getModel();
      String doc = Launcher.relative(dir, URLFileSystem.toFile(node.getURL()));
      boolean done = false;
      model.beginTransaction();
      try
      {
        for (UrlReference reference : found.get(node))
        {
          String old = reference.getValue(null);
          if (reference.updateReference(new DependencyContext(), value).getResult() == Severity.OK)
          {
            out.println("  " + doc + ": " + old + " -> " + reference.getValue(null));
          }
          else
          {
            out.println("  " + doc + ": " + old + " not rewritten");
            failed++;
          }
        }
        done = true;
      }
      finally
      {
        if (done)
          model.commitTransaction();
        else
          model.rollbackTransaction();
      }
      node.save();
    }
    return (failed == 0) ? 0 : 1;
  }

  /**
   * The references of a document whose index entry is the file name and that point to the URL.
   */
  private static List<UrlReference> _findReferences(XMLSourceNode node, String fileName, URL url)
    throws Exception
  {
    JDevXmlContext context = XMLSourceNode.getXmlContext(Context.newIdeContext(node));
    XmlModel model = context.getModel();
    List<UrlReference> references = new ArrayList<UrlReference>();
    model.acquireReadLock();
    try
    {
      Document document = model.getDocument();
      NodeList elements = document.getElementsByTagNameNS("*", "*");
      List<URL> metadata = new ArrayList<URL>(node.getIndexingMetadataURLS());
      if (node instanceof JspSourceNode)
      {
        for (int i = 0; i < elements.getLength(); i++)
        {
          URL libraryMetadata =
            JspLibraryManager.getLibraryIndexingMetadata().get(elements.item(i).getNamespaceURI());
          if (libraryMetadata != null && !metadata.contains(libraryMetadata))
            metadata.add(libraryMetadata);
        }
      }
      for (URL metadataURL : metadata)
      {
        for (Element rule : _rules(metadataURL))
        {
          IndexingFactory factory = _factory(rule.getAttribute("factory"));
          String attribute = rule.getAttribute("attribute");
          NodeList matches =
            document.getElementsByTagNameNS(rule.getAttribute("namespace"), rule.getAttribute("element"));
          for (int i = 0; i < matches.getLength(); i++)
          {
            Element element = (Element)matches.item(i);
            org.w3c.dom.Node valueNode =
              (attribute.length() > 0) ? element.getAttributeNode(attribute) : element.getFirstChild();
            if (valueNode == null || valueNode.getNodeValue() == null)
              continue;
            String value = valueNode.getNodeValue();
            QualifiedName elementName =
              QualifiedName.getQualifiedName(element.getNamespaceURI(), element.getLocalName());
            QualifiedName attrName =
              (attribute.length() > 0) ? QualifiedName.getQualifiedName(null, attribute) : null;
            boolean indexed = false;
            for (IndexingFactory.IndexEntry entry : factory.getIndexEntries(elementName, attrName, value))
              indexed |= fileName.equals(entry.getValue());
            if (!indexed || !(factory instanceof UrlReferenceFactory))
              continue;
            for (Reference reference : ((UrlReferenceFactory)factory).getReferences(context, valueNode, value))
            {
              if (reference instanceof UrlReference && ((UrlReference)reference).getURL() != null &&
                  url.toExternalForm().equals(((UrlReference)reference).getURL().toExternalForm()))
                references.add((UrlReference)reference);
            }
          }
        }
      }
    }
    finally
    {
      model.releaseReadLock();
    }
    return references;
  }

  /**
   * The reference elements of an indexing metadata file (our plain format: namespace, element,
   * optional attribute, factory class).
   */
  private static List<Element> _rules(URL metadata)
    throws Exception
  {
    return Launcher.children(Launcher.parse(metadata), "reference");
  }

  private static IndexingFactory _factory(String className)
    throws Exception
  {
    IndexingFactory factory = _FACTORIES.get(className);
    if (factory == null)
    {
      factory = (IndexingFactory)Launcher.newInstance(className);
      _FACTORIES.put(className, factory);
    }
    return factory;
  }

  /**
   * Drags a declarative component of a library jar onto an element of a page: the resource goes
   * through the page's data-transfer plugins, and the element key they give is inserted.
   */
  private static int _drop(Project project, File dir, File file, String xpath, File jar,
                           String component, PrintStream out)
    throws Exception
  {
    if (!file.isFile())
      return Launcher.fail(out, "no such file: " + file.getPath());
    if (!jar.isFile())
      return Launcher.fail(out, "no such jar: " + jar.getPath());
    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.getPath()));
    if (!(node instanceof XMLSourceNode))
      return Launcher.fail(out, "not an XML file: " + file.getPath());
    XMLSourceNode xmlNode = (XMLSourceNode)node;
    JDevXmlContext context = XMLSourceNode.getXmlContext(Context.newIdeContext(node));
    XmlModel model = context.getModel();
    Document document = model.getDocument();
    Element parent;
    try
    {
      parent = Launcher.select(document, document, xpath);
    }
    catch (XPathExpressionException e)
    {
      return Launcher.fail(out, "bad xpath: " + xpath);
    }
    if (parent == null)
      return Launcher.fail(out, "no element at " + xpath + " in " + file.getPath());

    XmlKey key = null;
    boolean found = false;
    boolean droppable = false;
    for (URLDescriptor descriptor : JDevResourceService.getInstance(project).getResources(jar.toURI().toURL()))
    {
      if (!DeclarativeComponentDescriptor.TYPE.equals(descriptor.getType()))
        continue;
      found = true;
      AugmentableTransferable transferable = new AugmentableTransferable();
      transferable.augment(new ResourceServiceInfo(descriptor));
      for (DataTransferPluginFactory factory : context.getDataTransferPluginRegistry().getFactories())
        factory.createPlugin(transferable).augment(transferable);
      Object data = _best(transferable, XmlTransferUtils.FLAVOR_XMLKEY);
      if (data instanceof XmlKey)
      {
        droppable = true;
        if (component.equals(((XmlKey)data).getElementQName().getName()))
        {
          key = (XmlKey)data;
          break;
        }
      }
    }
    if (!found)
      return Launcher.fail(out, "no declarative components in " + jar.getPath());
    if (key == null)
    {
      return Launcher.fail(out, droppable ? "no component " + component + " in " + jar.getPath() :
                           "cannot drop a declarative component of " + jar.getPath() + " into " + file.getPath());
    }

    String ns = key.getElementQName().getNamespace();
    Element root = document.getDocumentElement();
    String prefix = root.lookupPrefix(ns);
    if (prefix == null)
    {
      // A new tag library is declared on the page's root, with the prefix of its TLD in lib/,
      // else one from its URI.
      for (JspLibrary library : JspLibraryManager.getInstance().getLibraries(project))
      {
        if (ns.equals(library.getURI()) && library.getPrefix() != null && prefix == null)
          prefix = library.getPrefix();
      }
      if (prefix == null)
        prefix = ns.replaceAll(".*[/:]", "").replaceAll("[^A-Za-z0-9]", "");
      if (prefix.length() == 0 || !Character.isLetter(prefix.charAt(0)))
        prefix = "dc";
    }
    Element element = document.createElementNS(ns, prefix + ":" + key.getElementQName().getName());
    boolean done = false;
    model.beginTransaction();
    try
    {
      if (root.lookupPrefix(ns) == null && root.lookupNamespaceURI(prefix) == null)
        root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + prefix, ns);
      model.insertNode(element, DomPositionFactory.inside(parent));
      done = true;
    }
    finally
    {
      if (done)
        model.commitTransaction();
      else
        model.rollbackTransaction();
    }
    xmlNode.save();
    out.println("inserted " + element.getTagName() + " (" + ns + ") into " + xpath + " of " +
                Launcher.relative(dir, file));
    return 0;
  }

  /**
   * The data of the most suitable info of the flavor.
   */
  private static Object _best(AugmentableTransferable transferable, DataFlavor flavor)
    throws IOException
  {
    TransferDataInfo best = null;
    for (TransferDataInfo info : transferable.getTransferDataInfos())
    {
      if (flavor.equals(info.getDataFlavor()) &&
          (best == null || info.getSuitabilityRank() > best.getSuitabilityRank()))
        best = info;
    }
    return (best == null) ? null : best.getData(FetchMode.STANDARD, false);
  }

  /**
   * Prints the URLs that the class-path providers add for the tag library of the project's lib/.
   */
  private static int _classpath(Project project, String uri, PrintStream out)
  {
    JspLibrary library = null;
    for (JspLibrary candidate : JspLibraryManager.getInstance().getLibraries(project))
    {
      if (uri.equals(candidate.getURI()))
        library = candidate;
    }
    if (library == null)
      return Launcher.fail(out, "no tag library " + uri);
    Context context = Context.newIdeContext(project);
    context.setProject(project);
    Collection<URL> current = JspLibraryUtils.getLibraryUrls(library, project);
    for (JspLibraryURLClassesProvider provider :
         JspLibraryManager.getInstance().getJspLibraryURLClassesProviders())
    {
      for (URL url : provider.getAdditionalClasses(library, context, current))
        out.println(url);
    }
    return 0;
  }

  private static Set<String> _entries(File root)
  {
    List<File> files = new ArrayList<File>();
    Launcher.listFiles(root, null, files);
    Set<String> entries = new TreeSet<String>();
    for (File file : files)
      entries.add(Launcher.relative(root, file));
    return entries;
  }

  private static void _copy(File from, File to, File skip)
    throws IOException
  {
    List<File> files = new ArrayList<File>();
    Launcher.listFiles(from, skip, files);
    for (File file : files)
    {
      File target = new File(to, Launcher.relative(from, file));
      target.getParentFile().mkdirs();
      Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  private static void _delete(File file)
  {
    File[] children = file.listFiles();
    if (children != null)
    {
      for (File child : children)
        _delete(child);
    }
    file.delete();
  }

  private static final Map<String, IndexingFactory> _FACTORIES = new HashMap<String, IndexingFactory>();
}
