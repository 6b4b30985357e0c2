// Stand-in for the host IDE's new JSF page wizard, customizers, property inspector and node creators that the add-in registers or the manifest lists.
package host;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.ide.view.GUIPanel;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.xml.xpath.XPathExpressionException;

import oracle.adfdtinternal.view.rich.addin.plugin.ADFFacesJsfWizardExtension;
import oracle.adfdtinternal.view.rich.quickstart.PageTemplateHook;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.layout.BaseGuiComponent;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webapp.quickstart.config.Layout;
import oracle.jdeveloper.webapp.quickstart.config.LayoutProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class EditCommands
{
  /**
   * new-page, customize, inspect or insert; a file is a path in the project folder, or absolute. The
   * dialogs run on the event thread, and each command prints the project files it wrote.
   */
  static int run(final Project project, final String command, final String[] args, final PrintStream out)
    throws Exception
  {
    boolean insert = command.equals("insert");
    if (args.length != (insert ? 3 : 1))
      return Launcher.fail(out, "usage: " + command + (insert ? " <file> <parent-xpath> <element>" : " <file>"));
    final URL url = URLFactory.newFileURL(Launcher.file(project, args[0]).getPath());
    boolean exists = URLFileSystem.exists(url);
    if (command.equals("new-page") ? exists : !exists)
      return Launcher.fail(out, (exists ? "file exists: " : "no such file: ") + args[0]);
    if (command.equals("new-page") && !args[0].endsWith(".jspx"))
      return Launcher.fail(out, "a JSF page is a .jspx file: " + args[0]);
    if (command.equals("new-page") &&
        !url.toString().startsWith(J2eeSettings.getInstance(project).getHtmlRootDirectory().toString()))
      return Launcher.fail(out, "a JSF page goes under the HTML root public_html/: " + args[0]);
    if (GraphicsEnvironment.isHeadless())
      return Launcher.fail(out, "the dialog needs a display (run under xvfb-run -a)");

    File root = URLFileSystem.toFile(project.getURL());
    Map<String, Long> before = Launcher.snapshot(root);
    int code = Launcher.onEventThread(new Callable<Integer>()
    {
      public Integer call()
        throws Exception
      {
        if (command.equals("new-page"))
          return _newPage(project, url, args[0], out);
        Context context = Context.newIdeContext(NodeFactory.findOrCreate(url));
        context.setProject(project);
        JDevXmlContext xmlContext = XMLSourceNode.getXmlContext(context);
        if (xmlContext == null)
          return Launcher.fail(out, "not an XML file: " + args[0]);
        if (command.equals("insert"))
          return _insert(xmlContext, args[1], args[2], out);
        return _edit(xmlContext, command, out);
      }
    });
    Launcher.printChanges(root, before, Collections.<String>emptySet(), out);
    return code;
  }

  /**
   * The new JSF page wizard: a blank page, or one built by the page template hook's layout or by a
   * quick-start layout of the manifest's providers; the hook runs setup, getGui, saveState,
   * getCurrentLayout, then the layout's configure, and cleanUp.
   */
  private static int _newPage(Project project, URL url, String path, PrintStream out)
    throws Exception
  {
    Context context = Context.newIdeContext(project);
    context.setProject(project);
    PageTemplateHook hook = ADFFacesJsfWizardExtension.getPageTemplateHook();
    List<LayoutProvider> providers = new ArrayList<LayoutProvider>();
    for (Element element : Launcher.children(Launcher.manifest(), "layout-provider"))
    {
      LayoutProvider provider = (LayoutProvider)Launcher.newInstance(element.getAttribute("class"));
      if (provider.isApplicable(LayoutProvider.LayoutUse.PAGE_CREATION, context))
        providers.add(provider);
    }
    try
    {
      JPanel content = new JPanel(new GridBagLayout());
      _addRow(content, new JLabel("File Name: " + path));
      ButtonGroup group = new ButtonGroup();
      JRadioButton blank = _radio("Blank Page", "blank", group, content, null);
      JRadioButton template = null;
      if (hook != null)
      {
        hook.setup(context, _WIZARD_ID);
        template = _radio("Page Template:", "template", group, content, hook.getGui());
        template.setEnabled(_offersChoice(hook.getGui()));
      }
      JRadioButton layout = null;
      JTabbedPane layouts = new JTabbedPane();
      if (!providers.isEmpty())
      {
        for (LayoutProvider provider : providers)
          layouts.addTab(provider.getName(), provider.getSelectionPanel(LayoutProvider.LayoutUse.PAGE_CREATION));
        layout = _radio("Quick Start Layout:", "layout", group, content, null);
        _addRow(content, layouts);
      }
      (template != null && template.isEnabled() ? template : blank).setSelected(true);

      JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), "Create JSF Page", 7);
      dialog.setContent(content);
      if (!WizardLauncher.runDialog(dialog))
      {
        dialog.dispose();
        return Launcher.fail(out, "cancelled: nothing written");
      }
      dialog.dispose();

      Layout chosen = null;
      if (template != null && template.isSelected())
      {
        hook.saveState(_WIZARD_ID);
        chosen = hook.getCurrentLayout();
      }
      else if (layout != null && layout.isSelected())
        chosen = providers.get(layouts.getSelectedIndex()).getCurrentLayout();

      Path file = URLFileSystem.toFile(url).toPath();
      Files.createDirectories(file.getParent());
      Files.write(file, _BLANK_PAGE.getBytes(StandardCharsets.UTF_8));
      XMLSourceNode node = (XMLSourceNode)NodeFactory.findOrCreate(url);
      Context pageContext = Context.newIdeContext(node);
      pageContext.setProject(project);
      JDevXmlContext xmlContext = XMLSourceNode.getXmlContext(pageContext);
      if (chosen != null)
        chosen.configure(pageContext, xmlContext.getModel());
      node.save();
      return 0;
    }
    finally
    {
      if (hook != null)
        hook.cleanUp();
      for (LayoutProvider provider : providers)
        provider.cleanUp();
    }
  }

  /**
   * customize: the customizer of the document's first element that the manifest lists one for,
   * asked isNodeCustomizable first; inspect: that element's property-inspector panel in a window.
   * The document is saved when they changed it.
   */
  private static int _edit(JDevXmlContext xmlContext, String command, PrintStream out)
    throws Exception
  {
    String kind = command.equals("customize") ? "customizer" : "inspector-panel";
    Element element = null;
    String className = null;
    NodeList all = xmlContext.getModel().getDocument().getElementsByTagNameNS("*", "*");
    for (int i = 0; className == null && i < all.getLength(); i++)
    {
      element = (Element)all.item(i);
      List<Element> listed = Launcher.listed(element.getNamespaceURI(), element.getLocalName(), kind);
      if (!listed.isEmpty())
        className = listed.get(0).getAttribute("class");
    }
    if (className == null)
      return Launcher.fail(out, "no " + kind + " for this file");
    Document document = xmlContext.getModel().getDocument();
    Node before = document.cloneNode(true);

    if (command.equals("customize"))
    {
      NodeCustomizer customizer = (NodeCustomizer)Launcher.newInstance(className);
      XmlKey key = ImmutableXmlKey.createElementKey(element.getNamespaceURI(), element.getLocalName());
      if (!customizer.isNodeCustomizable(xmlContext, element, key))
        return Launcher.fail(out, "the " + element.getLocalName() + " has nothing to customize");
      if (!customizer.customizeNode(xmlContext, element, key))
        return Launcher.fail(out, "cancelled: nothing written");
    }
    else
    {
      BaseGuiComponent inspector = (BaseGuiComponent)Launcher.newInstance(className);
      inspector.initialize(xmlContext, element);
      GUIPanel panel = inspector.getGUIPanel();
      final JDialog window = new JDialog(Ide.getMainWindow(), "Property Inspector: " + element.getTagName(), true);
      JButton close = new JButton("Close");
      close.setName("close");
      close.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          window.setVisible(false);
        }
      });
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(close);
      window.getContentPane().add((Component)panel.getRootComponent(), BorderLayout.CENTER);
      window.getContentPane().add(buttons, BorderLayout.SOUTH);
      window.pack();
      window.setSize(Math.max(window.getWidth(), 520), Math.max(window.getHeight(), 360));
      window.setLocationRelativeTo(null);
      window.setVisible(true);
      window.dispose();
    }
    if (!document.isEqualNode(before))
      xmlContext.getIdeDocument().save();
    return 0;
  }

  /**
   * insert: the creator the manifest lists for the element makes it in its dialog; the host then
   * inserts it as the last child of the parent, unless it lacks a required attribute. All of it is
   * one transaction, undone when nothing is inserted.
   */
  private static int _insert(JDevXmlContext xmlContext, String xpath, String name, PrintStream out)
    throws Exception
  {
    String namespace = null;
    String className = null;
    for (Element element : Launcher.children(Launcher.manifest(), "element"))
    {
      if (element.getAttribute("name").equals(name) && !Launcher.children(element, "creator").isEmpty())
      {
        namespace = element.getAttribute("namespace");
        className = Launcher.children(element, "creator").get(0).getAttribute("class");
      }
    }
    if (className == null)
      return Launcher.fail(out, "no creator for element: " + name);
    Document document = xmlContext.getModel().getDocument();
    Element parent;
    try
    {
      parent = Launcher.select(document, document.getDocumentElement(), xpath);
    }
    catch (XPathExpressionException e)
    {
      parent = null;
    }
    if (parent == null)
      return Launcher.fail(out, "no element at " + xpath);

    NodeCreator creator = (NodeCreator)Launcher.newInstance(className);
    XmlKey key = ImmutableXmlKey.createElementKey(namespace, name);
    DomPosition position = DomPositionFactory.inside(parent);
    XmlModel model = xmlContext.getModel();
    boolean inserted = false;
    model.beginTransaction();
    try
    {
      Node created = creator.createNode(xmlContext, key, position, null);
      if (created == null)
        return Launcher.fail(out, "cancelled: nothing inserted");
      String required = _REQUIRED_ATTRIBUTE.get(name);
      if (required != null && ((Element)created).getAttributeNS(null, required).trim().length() == 0)
        return Launcher.fail(out, "a " + name + " needs a " + required + ": nothing inserted");
      model.insertNode(created, position);
      inserted = true;
    }
    finally
    {
      if (inserted)
        model.commitTransaction();
      else
        model.rollbackTransaction();
    }
    xmlContext.getIdeDocument().save();
    return 0;
  }

  private static JRadioButton _radio(String label, String name, ButtonGroup group, JPanel content,
                                     Component beside)
  {
    JRadioButton radio = new JRadioButton(label);
    radio.setName(name);
    group.add(radio);
    if (beside == null)
      _addRow(content, radio);
    else
    {
      JPanel row = new JPanel(new BorderLayout(8, 0));
      row.add(radio, BorderLayout.WEST);
      row.add(beside, BorderLayout.CENTER);
      _addRow(content, row);
    }
    return radio;
  }

  private static void _addRow(JPanel content, Component row)
  {
    content.add(row, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
                                            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                            new Insets(2, 0, 2, 0), 0, 0));
  }

  /**
   * Whether a panel holds an enabled control (a hook with nothing to offer disables its own).
   */
  private static boolean _offersChoice(Component component)
  {
    if (!(component instanceof JPanel) && !(component instanceof JLabel))
      return component.isEnabled();
    for (Component child : ((Container)component).getComponents())
    {
      if (_offersChoice(child))
        return true;
    }
    return false;
  }

  private static final String _WIZARD_ID = "NewJsfPage";

  /**
   * What the rich tag library requires of the elements that creators make.
   */
  private static final Map<String, String> _REQUIRED_ATTRIBUTE = Map.of("facetRef", "facetName");

  private static final String _BLANK_PAGE =
    "<?xml version='1.0' encoding='UTF-8'?>\n" +
    "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.1\"\n" +
    "          xmlns:f=\"http://java.sun.com/jsf/core\">\n" +
    "  <jsp:directive.page contentType=\"text/html;charset=UTF-8\"/>\n" +
    "  <f:view></f:view>\n" +
    "</jsp:root>\n";
}
