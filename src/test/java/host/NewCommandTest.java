/*
 * Drives the component and page template wizards through the launcher's new command on a real
 * display. The command runs in the background, and the test waits for each dialog by its title.
 * Fields, tabs, tables and buttons are then worked on the event dispatch thread through edt. find
 * walks a dialog's component tree for a showing component of the wanted type, matched by label or
 * button text, and field reaches a text field through the label that labels it. Each test first
 * presses Finish with a bad name and checks the rejection message. It then fills the wizard,
 * compares the files the command reports and checks the result with the list command.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ide.component.NewFilePanel;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Fills each gallery wizard's dialog as a user would, through the launcher's new command.
 */
public class NewCommandTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void needsADisplay()
  {
    // Without a display these tests are skipped rather than failed, because the wizards open real
    // windows.
    Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
  }

  /**
   * The timeout bounds polling loops such as the one in finishRejected, which have no limit of
   * their own.
   */
  @Test(timeout = 60000)
  public void componentWizardWritesTheComponentAndItsTagLibrary()
    throws Exception
  {
    File project = SampleProject.copy(tmp.newFolder());
    // start returns at once; the command's output is read later from the returned task.
    FutureTask<String> run = SampleProject.start(project, 0, "new", "ComponentWizard");
    final JDialog dialog = SampleProject.waitForDialog("Create JSF Declarative Component");

    // An empty name must make Finish show an error and leave the wizard open.
    edt(() -> { field(dialog, "Declarative Component Name:").setText(""); return null; });
    String message = finishRejected(dialog);
    assertEquals("Declarative component name cannot be null or contains spaces.", message);

    edt(() ->
      {
        field(dialog, "Declarative Component Name:").setText("rating");
        // The file name is set through the NewFilePanel's own field rather than through a label.
        find(dialog, NewFilePanel.class, null).getFileField().setText("rating.jspx");
        field(dialog, "Declarative Component Package ( ex. foo.webapp )").setText("demo");
        // The class name field is reached as the first text component after this button.
        button(dialog, "Use Custom Component Class:").doClick();
        ((JTextComponent)next(dialog, button(dialog, "Use Custom Component Class:"))).setText("Rating");
        return null;
      });
    // the tag library dialog is modal: press its button later, from the event queue
    SwingUtilities.invokeLater(() -> button(dialog, "Add Tag Library...").doClick());
    final JDialog taglib = SampleProject.waitForDialog("Create Declarative Component Tag Library");
    edt(() ->
      {
        field(taglib, "Tag Library Name").setText("Demo Lib");
        field(taglib, "Tag Library URI ( ex. http://www.foo.com or /webapp/foo )").setText("/demo");
        field(taglib, "Tag Library Prefix").setText("demo");
        // Pressing OK closes the modal tag library dialog, so the click queued by invokeLater
        // above can return.
        button(taglib, "OK").doClick();
        return null;
      });
    edt(() ->
      {
        // The new library's URI is now the selected item of the wizard's combo box.
        assertEquals("/demo", find(dialog, JComboBox.class, null).getSelectedItem());
        // Each array row becomes one table row: a name alone for facets, a name and type for
        // attributes, and a name and signature for methods.
        fill(dialog, "Facet Definitions", new String[][] { { "header" }, { "footer" } });
        fill(dialog, "Attributes", new String[][] { { "title", "java.lang.String" }, { "count", "int" } });
        fill(dialog, "Methods", new String[][] { { "save", "void save(java.lang.String)" },
                                                 { "reset", "boolean reset()" } });
        button(dialog, "Finish").doClick();
        return null;
      });
    // written cuts the first line, which leaves one line per file the command created or updated.
    assertEquals("created public_html/rating.jspx\n" +
                 "updated src/META-INF/declarativecomp-metadata.xml\n" +
                 "created src/demo/Rating.java\n", written(run));

    String list = SampleProject.run(project, 0, "list");
    // The trailing two spaces begin the next entry, so reset must be rating's last line.
    assertTrue(list, list.contains("  rating /rating.jspx\n" +
                                   "    facet header\n    facet footer\n" +
                                   "    attribute title java.lang.String\n    attribute count int\n" +
                                   "    method save void save(java.lang.String)\n" +
                                   "    method reset boolean reset()\n  "));
    assertTrue(list, list.contains("  Demo Lib /demo prefix demo\n"));
  }

  @Test(timeout = 60000)
  public void pageTemplateWizardWritesTheTemplateAndItsPageDefinition()
    throws Exception
  {
    File project = SampleProject.copy(tmp.newFolder());
    FutureTask<String> run = SampleProject.start(project, 0, "new", "PageTemplateWizard");
    final JDialog dialog = SampleProject.waitForDialog("Create JSF Page Template");
    // A single space is refused just like an empty name.
    edt(() -> { field(dialog, "Page Template Name:").setText(" "); return null; });
    assertEquals("Page template name cannot be null or contain spaces.", finishRejected(dialog));
    edt(() ->
      {
        field(dialog, "Page Template Name:").setText("shell2");
        find(dialog, NewFilePanel.class, null).getFileField().setText("shell2.jspx");
        // Each click toggles an option; the layout choice is checked below through
        // af:panelGroupLayout, and the page definition choice through shell2PageDef.xml.
        button(dialog, "Use a Quick Start Layout").doClick();
        button(dialog, "Create Associated ADFm Page Definition").doClick();
        fill(dialog, "Facet Definitions", new String[][] { { "top" }, { "bottom" } });
        fill(dialog, "Attributes", new String[][] { { "heading", "java.lang.String" },
                                                    { "wide", "boolean" } });
        // A model parameter is given as a name and an EL value.
        fill(dialog, "Model Parameters", new String[][] { { "userId", "#{sessionScope.user}" } });
        button(dialog, "Finish").doClick();
        return null;
      });
    assertEquals("created public_html/shell2.jspx\n" +
                 "updated src/DataBindings.cpx\n" +
                 "updated src/META-INF/pagetemplate-metadata.xml\n" +
                 "created src/shell2PageDef.xml\n", written(run));
    String pageDef = SampleProject.read(project, "src/shell2PageDef.xml");
    // Both the parameter name and its value appear in double quotes in the page definition.
    assertTrue(pageDef, pageDef.contains("\"userId\"") && pageDef.contains("\"#{sessionScope.user}\""));
    // the quick-start layout is copied into the definition
    assertTrue(SampleProject.read(project, "public_html/shell2.jspx").contains("<af:panelGroupLayout"));

    String list = SampleProject.run(project, 0, "list");
    assertTrue(list, list.contains("  shell2 /shell2.jspx\n" +
                                   "    facet top\n    facet bottom\n" +
                                   "    attribute heading java.lang.String\n    attribute wide boolean\n  "));
  }

  /**
   * Presses Finish with bad input: the wizard stays open and shows its message in a dialog over
   * it, which is closed; the message is returned.
   */
  private static String finishRejected(final JDialog dialog)
    throws Exception
  {
    edt(() -> { button(dialog, "Finish").doClick(); return null; });
    // Polls every 50 ms, because the message dialog may appear only after the click has returned.
    while (true)
    {
      String message = edt(() ->
        {
          for (Window owned : dialog.getOwnedWindows())
          {
            if (owned.isShowing())
            {
              // The owned window must hold a JOptionPane, or find throws an AssertionError.
              JOptionPane pane = find((Container)owned, JOptionPane.class, null);
              // The pane's message is still read after disposing, since the pane object keeps it.
              owned.dispose();
              return pane.getMessage().toString();
            }
          }
          return null;
        });
      if (message != null)
      {
        // The wizard must still be showing after the rejection.
        assertTrue(dialog.isShowing());
        return message;
      }
      Thread.sleep(50);
    }
  }

  /**
   * Adds one row per entry on the tab and types the entry's values into its first columns' cell
   * editors.
   */
  private static void fill(Container dialog, String tab, String[][] rows)
  {
    // The first showing tabbed pane is used, and the wanted tab is selected by its title.
    JTabbedPane tabs = find(dialog, JTabbedPane.class, null);
    tabs.setSelectedIndex(tabs.indexOfTab(tab));
    Container page = (Container)tabs.getSelectedComponent();
    JTable table = find(page, JTable.class, null);
    for (int row = 0; row < rows.length; row++)
    {
      // Rows are filled by index, so the table must start empty, and each Add must give the next
      // row.
      button(page, "Add").doClick();
      for (int col = 0; col < rows[row].length; col++)
      {
        // If the cell editor is not itself a text component, its first showing text component
        // inside receives the text.
        table.editCellAt(row, col);
        Component editor = table.getEditorComponent();
        if (!(editor instanceof JTextComponent))
          editor = find((Container)editor, JTextComponent.class, null);
        ((JTextComponent)editor).setText(rows[row][col]);
        // Stopping the edit commits the typed text before the next cell is edited.
        table.getCellEditor().stopCellEditing();
      }
    }
  }

  /**
   * What the command printed after the extension's name.
   */
  private static String written(FutureTask<String> run)
    throws Exception
  {
    // get waits for the background command to end and throws its failure wrapped in an
    // ExecutionException.
    String out = run.get();
    return out.substring(out.indexOf('\n') + 1);
  }

  /**
   * Runs the task on the event dispatch thread and blocks until it ends, returning its result or
   * throwing its exception wrapped. invokeAndWait throws an Error if called from that thread
   * itself.
   */
  private static <T> T edt(Callable<T> task)
    throws Exception
  {
    FutureTask<T> future = new FutureTask<T>(task);
    SwingUtilities.invokeAndWait(future);
    return future.get();
  }

  private static JTextComponent field(Container root, String label)
  {
    // Returns the component the matching label was given through setLabelFor, which is null if
    // none was set.
    return (JTextComponent)find(root, JLabel.class, label).getLabelFor();
  }

  private static AbstractButton button(Container root, String text)
  {
    return find(root, AbstractButton.class, text);
  }

  /**
   * The component that follows the given one in its container.
   */
  private static Component next(Container root, Component component)
  {
    // The tree is flattened depth-first, and the search steps forward from the given component to
    // the first text component after it.
    List<Component> all = new ArrayList<Component>();
    collect(root, all);
    int i = all.indexOf(component);
    while (!(all.get(++i) instanceof JTextComponent));
    return all.get(i);
  }

  /**
   * Returns the first showing match in depth-first order, so hidden tabs are passed over. With
   * null text any component of the type matches; otherwise only a label or button with exactly
   * that text does.
   */
  private static <T extends Component> T find(Container root, Class<T> type, String text)
  {
    List<Component> all = new ArrayList<Component>();
    collect(root, all);
    for (Component c : all)
    {
      if (type.isInstance(c) && c.isShowing() &&
          (text == null ||
           (c instanceof JLabel && text.equals(((JLabel)c).getText())) ||
           (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))))
        return type.cast(c);
    }
    throw new AssertionError("no " + type.getSimpleName() + " " + text);
  }

  /**
   * Adds each component before its descendants, depth-first, leaving the root itself out.
   */
  private static void collect(Container root, List<Component> all)
  {
    for (Component c : root.getComponents())
    {
      all.add(c);
      if (c instanceof Container)
        collect((Container)c, all);
    }
  }
}
