/*
 * Tests the component and page template registries of a freshly opened sample project. The first
 * test lists the project's tag libraries and component infos. The second adds a template and a
 * component on disk, registers them in the metadata files through an XML model transaction in
 * addEntry, and checks that both registries see them after a reload. The third registers an extra
 * provider factory after the registries of two open projects exist and checks that both pick it
 * up. paths reduces infos to their template paths, keeping iteration order.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.SampleProject;

import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderFactory;
import oracle.adfdtinternal.view.rich.pagelayout.provider.CurrentProjectComponentProviderFactory;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RegistryTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private File _dir;
  private Project _project;

  @Before
  public void openSample()
    throws Exception
  {
    _dir = tmp.getRoot();
    // Each test gets its own copy of the sample project, since the second test writes into it.
    _project = SampleProject.open(_dir);
  }

  @Test
  public void libraryComponentsComeWithReadOnlyTagLibraries()
  {
    // The registry belongs to the project passed in; the test that opens a second project relies
    // on each project having its own.
    ComponentRegistry registry = ComponentRegistry.getInstance(_project);
    List<String> libs = new ArrayList<String>();
    for (ComponentTagLibInfo info : registry.getTagLibraryInfos())
      libs.add(info.getURI() + (info.isReadOnly() ? " read-only" : ""));
    // The project's own library /sample comes first and is writable; /tiles, from the library jar,
    // is read-only.
    assertEquals("[/sample, /tiles read-only]", libs.toString());
    // Only the project's own components are component infos; the library's come as descriptors.
    assertEquals("[/components/card.jspx, /components/badge.jspx]",
                 paths(registry.getComponentInfos()).toString());
  }

  @Test
  public void changedMetadataIsSeenAfterReload()
    throws Exception
  {
    PageLayoutRegistry templates = PageLayoutRegistry.getInstance(_project);
    // The registry lists three templates before any change, in this order.
    assertEquals("[/templates/main.jspx, /templates/plain.jspx, /shared/shell.jspx]",
                 paths(templates.getPageLayoutInfos()).toString());
    ComponentRegistry components = ComponentRegistry.getInstance(_project);
    // Two components before any change; the reload below must raise this count.
    assertEquals(2, components.getComponentInfos().size());

    File html = new File(_dir, "public_html");
    // The extra template is a plain copy of plain.jspx; it only needs to exist under a new path.
    Files.copy(new File(html, "templates/plain.jspx").toPath(), new File(html, "templates/extra.jspx").toPath());
    // The new component is badge.jspx with the text badge between tags replaced by pill, so it is
    // not a duplicate of badge.
    Files.write(new File(html, "components/pill.jspx").toPath(),
                SampleProject.read(html, "components/badge.jspx").replace(">badge<", ">pill<")
                  .getBytes(StandardCharsets.UTF_8));
    // Writing the files is not enough: each one is also listed in the matching metadata file under
    // the given element name.
    addEntry("pagetemplate-metadata.xml", "pagetemplate-jsp-ui-def", "/templates/extra.jspx");
    addEntry("declarativecomp-metadata.xml", "declarativecomp-jsp-ui-def", "/components/pill.jspx");

    // Both registries are reloaded before being asked again; the assertions check only that the
    // new paths are now present.
    templates.reloadPageLayoutInformation();
    components.reloadComponentInformation();
    assertTrue(paths(templates.getPageLayoutInfos()).contains("/templates/extra.jspx"));
    assertTrue(paths(components.getComponentInfos()).contains("/components/pill.jspx"));
  }

  @Test
  public void aFactoryRegisteredLaterReachesTheRegistryOfEveryOpenProject()
    throws Exception
  {
    // A second project opened in a subfolder, so two projects are open when the factory is
    // registered.
    Project second = SampleProject.open(tmp.newFolder("second"));
    ComponentRegistry first = ComponentRegistry.getInstance(_project);
    ComponentRegistry other = ComponentRegistry.getInstance(second);
    // Registering is a static call, made after both registries exist, so it has to reach
    // registries that were already created.
    PageLayoutProviderFactory factory = new CurrentProjectComponentProviderFactory();
    ComponentRegistry.registerComponentProviderFactory(factory);
    try
    {
      // Each registry now reports 4 component infos, where the project's own components number 2.
      assertEquals(4, first.getComponentInfos().size());
      assertEquals(4, other.getComponentInfos().size());
    }
    finally
    {
      // Unregisters even when an assertion fails, so the factory registered through the static
      // call does not reach other tests.
      ComponentRegistry.unregisterComponentProviderFactory(factory);
    }
  }

  private void addEntry(String file, final String tag, final String path)
    throws Exception
  {
    // The IDE node of the metadata file under src/META-INF, whose XML model the edit goes through.
    XMLSourceNode node = (XMLSourceNode)NodeFactory.findOrCreate(
      new File(_dir, "src/META-INF/" + file).toURI().toURL());
    // The transaction task runs performTask on the model passed to run, so the edit is made as one
    // named model change.
    new FixedNameTransactionTask("add")
    {
      protected void performTask(AbstractModel model)
      {
        Document doc = model.getDocument();
        Element root = doc.getDocumentElement();
        // appendChild returns the new element, so its text is set to the path; it takes the root's
        // namespace so the metadata keeps a single namespace.
        root.appendChild(doc.createElementNS(root.getNamespaceURI(), tag)).setTextContent(path);
      }
    }.run(XMLSourceNode.getXmlContext(Context.newIdeContext(node)).getModel());
  }

  private static List<String> paths(Iterable<? extends PageTemplateInfo> infos)
  {
    List<String> ret = new ArrayList<String>();
    for (PageTemplateInfo info : infos)
      ret.add(info.getTemplatePath());
    return ret;
  }
}
