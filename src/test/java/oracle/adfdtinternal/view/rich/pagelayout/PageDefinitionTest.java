/*
 * Tests how page templates connect to page definitions, each test on a fresh copy of the sample
 * project that openSample opens through the launcher before it runs. The first test finds the main
 * template among the project's templates and checks its page definition parameter. It then
 * overwrites home.jspx, applies the template through an XML context, and checks the page's binding
 * value and the entries written to DataBindings.cpx and the page's page definition. The second
 * reads a view id from the pageTemplate element of dynamic.jspx. The checks read the files on disk
 * through XPath, so they only pass once the applied template has reached those files.
 */
package oracle.adfdtinternal.view.rich.pagelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import host.SampleProject;

import oracle.adfdt.model.objects.CtrlParameter;
import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdt.view.rich.template.TemplateDTUtils;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class PageDefinitionTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Root of this test's temporary folder, which holds the copied sample project; the page and
   * binding files are resolved against it.
   */
  private File _dir;
  /**
   * The project the launcher opened on _dir, which the template lookups run against.
   */
  private Project _project;

  @Before
  public void openSample()
    throws Exception
  {
    _dir = tmp.getRoot();
    // Copies the sample project into the folder and opens it, so each test starts from unchanged
    // files.
    _project = SampleProject.open(_dir);
  }

  @Test
  public void appliedTemplateIsBoundThroughThePagesPageDefinition()
    throws Exception
  {
    // Stays null unless some template has the path /templates/main.jspx; the lookup of its page
    // definition below depends on it.
    PageTemplateInfo main = null;
    for (PageTemplateInfo info : TemplateDTUtils.getPageTemplates(_project))
    {
      // Local templates other than main are not checked; only templates from outside the project
      // must have no page definition usage.
      if ("/templates/main.jspx".equals(info.getTemplatePath()))
        main = info;
      else if (!info.isLocal()) // the library jar has no DataBindings.cpx
        assertNull(PageTemplateUtils.getPageDefinitionUsageFromTemplateInfo(_project, info));
    }
    // Takes the first parameter of the main template's page definition.
    CtrlParameter param = (CtrlParameter)PageTemplateUtils.getPageDefinitionUsageFromTemplateInfo(_project, main)
      .getPageDefinition().getParameters().iterator().next();
    // Joins id, expression and option flag into one string so that a failure shows all three
    // values at once.
    assertEquals("greeting #{'Welcome'} 2", param.getId() + " " + param.getExpression() + " " + param.getOptionFlag());

    File page = new File(_dir, "public_html/pages/home.jspx");
    // Replaces the page with a bare JSP root holding only an f:view, so the template is applied to
    // a page that has no template or bindings yet.
    Files.write(page.toPath(), ("<jsp:root xmlns:jsp='http://java.sun.com/JSP/Page' " +
                                "xmlns:f='http://java.sun.com/jsf/core'><f:view/></jsp:root>").getBytes(StandardCharsets.UTF_8));
    JDevXmlContext context = _context(page);
    TemplateDTUtils.applyPageTemplate(context, main);

    // The attribute is read with a null namespace because value is an unprefixed attribute on the
    // pageTemplate element.
    assertEquals("#{bindings.pageTemplateBinding}", _pageTemplate(context).getAttributeNS(null, "value"));
    // The expected ids follow the page path: for /pages/home.jspx the usage id is
    // pages_homePageDef and the page definition path is pages.homePageDef.
    assertEquals("pages_homePageDef",
                 _xpath("src/DataBindings.cpx", "/application/pageMap/page[@path='/pages/home.jspx']/@usageId"));
    assertEquals("pages.homePageDef",
                 _xpath("src/DataBindings.cpx", "/application/pageDefinitionUsages/page[@id='pages_homePageDef']/@path"));
    // concat joins the path and Refresh attributes of the same executable with a space, so one
    // assertion checks both.
    assertEquals("templates.mainPageDef ifNeeded",
                 _xpath("src/pages/homePageDef.xml", "concat(//executables/page[@id='pageTemplateBinding']/@path," +
                                                     "' ',//executables/page[@id='pageTemplateBinding']/@Refresh)"));
  }

  @Test
  public void viewIdOfATemplateWithoutOneComesFromItsBinding()
    throws Exception
  {
    JDevXmlContext context = _context(new File(_dir, "public_html/pages/dynamic.jspx"));
    assertEquals("/templates/main.jspx",
                 DynamicPageTemplateUtils.getViewIdFromPageTemplate(context, _pageTemplate(context)));
  }

  private static JDevXmlContext _context(File file)
    throws Exception
  {
    // Finds or creates the IDE node for the file's URL and returns the XML context of an IDE
    // context built on it; the context's model is what _pageTemplate and applyPageTemplate work
    // on.
    return XMLSourceNode.getXmlContext(Context.newIdeContext(NodeFactory.findOrCreate(file.toURI().toURL())));
  }

  private static Element _pageTemplate(JDevXmlContext context)
  {
    // Returns the first af:pageTemplate element in document order, or null when the document has
    // none.
    return (Element)context.getModel().getDocument()
      .getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", "pageTemplate").item(0);
  }

  private String _xpath(String file, String expression)
    throws Exception
  {
    // Parses the file from disk afresh on each call; the factory is not namespace-aware by
    // default, so unprefixed names in the XPath match elements whatever namespace the files
    // declare.
    return XPathFactory.newInstance().newXPath().evaluate(expression,
      DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(_dir, file)));
  }
}
