// Stand-in for the host IDE's binding application: the DOM of a DataBindings.cpx, its page map and page definition usages.
package oracle.adfdt.model.objects;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * &lt;application&gt;&lt;pageMap&gt;&lt;page path="/a/b.jspx" usageId="a_bPageDef"/&gt;&lt;/pageMap&gt;
 * &lt;pageDefinitionUsages&gt;&lt;page id="a_bPageDef" path="a.bPageDef"/&gt;&lt;/pageDefinitionUsages&gt;&lt;/application&gt;;
 * the page definition of path a.bPageDef is the file a/bPageDef.xml next to the cpx file.
 */
public class Application
{
  public Application(XMLSourceNode node)
  {
    _node = node;
  }

  public String findPageMapEntry(String path)
  {
    Element page = _findPage("pageMap", "path", path);
    return (page == null) ? null : DomUtils.getAttributeNS(page, null, "usageId");
  }

  public PageDefinitionUsage findPageDefinitionUsage(String id)
  {
    Element page = _findPage("pageDefinitionUsages", "id", id);
    return (page == null) ? null : new PageDefinitionUsage(this, page);
  }

  /**
   * The usage of the id, added with the path and saved when there is none.
   */
  public PageDefinitionUsage findOrCreatePageDefinitionUsage(String id, String path)
  {
    PageDefinitionUsage usage = findPageDefinitionUsage(id);
    if (usage == null)
    {
      Element page = _model().getDocument().createElementNS(null, "page");
      page.setAttributeNS(null, "id", id);
      page.setAttributeNS(null, "path", path);
      _findOrCreateSection("pageDefinitionUsages").appendChild(page);
      save(_node);
      usage = new PageDefinitionUsage(this, page);
    }
    return usage;
  }

  /**
   * Maps the page (its path under the HTML root) to the usage id, and saves.
   */
  public void setPageMapEntry(String path, String usageId)
  {
    Element page = _findPage("pageMap", "path", path);
    if (page == null)
    {
      page = _model().getDocument().createElementNS(null, "page");
      page.setAttributeNS(null, "path", path);
      _findOrCreateSection("pageMap").appendChild(page);
    }
    page.setAttributeNS(null, "usageId", usageId);
    save(_node);
  }

  /**
   * The page definition of a usage path (one per file); without create, null when there is no file.
   */
  synchronized PageDefinition findPageDefinition(String path, boolean create)
  {
    PageDefinition pageDefinition = _pageDefinitions.get(path);
    if (pageDefinition == null)
    {
      XMLSourceNode node;
      try
      {
        URL url = new URL(_node.getURL(), path.replace('.', '/') + ".xml");
        if (!create && !URLFileSystem.exists(url))
          return null;
        node = (XMLSourceNode)NodeFactory.findOrCreate(XMLSourceNode.class, url);
      }
      catch (MalformedURLException e)
      {
        throw new IllegalStateException(e);
      }
      catch (IllegalAccessException e)
      {
        throw new IllegalStateException(e);
      }
      catch (InstantiationException e)
      {
        throw new IllegalStateException(e);
      }
      pageDefinition = new PageDefinition(this, node, path.substring(path.lastIndexOf('.') + 1));
      _pageDefinitions.put(path, pageDefinition);
    }
    return pageDefinition;
  }

  static JDevXmlContext context(XMLSourceNode node)
  {
    return XMLSourceNode.getXmlContext(Context.newIdeContext(node));
  }

  /**
   * The document element, made with the name (and an XML declaration) when the document is empty.
   */
  static Element root(XmlModel model, String name)
  {
    Document document = model.getDocument();
    if (document.getDocumentElement() == null)
    {
      model.setXmlDeclarationInfo(new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0, "UTF-8", null));
      document.appendChild(document.createElementNS(null, name));
    }
    return document.getDocumentElement();
  }

  static Element child(Element parent, String name)
  {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getLocalName()))
        return (Element)child;
    }
    return null;
  }

  /**
   * The first child element whose attribute has the value, or null.
   */
  static Element childWithAttribute(Element parent, String name, String value)
  {
    if (value == null)
      return null;
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE && value.equals(DomUtils.getAttributeNS((Element)child, null, name)))
        return (Element)child;
    }
    return null;
  }

  static void save(XMLSourceNode node)
  {
    try
    {
      node.save();
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  private Element _findPage(String section, String key, String value)
  {
    Element root = _model().getDocument().getDocumentElement();
    Element parent = (root == null) ? null : child(root, section);
    return (parent == null) ? null : childWithAttribute(parent, key, value);
  }

  private Element _findOrCreateSection(String name)
  {
    Element root = root(_model(), "application");
    Element section = child(root, name);
    if (section == null)
      section = (Element)root.appendChild(root.getOwnerDocument().createElementNS(null, name));
    return section;
  }

  private XmlModel _model()
  {
    return context(_node).getModel();
  }

  private final XMLSourceNode _node;
  private final Map<String, PageDefinition> _pageDefinitions = new HashMap<String, PageDefinition>();
}
