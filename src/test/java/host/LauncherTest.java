/*
 * Checks the launcher's list command on a copy of the sample project. The command reports
 * templates and declarative components from the project and from a jar library, with their facets,
 * attributes and methods, and then the tag libraries. A second test checks that a missing project
 * folder or an unknown command prints a single error line.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LauncherTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void listShowsTemplatesComponentsAndTagLibrariesOfProjectAndLibrary()
    throws Exception
  {
    File project = SampleProject.copy(tmp.getRoot());
    String out = SampleProject.run(project, 0, "list");

    assertTrue(out, out.startsWith("Page Templates and Declarative Components DT\n"));
    assertTrue(out, out.contains("  main /templates/main.jspx\n    facet header\n    facet content\n" +
                                 "    attribute title java.lang.String\n"));
    assertTrue(out, out.contains("  plain /templates/plain.jspx\n    facet body\n" +
                                 "    attribute width java.lang.Integer\n"));
    // A library entry names its jar: URL, whose absolute part depends on the temporary folder, so
    // the entry is checked in two pieces around that part.
    assertTrue(out, out.contains("  shell /shared/shell.jspx (library jar:"));
    assertTrue(out, out.contains("widgets.jar!/shared/shell.jspx)\n    facet top\n    facet side\n" +
                                 "    attribute heading java.lang.String\n"));
    assertTrue(out, out.contains("  card /components/card.jspx\n    facet footer\n" +
                                 "    attribute label java.lang.String\n    attribute count int\n" +
                                 "    method save void method(java.lang.String)\n"));
    assertTrue(out, out.contains("  badge /components/badge.jspx\n    attribute text java.lang.String\n"));
    assertTrue(out, out.contains("widgets.jar!/shared/tile.jspx)\n    attribute caption java.lang.String\n"));
    // A project tag library shows its prefix, while a library's tag library is marked read-only.
    assertTrue(out, out.contains("Tag libraries:\n  Sample Components /sample prefix sample\n" +
                                 "  Tile Components /tiles (read-only)\n"));
    // The metadata names a template whose file does not exist: it is skipped.
    assertFalse(out, out.contains("gone"));
  }

  @Test
  public void badInputPrintsOneLineAndFails()
    throws Exception
  {
    // For a missing folder the output is this line alone, with the path exactly as it was given.
    assertEquals("no such project folder: " + new File(tmp.getRoot(), "none").getPath() + "\n",
                 SampleProject.run(new File(tmp.getRoot(), "none"), 2, "list"));
    // An unknown command is reported in the last line of the output.
    String out = SampleProject.run(tmp.getRoot(), 2, "frobnicate");
    assertTrue(out, out.endsWith("unknown command: frobnicate\n"));
  }
}
