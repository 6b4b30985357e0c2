/*
 * Checks three separate rules of the page layout extension. The tag library test feeds two
 * component definitions into DCTagLibWriter, writes a TLD to a temporary file and reduces each tag
 * to a compact string with _describe, so that body content, required flags and attribute types can
 * be compared in one assertion. The facelets test builds and deploys a copied sample project
 * through the launcher, then rewrites web.xml with a single context parameter per case and asks
 * DeployHelperUtils whether facelets apply. The reference test checks which viewId values
 * PageTemplateReferenceFactory indexes.
 */
package oracle.adfdtinternal.view.rich.pagelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import host.SampleProject;

import oracle.adfdtinternal.view.rich.pagelayout.dependency.PageTemplateReferenceFactory;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.DCTagLibWriter;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.DeployHelperUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.indexing.IndexingFactory;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProjectRulesTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void tldTypesJavaLangButStringDatesAndArraysAndTakesABodyOnlyWithFacets()
    throws Exception
  {
    // A writer for a tag library with short name Boxes and URI /boxes.
    DCTagLibWriter writer = new DCTagLibWriter("Boxes", "/boxes", "");
    // The box tag has a facet, attributes of String, Integer, Date, List, int and a
    // two-dimensional String array type, and a required attribute u with no class.
    writer.addTag(_info("<display-name>box</display-name><facet><facet-name>f</facet-name></facet>" +
                        _attr("s", "java.lang.String") + _attr("n", "java.lang.Integer") +
                        _attr("d", "java.util.Date") + _attr("l", "java.util.List") + _attr("p", "int") +
                        _attr("a", "[[Ljava.lang.String;") + "<attribute><attribute-name>u</attribute-name>" +
                        "<required>true</required></attribute>"));
    // The dot tag has only a display name: no facet and no attributes of its own.
    writer.addTag(_info("<display-name>dot</display-name>"));
    File tld = tmp.newFile("boxes.tld");
    // Writes the TLD to the file's URL, which the test then reads back as bytes.
    writer.writeTagLib(tld.toURI().toURL());

    Document doc = _parse(Files.readAllBytes(tld.toPath()));
    // The "*" namespace wildcard only matches because _parse builds a namespace-aware document.
    assertEquals("Boxes", doc.getElementsByTagNameNS("*", "short-name").item(0).getTextContent());
    NodeList tags = doc.getElementsByTagNameNS("*", "tag");
    // Both tags start with the same five generated attributes. Box has body content JSP because it
    // has a facet, while dot has empty. Integer, Date and the array keep their class as the
    // deferred type, while String, List and int get an empty one; only u is required.
    assertEquals("box JSP id rendered:boolean binding: clientComponent:boolean customizationId: s:false: " +
                 "n:false:java.lang.Integer d:false:java.util.Date l:false: p:false: " +
                 "a:false:[[Ljava.lang.String; u:true:", _describe((Element)tags.item(0)));
    assertEquals("dot empty id rendered:boolean binding: clientComponent:boolean customizationId:",
                 _describe((Element)tags.item(1)));
  }

  @Test
  public void faceletsSwitchOnWithXhtmlSuffixFaceletsParametersOrViewHandler()
    throws Exception
  {
    // The project is copied into a subfolder, so its web.xml can be rewritten without touching the
    // resources.
    File dir = SampleProject.copy(tmp.newFolder("p"));
    File webXml = new File(dir, "public_html/WEB-INF/web.xml");
    // Setting the default suffix to .xhtml before building and deploying makes both commands treat
    // the project as a facelets project.
    _webXml(webXml, "javax.faces.DEFAULT_SUFFIX", ".xhtml");
    String out = SampleProject.run(dir, 0, "build");
    // The build output must list the handler source generated under classes/.jsps.
    assertTrue(out, out.contains("classes/.jsps/sample/CardHandler.java\n"));
    out = SampleProject.run(dir, 0, "deploy", "lib.jar");
    // The deployed jar must get the facelets taglib.xml as well as the TLD.
    assertTrue(out, out.contains("  META-INF/sample.taglib.xml (added)\n  META-INF/sample.tld (added)\n"));

    // Looks up the project node by the canonical directory URL, so it can be asked about facelets
    // after each rewrite of web.xml.
    Project project = (Project)NodeFactory.findOrCreate(Project.class, URLFactory.newDirURL(dir.getCanonicalPath()));
    // Each row is a context parameter name, its value and whether facelets are expected: a .jspx
    // suffix or an unrelated parameter gives false; the development flag, a library list or the
    // facelets view handler gives true.
    String[][] cases = { { "javax.faces.DEFAULT_SUFFIX", ".jspx", "false" },
                         { "facelets.DEVELOPMENT", "true", "true" },
                         { "javax.faces.FACELETS_LIBRARIES", "/x.xml", "true" },
                         { "org.apache.myfaces.trinidad.ALTERNATE_VIEW_HANDLER",
                           "com.sun.facelets.FaceletViewHandler", "true" },
                         { "javax.faces.STATE_SAVING_METHOD", "client", "false" } };
    for (String[] param : cases)
    {
      // Each call overwrites web.xml with only this parameter, so a row never sees the parameter
      // of an earlier row.
      _webXml(webXml, param[0], param[1]);
      // The parameter name is the assertion message, which shows the failing row.
      assertEquals(param[0], Boolean.valueOf(param[2]), DeployHelperUtils.supportsFacelets(project));
    }
    // With no web.xml at all, facelets must be reported as unsupported.
    webXml.delete();
    assertEquals(false, DeployHelperUtils.supportsFacelets(project));
  }

  @Test
  public void elValuesAreNotIndexedNorReferenced()
  {
    PageTemplateReferenceFactory factory = new PageTemplateReferenceFactory();
    QualifiedName element = QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich", "pageTemplate");
    QualifiedName attr = QualifiedName.getQualifiedName(null, "viewId");
    // Values in #{...} or ${...} form must give no index entries, whatever the element and
    // attribute.
    assertTrue(factory.getIndexEntries(element, attr, "#{prefs.template}").isEmpty());
    assertTrue(factory.getIndexEntries(element, attr, "${prefs.template}").isEmpty());
    // References are asked for with null for the first two arguments; only the EL value matters
    // here.
    assertTrue(factory.getReferences(null, null, "#{prefs.template}").isEmpty());

    // A plain path with a space on each side gives a single entry.
    List<IndexingFactory.IndexEntry> entries = factory.getIndexEntries(element, attr, " /templates/main.jspx ");
    assertEquals(1, entries.size());
    // The entry's value is the last path segment, main.jspx, not the whole path.
    assertEquals("main.jspx", entries.get(0).getValue());
    // 22 is the length of the whole value: 1 leading space, 20 characters of /templates/main.jspx
    // and 1 trailing space.
    assertEquals(22, entries.get(0).getEnd());
  }

  /**
   * Wraps the content in a component element of the component namespace under a def root, with a
   * component-extension that gives the tag namespace boxes. It returns a local template info for
   * /box.jspx that reads its data from that root.
   */
  private static IPageTemplateInfo _info(String content)
    throws Exception
  {
    final Element root =
      _parse(("<def><component xmlns='http://xmlns.oracle.com/adf/faces/rich/component'>" + content +
              "<component-extension><component-tag-namespace>boxes</component-tag-namespace>" +
              "</component-extension></component></def>").getBytes(StandardCharsets.UTF_8)).getDocumentElement();
    return new IPageTemplateInfo("/box.jspx")
    {
      public boolean isLocal()
      {
        return true;
      }

      public URL getUrl()
      {
        // No URL: the info exists only in memory, from the parsed root.
        return null;
      }

      protected void init()
      {
        // Reads from the parsed root and then sets _initialized, which marks the info as
        // initialized.
        initializeFromRoot(root);
        _initialized = true;
      }
    };
  }

  private static String _attr(String name, String type)
  {
    // An attribute element with only a name and a class; required is left out.
    return "<attribute><attribute-name>" + name + "</attribute-name><attribute-class>" + type +
      "</attribute-class></attribute>";
  }

  /**
   * "name body-content" and per attribute "name[:required]:[type]" (no ":" without a deferred value).
   */
  private static String _describe(Element tag)
  {
    StringBuilder text = new StringBuilder(_child(tag, "name") + " " + _child(tag, "body-content"));
    NodeList attrs = tag.getElementsByTagNameNS("*", "attribute");
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Element attr = (Element)attrs.item(i);
      text.append(" ").append(_child(attr, "name"));
      // The required flag is added only when the TLD has a required element.
      if (_child(attr, "required") != null)
        text.append(":").append(_child(attr, "required"));
      // A type is added only when the attribute has a deferred-value, and stays empty after the
      // colon when that has no type.
      if (attr.getElementsByTagNameNS("*", "deferred-value").getLength() > 0)
        text.append(":").append(_child(attr, "type") == null ? "" : _child(attr, "type"));
    }
    return text.toString();
  }

  private static String _child(Element parent, String name)
  {
    // Searches all descendants rather than only direct children and returns the text of the first
    // match in document order, or null when none exists.
    NodeList nodes = parent.getElementsByTagNameNS("*", name);
    return (nodes.getLength() == 0) ? null : nodes.item(0).getTextContent();
  }

  private static void _webXml(File file, String name, String value)
    throws Exception
  {
    // Overwrites the whole file with a web-app that holds exactly one context parameter.
    Files.write(file.toPath(), ("<web-app xmlns='http://java.sun.com/xml/ns/javaee'><context-param><param-name>" +
                                name + "</param-name><param-value>" + value +
                                "</param-value></context-param></web-app>").getBytes(StandardCharsets.UTF_8));
  }

  private static Document _parse(byte[] bytes)
    throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getElementsByTagNameNS("*", ...) lookups on the
    // result.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
  }
}
