/*
 * Runs the launcher's editor command on a fresh copy of the editor sample project for each test,
 * pointing it at one file and an XPath. Each test then checks the report for the selected element:
 * offered children and attributes, metadata, EL variables, validation errors, scoped ids, method
 * bindings, view ids and dependencies. _copy copies the resources into the JUnit temporary folder
 * and returns its canonical location. _editor puts "editor" before the arguments, runs the command
 * and cuts the start-up line, so the assertions see only the command's own report. One test edits
 * the template through the IDE's XML model and saves it between two runs, then checks that the
 * page's grammar follows the change.
 */
package host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The editor command on src/test/resources/editor: a template (two facets, a required parameter), a
 * component (two attributes, a method), a page using both and two pages whose template comes from
 * the binding.
 */
public class EditorCommandTest
{
  /**
   * A new folder for each test, so every test works on its own copy and nothing carries over
   * between tests.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void grammarOffersTemplateFacetsAndParametersComponentVocabularyAndMetadataFileGrammar()
    throws Exception
  {
    // One copy serves all four editor runs below.
    File project = _copy();
    String out = _editor(project, "public_html/page.jspx", "//af:pageTemplate");
    // For a template use the first line carries the template's viewId, and the grammar declares
    // viewId as a fixed attribute with that same default.
    assertTrue(out, out.startsWith("element af:pageTemplate viewId=/layout.jspx\n"));
    assertTrue(out, out.contains("  attribute viewId fixed /layout.jspx default /layout.jspx\n" +
                                 "offered af:pageTemplate viewId=/layout.jspx\n"));
    // The template's required parameter title is offered as an f:attribute child: its name is
    // fixed to title, and its value is required with the default Home.
    assertTrue(out, out.contains("child f:attribute name=title\n" +
                                 "  attribute name required fixed title type string\n" +
                                 "  attribute value required default Home type java.lang.String\n"));
    // Both template facets are offered as f:facet children, with content listed before header.
    assertTrue(out, out.contains("child f:facet name=content\n  attribute name required fixed content type string\n" +
                                 "child f:facet name=header\n"));

    // Inside the definition's xmlContent, the component element gets the metadata grammar, and its
    // children are expected in exactly this order.
    out = _editor(project, "public_html/panel.jspx", "//af:xmlContent/component");
    assertTrue(out, out.startsWith("element component\nchild display-name\nchild description\nchild component-class\n" +
                                   "child facet\nchild attribute\nchild method-attribute\nchild component-extension\n"));
    // The [last()] step picks the last child of component, its component-extension, whose own
    // offered children are checked here.
    out = _editor(project, "public_html/panel.jspx", "//component/*[last()]");
    assertTrue(out, out.startsWith("element component-extension\nchild component-tag-namespace\n" +
                                   "child component-taglib-uri\nchild method-attribute\nchild component-metadata\n"));
    // The metadata file under src/META-INF has its own grammar, rooted at declarativeCompDefs.
    out = _editor(project, "src/META-INF/declarativecomp-metadata.xml", "/declarativeCompDefs");
    assertTrue(out, out.startsWith("element declarativeCompDefs\nchild declarativecomp-jsp-ui-def\n" +
                                   "child declarativecomp-taglib\n"));
  }

  @Test
  public void metadataMarksComponentTagsAndDescribesFacetsAndAttributes()
    throws Exception
  {
    File project = _copy();
    // The expected URL is built from the copied project, so the absolute path matches the one the
    // command prints for the component's definition.
    String out = _editor(project, "public_html/page.jspx", "//d:panel");
    assertTrue(out, out.startsWith("metadata declarativeComponentURL = " +
                                   new File(project, "public_html/panel.jspx").toURI().toURL() + "\n" +
                                   "metadata isAdfFacesDeclarativeComponent = true\n" +
                                   "metadata @label defaultValue = OK\n" +
                                   "metadata @label shortDescription = Text of the button\n"));
    // The facet description from the template reaches the page's f:facet as shortDescription.
    out = _editor(project, "public_html/page.jspx", "//f:facet");
    assertTrue(out, out.contains("metadata shortDescription = Shown on top\n"));
    out = _editor(project, "public_html/page.jspx", "//af:pageTemplate");
    // facetNames puts header before content, the reverse of the child order checked in the other
    // test.
    assertTrue(out, out.contains("metadata facetNames = [header, content]\n"));
  }

  @Test
  public void elVariablesOfComponentDefinition()
    throws Exception
  {
    // In the definition, attrs holds its two attributes and component holds its method.
    String out = _editor(_copy(), "public_html/panel.jspx", "//af:commandButton");
    assertTrue(out, out.startsWith("variable attrs [label, size]\nvariable component [handleSave]\n"));
  }

  @Test
  public void validationReportsMissingRequiredParameter()
    throws Exception
  {
    String out = _editor(_copy(), "public_html/page.jspx", "/*");
    assertTrue(out, out.startsWith("error Attribute child, name=title, required.\nscoped id pt1\n"));
  }

  @Test
  public void scopedIdsComeThroughTemplateAndComponent()
    throws Exception
  {
    // Each line joins the enclosing ids with colons and names the enclosing scope after "in", so
    // the chain runs pt1, top, p1, box, ok.
    String out = _editor(_copy(), "public_html/page.jspx", "//af:pageTemplate");
    assertTrue(out, out.contains("scoped id pt1\nscoped id pt1:top in pt1\nscoped id pt1:p1 in pt1:top\n" +
                                 "scoped id pt1:p1:box in pt1:p1\nscoped id pt1:p1:ok in pt1:p1:box\n"));
  }

  @Test
  public void methodBindingOffersComponentMethodOfMatchingSignatureOnly()
    throws Exception
  {
    File project = _copy();
    // The two extra arguments are the attribute to bind and the signature its method must have; a
    // String parameter matches the component's handleSave.
    String out = _editor(project, "public_html/panel.jspx", "//af:commandButton", "actionListener",
                         "void method(java.lang.String)");
    assertTrue(out, out.contains("method binding actionListener Declarative Component Methods: #{component.handleSave}\n"));
    // With an int parameter no component method matches, so nothing is offered.
    out = _editor(project, "public_html/panel.jspx", "//af:commandButton", "actionListener", "void method(int)");
    assertTrue(out, out.contains("method binding actionListener: none\n"));
  }

  @Test
  public void viewIdAndDependencyOfTemplateAndComponentUses()
    throws Exception
  {
    File project = _copy();
    // The dependency is printed as the file URL of layout.jspx in the copied project.
    String layout = new File(project, "public_html/layout.jspx").toURI().toURL().toString();
    String out = _editor(project, "public_html/page.jspx", "//af:pageTemplate");
    // The report ends with the resolved view id and then the file it depends on.
    assertTrue(out, out.endsWith("view id /layout.jspx\ndependency " + layout + "\n"));
    out = _editor(project, "public_html/page.jspx", "//d:panel");
    // A component use depends on its definition file in the same way.
    assertTrue(out, out.endsWith("dependency " + new File(project, "public_html/panel.jspx").toURI().toURL() + "\n"));
  }

  @Test
  public void viewIdFromBindingChoosesTemplate()
    throws Exception
  {
    File project = _copy();
    String layout = new File(project, "public_html/layout.jspx").toURI().toURL().toString();
    // An EL viewId is evaluated through the page's binding; the grammar does not resolve it.
    String out = _editor(project, "public_html/dyn.jspx", "//af:pageTemplate");
    // No viewId appears on the element line, yet the view id and dependency at the end still
    // resolve to layout.jspx.
    assertTrue(out, out.startsWith("element af:pageTemplate\n"));
    assertTrue(out, out.endsWith("view id /layout.jspx\ndependency " + layout + "\n"));
    // Without a viewId the bound page template binding gives it, for the grammar too.
    out = _editor(project, "public_html/bound.jspx", "//af:pageTemplate");
    // Here the viewId reaches the element line as well, and the template's header facet is
    // offered.
    assertTrue(out, out.startsWith("element af:pageTemplate viewId=/layout.jspx\n"));
    assertTrue(out, out.contains("facet name=header\n"));
    assertTrue(out, out.endsWith("view id /layout.jspx\ndependency " + layout + "\n"));
  }

  @Test
  public void facetAddedToTemplateThroughItsModelIsOfferedInPage()
    throws Exception
  {
    File project = _copy();
    // Before the edit the template has no footer facet, so the page offers none.
    assertFalse(_editor(project, "public_html/page.jspx", "//af:pageTemplate").contains("footer"));

    File template = new File(project, "public_html/layout.jspx");
    // The template is opened as an IDE node, so the change goes through its XML model and not
    // through the file directly.
    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(template.getCanonicalPath()));
    XmlModel model = XMLSourceNode.getXmlContext(Context.newIdeContext(node)).getModel();
    // Every DOM edit below sits between this beginTransaction and the commitTransaction on the
    // same model.
    model.beginTransaction();
    Document document = model.getDocument();
    // The facet, component and attribute metadata elements of the template are all looked up or
    // created in this namespace.
    String ns = "http://xmlns.oracle.com/adf/faces/rich/component";
    Element facet = document.createElementNS(ns, "facet");
    facet.appendChild(document.createElementNS(ns, "facet-name")).setTextContent("footer");
    // The new facet goes into the first component element, ahead of its first attribute; by the
    // DOM rules, a null reference node would append it at the end instead.
    Element component = (Element)document.getElementsByTagNameNS(ns, "component").item(0);
    component.insertBefore(facet, document.getElementsByTagNameNS(ns, "attribute").item(0));
    // After the commit the node is saved, so the next editor run reads the change from the file.
    model.commitTransaction();
    ((XMLSourceNode)node).save();

    String out = _editor(project, "public_html/page.jspx", "//af:pageTemplate");
    // The page now offers the footer facet, and facetNames lists it last.
    assertTrue(out, out.contains("child f:facet name=footer\n"));
    assertTrue(out, out.contains("metadata facetNames = [header, content, footer]\n"));
    // The saved template file holds the new facet-name element.
    assertTrue(SampleProject.read(project, "public_html/layout.jspx").contains("<facet-name>footer</facet-name>"));
  }

  @Test
  public void badInputPrintsOneLineAndFails()
    throws Exception
  {
    File project = _copy();
    // These runs pass 2 and go through run directly, so the start-up line stays in; each error is
    // checked as the final line.
    String out = SampleProject.run(project, 2, "editor", "public_html/none.jspx", "/*");
    assertTrue(out, out.endsWith("\nno such file: public_html/none.jspx\n"));
    // The file exists but has no af:form element.
    out = SampleProject.run(project, 2, "editor", "public_html/page.jspx", "//af:form");
    assertTrue(out, out.endsWith("\nno element at //af:form\n"));
    // The x prefix is not bound, so the XPath itself is reported as bad.
    out = SampleProject.run(project, 2, "editor", "public_html/page.jspx", "//x:form");
    assertTrue(out, out.endsWith("\nbad xpath: //x:form\n"));
    // A bare void has no parameter list and is refused as a method signature.
    out = SampleProject.run(project, 2, "editor", "public_html/page.jspx", "/*", "action", "void");
    assertTrue(out, out.endsWith("\nbad method signature: void\n"));
    // The tags are mismatched, so the file cannot be parsed.
    Files.write(new File(project, "public_html/bad.jspx").toPath(), "<a><b></a>".getBytes("UTF-8"));
    out = SampleProject.run(project, 2, "editor", "public_html/bad.jspx", "/*");
    assertTrue(out, out.endsWith("\ncannot parse public_html/bad.jspx\n"));
  }

  private File _copy()
    throws Exception
  {
    // Returning the canonical file means that URLs built from it carry no symbolic links or
    // relative parts.
    SampleProject.copyTree(Paths.get("src/test/resources/editor"), tmp.getRoot().toPath());
    return tmp.getRoot().getCanonicalFile();
  }

  /**
   * What the editor command prints after the start-up line.
   */
  private static String _editor(File project, String... args)
    throws Exception
  {
    // The command array is "editor" followed by the file, the XPath and, when given, the attribute
    // and the signature.
    String[] command = new String[args.length + 1];
    command[0] = "editor";
    System.arraycopy(args, 0, command, 1, args.length);
    // These runs pass 0. The output up to and including the first newline is cut; with no newline,
    // indexOf gives -1 and the whole output comes back.
    String out = SampleProject.run(project, 0, command);
    return out.substring(out.indexOf('\n') + 1);
  }
}
