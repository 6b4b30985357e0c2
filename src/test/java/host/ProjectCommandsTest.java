/*
 * Checks the launcher's build, deploy, rename, drop and classpath commands on copies of the sample
 * project in a temporary folder. It reads the files each command writes and the lines it prints.
 * The package-level helpers parse XML with namespaces, read a tag library descriptor out of a jar,
 * join the texts of chosen elements, and write a small jar from name and content pairs. The build
 * test also reaches the IDE's active project: it plants a view id cache there and checks that a
 * clean build removes it.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.ide.Ide;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProjectCommandsTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void buildWritesTheComponentClassesAndClearsTheViewIdCache()
    throws Exception
  {
    // Each test works in a folder named p under the temporary root, which leaves room for a
    // sibling folder such as the deploy target.
    File project = SampleProject.copy(tmp.newFolder("p"));
    // badge's attributes typed with the binary names of a one- and a two-dimensional array
    String badge = SampleProject.read(project, "public_html/components/badge.jspx");
    // Every java.lang.String< becomes the array form, and a rows attribute is added after each
    // </attribute>; badge has the single attribute text, so exactly one rows attribute is added.
    Files.write(new File(project, "public_html/components/badge.jspx").toPath(), badge
      .replace("java.lang.String<", "[Ljava.lang.String;<").replace("</attribute>",
               "</attribute><attribute><attribute-name>rows</attribute-name>" +
               "<attribute-class>[[Ljava.lang.String;</attribute-class></attribute>").getBytes(StandardCharsets.UTF_8));
    // The first build runs before the cache is planted, and only the clean build after it is
    // checked.
    SampleProject.run(project, 0, "build");
    // The key under which DynamicPageTemplateUtils caches the evaluated view ids.
    String cacheKey = DynamicPageTemplateUtils.class.getName() + "_VIEWIDCACHE";
    // An empty map is put under that key, so that its removal by the clean build can be seen.
    Ide.getActiveProject().getTransientProperties().put(cacheKey, new HashMap());
    String out = SampleProject.run(project, 0, "build", "--clean");

    assertFalse(Ide.getActiveProject().getTransientProperties().containsKey(cacheKey));
    // The clean build prints one line per generated source, Badge before Card and each component
    // before its tag, and then the error count.
    assertTrue(out, out.endsWith("cleaned classes\nclasses/.jsps/sample/BadgeComponent.java\n" +
                                 "classes/.jsps/sample/BadgeTag.java\nclasses/.jsps/sample/CardComponent.java\n" +
                                 "classes/.jsps/sample/CardTag.java\n0 errors\n"));
    String card = SampleProject.read(project, "classes/.jsps/sample/CardComponent.java");
    assertTrue(card, card.contains("package sample;"));
    assertTrue(card, card.contains("public class CardComponent extends RichDeclarativeComponent"));
    assertTrue(card, card.contains("public String getLabel()"));
    assertTrue(card, card.contains("public int getCount()"));
    // Card's method save comes out as handleSave, with its parameter named param1.
    assertTrue(card, card.contains("public void handleSave(java.lang.String param1)"));
    String badgeClass = SampleProject.read(project, "classes/.jsps/sample/BadgeComponent.java");
    // The binary array names turn into Java array types in the generated getters.
    assertTrue(badgeClass, badgeClass.contains("public String[] getText()") &&
                           badgeClass.contains("public String[][] getRows()"));
    String tag = SampleProject.read(project, "classes/.jsps/sample/CardTag.java");
    // The tag class returns the definition's view id and creates the component class.
    assertTrue(tag, tag.contains("return \"/components/card.jspx\";") && tag.contains("return new CardComponent();"));
  }

  @Test
  public void deployedLibraryHasTheTagLibraryAndShowsInAnotherProject()
    throws Exception
  {
    File project = SampleProject.copy(tmp.newFolder("p"));
    // The jar goes into the lib folder of a sibling folder, which the list below treats as another
    // project.
    File jar = new File(tmp.getRoot(), "other/lib/sample.jar");
    String out = SampleProject.run(project, 0, "deploy", jar.getPath());

    // Both metadata files go into the jar, and the tag library descriptor is added as a new entry.
    assertTrue(out, out.contains("  META-INF/declarativecomp-metadata.xml\n  META-INF/pagetemplate-metadata.xml\n" +
                                 "  META-INF/sample.tld (added)\n"));
    assertTrue(out, out.contains("  components/card.jspx\n") && out.contains("  templates/main.jspx\n"));
    Element tld = _tld(jar, "META-INF/sample.tld");
    assertEquals("/sample", _text(tld, "uri"));
    // Each tag contributes its name, class and body content, then the names of its attributes:
    // five common ones, then card's label, count and save.
    assertEquals("card sample.CardTag JSP id rendered binding clientComponent customizationId label count save " +
                 "badge sample.BadgeTag empty id rendered binding clientComponent customizationId text",
                 _text(tld, "name tag-class body-content"));
    // The method's signature is written into the descriptor.
    assertTrue(tld.getTextContent().contains("void method(java.lang.String)"));

    // In the sibling project, the deployed templates and components show as library entries, and
    // the tag library shows as read-only.
    String list = SampleProject.run(new File(tmp.getRoot(), "other"), 0, "list");
    assertTrue(list, list.contains("  main /templates/main.jspx (library jar:"));
    assertTrue(list, list.contains("  plain /templates/plain.jspx (library jar:"));
    assertTrue(list, list.contains("sample.jar!/components/card.jspx)\n    facet footer\n"));
    assertTrue(list, list.contains("  badge /components/badge.jspx (library jar:"));
    assertTrue(list, list.contains("  Sample Components /sample (read-only)\n"));
  }

  @Test
  public void renameRewritesViewIdsAndMetadataEntriesButNotEL()
    throws Exception
  {
    File project = SampleProject.copy(tmp.newFolder("p"));
    // The EL-based page's text is kept, so the test can check that the rename leaves it unchanged.
    String el = SampleProject.read(project, "public_html/pages/themed.jspx");
    String out = SampleProject.run(project, 0, "rename", "public_html/templates/main.jspx",
                                   "public_html/layouts/site.jspx");

    // Every rewritten file is listed with the old and new view id; themed.jspx, whose view id is
    // EL, is absent.
    assertTrue(out, out.endsWith("moved public_html/templates/main.jspx to public_html/layouts/site.jspx\n" +
                                 "  public_html/pages/help.jspx: /templates/main.jspx -> /layouts/site.jspx\n" +
                                 "  public_html/pages/welcome.jspx: /templates/main.jspx -> /layouts/site.jspx\n" +
                                 "  src/META-INF/pagetemplate-metadata.xml: /templates/main.jspx -> /layouts/site.jspx\n"));
    assertTrue(new File(project, "public_html/layouts/site.jspx").isFile());
    assertTrue(SampleProject.read(project, "public_html/pages/help.jspx").contains("viewId=\"/layouts/site.jspx\""));
    assertTrue(SampleProject.read(project, "public_html/pages/welcome.jspx").contains("viewId=\"/layouts/site.jspx\""));
    assertEquals(el, SampleProject.read(project, "public_html/pages/themed.jspx"));
    String metadata = SampleProject.read(project, "src/META-INF/pagetemplate-metadata.xml");
    // Only main's metadata entry changes; plain's entry stays as it was.
    assertTrue(metadata, metadata.contains(">/layouts/site.jspx<") && metadata.contains(">/templates/plain.jspx<"));

    // A component rename updates the component metadata file in the same way.
    out = SampleProject.run(project, 0, "rename", "public_html/components/badge.jspx",
                            "public_html/components/pill.jspx");
    assertTrue(out, out.endsWith("  src/META-INF/declarativecomp-metadata.xml: /components/badge.jspx -> " +
                                 "/components/pill.jspx\n"));
    // The registries follow without a restart.
    String list = SampleProject.run(project, 0, "list");
    assertTrue(list, list.contains("  main /layouts/site.jspx\n") && list.contains("  badge /components/pill.jspx\n"));
    assertFalse(list, list.contains("/templates/main.jspx") || list.contains("badge.jspx"));

    // A missing source file makes the command fail with a no such file message.
    out = SampleProject.run(project, 2, "rename", "public_html/none.jspx", "public_html/x.jspx");
    assertTrue(out, out.contains("no such file: "));
  }

  @Test
  public void dropInsertsTheComponentTagInItsNamespace()
    throws Exception
  {
    File project = SampleProject.copy(tmp.newFolder("p"));
    // The arguments are the page, the XPath of the parent element, the library jar and the
    // component name.
    String out = SampleProject.run(project, 0, "drop", "public_html/pages/welcome.jspx",
                                   "//af:panelGroupLayout", "lib/widgets.jar", "tile");

    assertTrue(out, out.endsWith("inserted tiles:tile (/tiles) into //af:panelGroupLayout of public_html/pages/welcome.jspx\n"));
    Document page = _parse(new File(project, "public_html/pages/welcome.jspx"));
    // The tag is found by namespace URI and local name, whatever prefix it carries.
    Element tile = (Element)page.getElementsByTagNameNS("/tiles", "tile").item(0);
    assertEquals("panelGroupLayout", tile.getParentNode().getLocalName());
    // The tiles prefix is declared on the page's root element.
    assertEquals("/tiles", page.getDocumentElement().getAttribute("xmlns:tiles"));

    out = SampleProject.run(project, 2, "drop", "public_html/pages/welcome.jspx",
                            "//af:panelGroupLayout", "lib/widgets.jar", "none");
    // The message gives the jar's canonical path.
    assertTrue(out, out.endsWith("no component none in " + new File(project, "lib/widgets.jar").getCanonicalPath() + "\n"));
    // A component definition takes no databinding, so nothing can be dropped into it.
    out = SampleProject.run(project, 2, "drop", "public_html/components/card.jspx",
                            "//af:panelGroupLayout", "lib/widgets.jar", "tile");
    assertTrue(out, out.contains("cannot drop a declarative component of "));
  }

  @Test
  public void classpathAddsTheNamedLibraryOnlyForComponentTagLibraries()
    throws Exception
  {
    // This test builds its own project folder out of jars instead of copying the sample.
    File project = tmp.newFolder("p");
    // A minimal descriptor, in which %s supplies the URI path.
    String tld = "<taglib xmlns='http://java.sun.com/xml/ns/javaee'><uri>/%s</uri></taglib>";
    // Only comps.jar also carries declarativecomp-metadata.xml, which sets it apart from
    // plain.jar.
    _jar(new File(project, "lib/comps.jar"), "META-INF/comps.tld", String.format(tld, "comps"),
         "META-INF/declarativecomp-metadata.xml", "<declarativeCompDefs/>");
    _jar(new File(project, "lib/plain.jar"), "META-INF/plain.tld", String.format(tld, "plain"));
    // The expected output is this jar's URL, in which the spaces of its folder name appear
    // escaped.
    File runtime = new File(project, "lib/ADF Faces Runtime 11/runtime.jar").getCanonicalFile();
    _jar(runtime);

    // For the component library, the last line is the runtime jar's URL.
    assertTrue(SampleProject.run(project, 0, "classpath", "/comps").endsWith("\n" + runtime.toURI().toURL() + "\n"));
    // For the plain library, nothing follows the start-up line ending in DT.
    assertTrue(SampleProject.run(project, 0, "classpath", "/plain").endsWith(" DT\n"));
    assertTrue(SampleProject.run(project, 2, "classpath", "/none").endsWith("no tag library /none\n"));
  }

  static Document _parse(File file)
    throws Exception
  {
    // Without namespace awareness, getElementsByTagNameNS finds nothing and getLocalName returns
    // null.
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(file);
  }

  static Element _tld(File jar, String entry)
    throws Exception
  {
    // The descriptor is parsed while the jar is still open, and the try block closes it
    // afterwards.
    try (JarFile file = new JarFile(jar))
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(file.getInputStream(file.getEntry(entry))).getDocumentElement();
    }
  }

  /**
   * The texts of the elements with those local names, in document order, separated by spaces.
   */
  static String _text(Element root, String names)
  {
    StringBuilder text = new StringBuilder();
    for (Element element : Launcher.children(root, "*"))
    {
      // Padding both sides with spaces matches whole names only; without it, an element named
      // class would match inside tag-class.
      if ((" " + names + " ").contains(" " + element.getLocalName() + " "))
        text.append(text.length() == 0 ? "" : " ").append(element.getTextContent().trim());
    }
    return text.toString();
  }

  private static void _jar(File jar, String... entries)
    throws IOException
  {
    // The parent folders, such as lib, are created before the jar is opened.
    jar.getParentFile().mkdirs();
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)))
    {
      // Entries come as name and content pairs; with no arguments an empty jar is written.
      for (int i = 0; i < entries.length; i += 2)
      {
        out.putNextEntry(new JarEntry(entries[i]));
        out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
      }
    }
  }
}
