/*
 * Runs the audit command through SampleProject on the audit sample project and compares its
 * console text: a header line, one line per violation (rule, level, path, element, message) and a
 * count summary. Runs with --fix work on a temporary copy, so the sample files stay as they are.
 * Each fix is then checked by auditing the saved file again in a further copy, which must report
 * no violation.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuditCommandTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Every run's output starts with this line, which is the same text as the extension name in the
   * page layout resource bundle.
   */
  private static final String NAME = "Page Templates and Declarative Components DT\n";

  @Test
  public void auditReportsEachViolationOfTheRegisteredRulesAndNothingOnCleanFiles()
    throws IOException
  {
    // The last argument names a file again: it is audited once.
    assertEquals(NAME +
                 "pt-multiple-root WARNING public_html/templates/tworoots.jspx af:outputText: " +
                 "More than one root component may not display correctly.\n" +
                 "4 file(s) audited, 1 violation(s)\n",
                 SampleProject.run(new File("src/test/resources/audit"), 0, "audit",
                                   "public_html/templates/clean.jspx", "public_html/templates/tworoots.jspx",
                                   "public_html/components/clean.jspx", "public_html/pages/clean.jspx",
                                   "public_html/templates/../templates/tworoots.jspx"));
  }

  @Test
  public void badInputPrintsOneLineAndFails()
    throws IOException
  {
    File project = new File("src/test/resources/audit");
    // Each kind of bad input gives exit code 2 and exactly one line after the header: --fix with
    // no file, a path that does not exist, and a file that cannot be parsed.
    assertEquals(NAME + "usage: audit [--fix] <file>...\n", SampleProject.run(project, 2, "audit", "--fix"));
    assertEquals(NAME + "no such file: public_html/none.jspx\n",
                 SampleProject.run(project, 2, "audit", "public_html/none.jspx"));
    // TemporaryFolder.newFile creates an empty file, and an empty file is not well-formed XML.
    String empty = tmp.newFile("empty.jspx").getPath();
    assertEquals(NAME + "not well-formed XML: " + empty + "\n", SampleProject.run(project, 2, "audit", empty));
  }

  @Test
  public void fixWrapsTheRootsOfATemplate()
    throws IOException
  {
    File project = copy("fixed");
    String file = "public_html/templates/tworoots.jspx";
    String out = SampleProject.run(project, 0, "audit", "--fix", file);
    // endsWith is used because the text before the fix line is not checked here; the count line
    // reports both the violation and the fix.
    assertTrue(out, out.endsWith("fixed pt-multiple-root " + file + "\n1 file(s) audited, 1 violation(s), 1 fixed\n"));
    String text = SampleProject.read(project, file);
    // The second root now sits inside one af:panelGroupLayout that closes right before the
    // template definition's end tag, so the template has a single root.
    assertTrue(text, text.contains("<af:outputText value=\"second\"/></af:panelGroupLayout></af:pageTemplateDef>"));
    assertPasses(project, file);
  }

  @Test
  public void fixBindsThePageToItsTemplatesPageDefinition()
    throws IOException
  {
    File project = copy("fixed");
    String file = "public_html/pages/unbound.jspx";
    String out = SampleProject.run(project, 0, "audit", "--fix", file);
    assertTrue(out, out.endsWith("fixed pt-missing-model " + file + "\nupdated src/DataBindings.cpx\n" +
                                 "created src/pages/unboundPageDef.xml\n1 file(s) audited, 1 violation(s), 1 fixed\n"));
    // The page had no page definition: the fix made one holding the template's as a nested usage.
    String page = SampleProject.read(project, file);
    assertTrue(page, page.contains(" value=\"#{bindings.pt1}\""));
    String pageDef = SampleProject.read(project, "src/pages/unboundPageDef.xml");
    assertTrue(pageDef, pageDef.contains("<page id=\"pt1\" path=\"templates.boundPageDef\"/>"));
    assertPasses(project, file);
  }

  /**
   * A second audit of the saved file, in a fresh copy of the project so that it is read again.
   */
  private void assertPasses(File project, String file)
    throws IOException
  {
    // TemporaryFolder.newFolder throws when the folder already exists, so each test can call this
    // only once.
    File again = tmp.newFolder("again");
    SampleProject.copyTree(project.toPath(), again.toPath());
    assertEquals(NAME + "1 file(s) audited, 0 violation(s)\n", SampleProject.run(again, 0, "audit", file));
  }

  private File copy(String name)
    throws IOException
  {
    // The name must differ from any other folder made in the same test, for the same reason as in
    // assertPasses.
    File project = tmp.newFolder(name);
    SampleProject.copyTree(Paths.get("src/test/resources/audit"), project.toPath());
    return project;
  }
}
