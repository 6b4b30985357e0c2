/*
 * Each test starts a command as a background task on its own copy of the sample project, waits for
 * the command's dialog by title, finds Swing components by type or name, changes them on the event
 * dispatch thread and presses a named button. It then reads the task's console output and the
 * files on disk. Order matters: the dialog must be showing before its components are searched, and
 * run.get is called only after the closing click, because get blocks until the command ends.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * new-page, customize, inspect and insert on the sample project (template main: facets header and
 * content, attribute title, a page definition; component card: attributes label and count),
 * driving their dialogs as a user would.
 */
public class EditCommandsTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Before
  public void setUp()
    throws Exception
  {
    // On a headless JVM the test is reported as skipped rather than failed, because no window can
    // be shown; this holds for every test, including the one that opens no dialog.
    Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
    // Every test works on a project path under the rule's temporary folder, so edits made by one
    // test are not seen by another.
    _project = SampleProject.copy(tmp.getRoot());
  }

  /**
   * run.get blocks until the dialog is closed and the command ends; the 60-second timeout fails
   * the test instead of letting it hang.
   */
  @Test(timeout = 60000)
  public void newPageBuildsThePageFromTheTemplateChosenInTheHook()
    throws Exception
  {
    FutureTask<String> run = _start(0, "new-page", "public_html/pages/home.jspx");
    Window dialog = SampleProject.waitForDialog("Create JSF Page");
    JComboBox combo = _find(dialog, JComboBox.class, null);
    // Swing components are changed only through _edt, which runs the step on the event dispatch
    // thread and waits for it to finish.
    _edt(() -> combo.setSelectedItem("main"));
    _click(dialog, "ok");
    String out = run.get();

    assertTrue(out, out.contains("created public_html/pages/home.jspx\n"));
    String page = _read("public_html/pages/home.jspx");
    // The new page gets one empty f:facet for each facet of the chosen template (header, then
    // content), with the usage bound to pageTemplateBinding.
    assertTrue(page, page.contains("<f:view><af:document xmlns:af=\"http://xmlns.oracle.com/adf/faces/rich\"><af:form>" +
                                   "<af:pageTemplate value=\"#{bindings.pageTemplateBinding}\" viewId=\"/templates/main.jspx\">" +
                                   "<f:facet name=\"header\"/><f:facet name=\"content\"/></af:pageTemplate></af:form>"));
    String pageDef = _read("src/pages/homePageDef.xml");
    // The page definition refers to the template's own page definition under the id the page binds
    // to.
    assertTrue(pageDef, pageDef.contains("id=\"pageTemplateBinding\" path=\"templates.mainPageDef\""));
  }

  @Test(timeout = 60000)
  public void newPageRemembersTheHooksChoiceAndOffersTheTemplatesAsQuickStartLayouts()
    throws Exception
  {
    FutureTask<String> run = _start(0, "new-page", "public_html/pages/a.jspx");
    Window dialog = SampleProject.waitForDialog("Create JSF Page");
    JComboBox combo = _find(dialog, JComboBox.class, null);
    _edt(() -> combo.setSelectedItem("plain"));
    _click(dialog, "ok");
    run.get();
    assertTrue(_read("public_html/pages/a.jspx").contains("viewId=\"/templates/plain.jspx\""));

    run = _start(0, "new-page", "public_html/pages/b.jspx");
    dialog = SampleProject.waitForDialog("Create JSF Page");
    // The second dialog preselects the template chosen in the first run.
    assertEquals("plain", _find(dialog, JComboBox.class, null).getSelectedItem());
    _click(dialog, "layout");
    JList gallery = _find(dialog, JList.class, null);
    // The layout gallery offers three entries; entry 0 is the main template, as the later
    // assertion on b.jspx shows.
    assertEquals(3, gallery.getModel().getSize());
    _edt(() -> gallery.setSelectedIndex(0));
    _click(dialog, "ok");
    run.get();
    String page = _read("public_html/pages/b.jspx");
    assertTrue(page, page.contains("viewId=\"/templates/main.jspx\"><f:facet name=\"header\"/>"));
  }

  @Test(timeout = 60000)
  public void customizeWritesTheEditsOnFinishAndNothingOnCancel()
    throws Exception
  {
    FutureTask<String> run = _start(0, "customize", "public_html/templates/main.jspx");
    Window dialog = SampleProject.waitForDialog("Page Template Definition Configuration");
    JTabbedPane tabs = _find(dialog, JTabbedPane.class, null);
    // Tab 0 holds the facets, where add creates facet1; tab 1 holds the attributes table, where
    // cell (0, 0) is the first attribute's name.
    _click((Container)tabs.getComponentAt(0), "add");
    JTable attributes = _find((Container)tabs.getComponentAt(1), JTable.class, null);
    _edt(() -> attributes.setValueAt("heading", 0, 0));
    _click(dialog, "finish");
    String out = run.get();

    assertTrue(out, out.contains("updated public_html/templates/main.jspx\n"));
    String template = _read("public_html/templates/main.jspx");
    assertTrue(template, template.contains("<facet><facet-name>facet1</facet-name></facet><attribute>"));
    assertTrue(template, template.contains("<attribute-name>heading</attribute-name>"));
    // title no longer appears anywhere in the template, so the rename replaced the attribute and
    // did not add a second one.
    assertFalse(template, template.contains("title"));
    // The template's page definition still holds greeting: editing the template's facets and
    // attributes leaves it alone.
    assertTrue(_read("src/templates/mainPageDef.xml").contains("id=\"greeting\""));

    String component = _read("public_html/components/card.jspx");
    // Exit code 2 is expected here, because this run ends by cancelling.
    run = _start(2, "customize", "public_html/components/card.jspx");
    dialog = SampleProject.waitForDialog("Declarative Component Definition Configuration");
    tabs = _find(dialog, JTabbedPane.class, null);
    _click((Container)tabs.getComponentAt(0), "add");
    JTable componentAttributes = _find((Container)tabs.getComponentAt(1), JTable.class, null);
    _edt(() -> componentAttributes.setValueAt("caption", 0, 0));
    _click(dialog, "cancel");
    assertTrue(run.get().endsWith("cancelled: nothing written\n"));
    // The definition is compared with the text read before the run, so cancelling must leave the
    // file exactly as it was.
    assertEquals(component, _read("public_html/components/card.jspx"));
  }

  @Test(timeout = 60000)
  public void customizeStaysOpenWhileAnAttributeTypeIsUnknown()
    throws Exception
  {
    FutureTask<String> run = _start(0, "customize", "public_html/components/card.jspx");
    Window dialog = SampleProject.waitForDialog("Declarative Component Definition Configuration");
    JTable attributes = _find((Container)_find(dialog, JTabbedPane.class, null).getComponentAt(1), JTable.class, null);
    // Cell (1, 1) is the type of the second attribute. After an unknown type, finish leaves the
    // dialog open.
    _edt(() -> attributes.setValueAt("no.such.Type", 1, 1));
    _click(dialog, "finish");
    // doClick runs the button's listeners synchronously, and invokeAndWait returns only after
    // that, so the finish handler has already run when isShowing is checked.
    assertTrue(dialog.isShowing());
    _edt(() -> attributes.setValueAt("long", 1, 1));
    _click(dialog, "finish");
    run.get();
    assertTrue(_read("public_html/components/card.jspx").contains("<attribute-class>long</attribute-class>"));
  }

  @Test(timeout = 60000)
  public void inspectSavesAnEdit()
    throws Exception
  {
    FutureTask<String> run = _start(0, "inspect", "public_html/components/card.jspx");
    Window window = SampleProject.waitForDialog("Property Inspector: af:componentDef");
    JTabbedPane tabs = _find(window, JTabbedPane.class, null);
    // The inspector's third tab is Methods; tab 1 holds the attributes table.
    assertEquals("Methods", tabs.getTitleAt(2));
    JTable attributes = _find((Container)tabs.getComponentAt(1), JTable.class, null);
    _edt(() -> attributes.setValueAt("caption", 0, 0));
    // Closing the inspector is what saves the edit; there is no separate finish step.
    _click(window, "close");
    String out = run.get();

    assertTrue(out, out.endsWith("updated public_html/components/card.jspx\n"));
    String component = _read("public_html/components/card.jspx");
    assertTrue(component, component.contains("<attribute-name>caption</attribute-name>"));
    assertFalse(component, component.contains("label"));
  }

  @Test(timeout = 60000)
  public void insertFacetRefWithANewNameAddsTheFacetDefinition()
    throws Exception
  {
    // The arguments are the file, a path that selects the parent element, and the name of the
    // element to insert.
    FutureTask<String> run = _start(0, "insert", "public_html/templates/main.jspx", "//af:panelGroupLayout", "facetRef");
    Window dialog = SampleProject.waitForDialog("Insert facetRef");
    JComboBox combo = _find(dialog, JComboBox.class, null);
    // The combo lists two facets; footer is not one of them, so the insert must also add its facet
    // definition.
    assertEquals(2, combo.getItemCount());
    _edt(() -> combo.setSelectedItem("footer"));
    _click(dialog, "ok");
    String out = run.get();

    assertTrue(out, out.endsWith("updated public_html/templates/main.jspx\n"));
    String template = _read("public_html/templates/main.jspx");
    // The new facetRef becomes the last child of the panelGroupLayout, after the existing header
    // reference, on its own indented line.
    assertTrue(template, template.contains("<af:facetRef facetName=\"header\"/>\n    <af:facetRef facetName=\"footer\"/></af:panelGroupLayout>"));
    assertTrue(template, template.contains("<facet><facet-name>footer</facet-name></facet>"));
  }

  @Test(timeout = 60000)
  public void insertFacetRefAddsNoDefinitionForAKnownFacetAndNothingForAnEmptyName()
    throws Exception
  {
    FutureTask<String> run = _start(0, "insert", "public_html/templates/main.jspx", "//af:panelGroupLayout", "facetRef");
    Window dialog = SampleProject.waitForDialog("Insert facetRef");
    JComboBox combo = _find(dialog, JComboBox.class, null);
    // Index 1 is content, a facet the template already defines.
    _edt(() -> combo.setSelectedIndex(1));
    _click(dialog, "ok");
    run.get();
    String template = _read("public_html/templates/main.jspx");
    assertTrue(template, template.contains("<af:facetRef facetName=\"content\"/></af:panelGroupLayout>"));
    // indexOf equal to lastIndexOf means the content facet name appears only once, so no second
    // definition was added.
    assertEquals(template.indexOf("<facet-name>content"), template.lastIndexOf("<facet-name>content"));

    run = _start(2, "insert", "public_html/templates/main.jspx", "//af:panelGroupLayout", "facetRef");
    // Pressing ok with nothing chosen leaves the facet name empty, which is refused with exit code
    // 2.
    _click(SampleProject.waitForDialog("Insert facetRef"), "ok");
    assertTrue(run.get().endsWith("a facetRef needs a facetName: nothing inserted\n"));
    // The template text after the first run is the baseline: the refused insert must not change
    // the file.
    assertEquals(template, _read("public_html/templates/main.jspx"));
  }

  /**
   * No timeout is set because no dialog opens; each command fails before it would show one.
   */
  @Test
  public void badInputPrintsOneLineAndFails()
    throws Exception
  {
    assertTrue(SampleProject.run(_project, 2, "customize", "public_html/templates/none.jspx").endsWith("no such file: public_html/templates/none.jspx\n"));
    assertTrue(SampleProject.run(_project, 2, "new-page", "public_html/templates/main.jspx").endsWith("file exists: public_html/templates/main.jspx\n"));
    assertTrue(SampleProject.run(_project, 2, "new-page", "pages/home.jspx").endsWith("a JSF page goes under the HTML root public_html/: pages/home.jspx\n"));
    assertTrue(SampleProject.run(_project, 2, "inspect", "public_html/WEB-INF/web.xml").endsWith("no inspector-panel for this file\n"));
    assertTrue(SampleProject.run(_project, 2, "insert", "public_html/templates/main.jspx", "//af:panelGroupLayout", "form")
                 .endsWith("no creator for element: form\n"));
    assertTrue(SampleProject.run(_project, 2, "insert", "public_html/templates/main.jspx", "//af:nothing", "facetRef")
                 .endsWith("no element at //af:nothing\n"));
  }

  private FutureTask<String> _start(int exitCode, String... command)
  {
    // The returned task carries the console output; its get waits for the command to finish.
    return SampleProject.start(_project, exitCode, command);
  }

  private String _read(String path)
    throws Exception
  {
    return SampleProject.read(_project, path);
  }

  /**
   * The first component of the type (with the name, unless null) under the container, depth first.
   */
  private static <T extends Component> T _find(Container container, Class<T> type, String name)
  {
    // Depth-first in preorder: a child is tested before its own children, so an outer match wins
    // over a nested one. If nothing matches, the result is null.
    for (Component child : container.getComponents())
    {
      if (type.isInstance(child) && (name == null || name.equals(child.getName())))
        return type.cast(child);
      if (child instanceof Container)
      {
        T found = _find((Container)child, type, name);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private static void _click(Container container, String name)
    throws Exception
  {
    // If no button has this name, button is null and the click fails inside the step; the test
    // then fails with the exception that invokeAndWait rethrows.
    AbstractButton button = _find(container, AbstractButton.class, name);
    _edt(() -> button.doClick());
  }

  private static void _edt(Runnable step)
    throws Exception
  {
    // invokeAndWait blocks until the step has run on the event dispatch thread, so the next test
    // step sees its effects. It throws an Error if it is called from that thread itself, which is
    // why the tests call it only from the test thread.
    SwingUtilities.invokeAndWait(step);
  }

  /**
   * Set in setUp before every test; each test gets a new copy.
   */
  private File _project;
}
