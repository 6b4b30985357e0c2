/*
 * Runs the launcher's audit command on files of the audit resource project and compares what it
 * prints, with the first line cut off. Each rule test goes through assertOneViolation, which
 * expects exactly one violation line followed by a summary of one audited file. The last test
 * audits two files in one run, so state left by the first file could affect the second.
 */
package oracle.adfdtinternal.view.rich.pagelayout.audit;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import host.SampleProject;

import org.junit.Test;

/**
 * Each rule of the analyzer on a sample file that breaks it, audited through the launcher (the
 * audit only reads the sample project).
 */
public class PageLayoutAnalyzerTest
{
  /**
   * A relative path, so the tests must run with the project folder as working directory.
   */
  private static final File PROJECT = new File("src/test/resources/audit");

  @Test
  public void multipleRoots()
    throws IOException
  {
    // Each expected line has the form "rule SEVERITY public_html/path element: message", built in
    // assertOneViolation.
    assertOneViolation("templates/tworoots.jspx", "pt-multiple-root WARNING", "af:outputText",
                       "More than one root component may not display correctly.");
  }

  @Test
  public void typeNotFound()
    throws IOException
  {
    assertOneViolation("pages/notfound.jspx", "pt-type-not-found ERROR", "af:pageTemplate",
                       "JSF page template path /templates/missing.jspx not found.");
  }

  @Test
  public void nestedForms()
    throws IOException
  {
    assertOneViolation("pages/nested.jspx", "pt-nested-forms ERROR", "af:pageTemplate",
                       "Page and Page template at path /templates/form.jspx both contain an ADF Faces form, which is not allowed.");
  }

  @Test
  public void missingModel()
    throws IOException
  {
    assertOneViolation("pages/unbound.jspx", "pt-missing-model ERROR", "af:pageTemplate",
                       "JSF page template at path /templates/bound.jspx requires a model binding.");
  }

  @Test
  public void displayNameWithSpaces()
    throws IOException
  {
    assertOneViolation("components/spaces.jspx", "pt-display-spaces ERROR", "display-name",
                       "The component display name, my badge, requires a string without spaces.");
  }

  @Test
  public void facetWithoutFacetRef()
    throws IOException
  {
    assertOneViolation("templates/facet.jspx", "pt-facet WARNING", "facet-name",
                       "The facet, side, does not have a corresponding facetRef.");
  }

  @Test
  public void facetRefWithoutFacet()
    throws IOException
  {
    assertOneViolation("templates/facetref.jspx", "pt-facet-references WARNING", "af:facetRef",
                       "The facetRef, nowhere, does not have a corresponding facet defined.");
  }

  @Test
  public void requiredAttributeWithDefault()
    throws IOException
  {
    assertOneViolation("components/required.jspx", "pt-attr-required-default WARNING", "attribute",
                       "The attribute, text, is required and has a default value, the default value will be ignored.");
  }

  @Test
  public void componentStateDoesNotLeakIntoTheNextDocument()
    throws IOException
  {
    // A template's display name may hold spaces; the component audited before it must not make
    // the component rule apply to it.
    assertEquals("2 file(s) audited, 0 violation(s)\n",
                 audit("components/clean.jspx", "templates/clean.jspx"));
  }

  private static void assertOneViolation(String file, String rule, String element, String message)
    throws IOException
  {
    // For multipleRoots the expected text is "pt-multiple-root WARNING
    // public_html/templates/tworoots.jspx af:outputText: More than one root component may not
    // display correctly." followed by "1 file(s) audited, 1 violation(s)".
    assertEquals(rule + " public_html/" + file + " " + element + ": " + message + "\n" +
                 "1 file(s) audited, 1 violation(s)\n", audit(file));
  }

  /**
   * What the audit of the files (under public_html) prints after the extension's name.
   */
  static String audit(String... files)
    throws IOException
  {
    // The command is "audit" followed by each file prefixed with public_html/, in the order given.
    String[] command = new String[files.length + 1];
    command[0] = "audit";
    for (int i = 0; i < files.length; i++)
      command[i + 1] = "public_html/" + files[i];
    // run fails with an AssertionError if the exit code is not 0.
    String out = SampleProject.run(PROJECT, 0, command);
    // Drops everything up to and including the first newline; if the output had no newline,
    // indexOf gives -1 and the whole output is kept.
    return out.substring(out.indexOf('\n') + 1);
  }
}
