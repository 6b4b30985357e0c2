package oracle.adfdtinternal.view.rich.pagelayout.addin;

import java.util.Collection;
import java.util.Iterator;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Listens for changes to page template or declarative component definitions, and invalidates any 
 * of the project's template or component caches that have been affected by the modification.
 */
public class ComponentModelListener extends XmlModelAdapter
{
  /**
   * Fixed at construction: true checks the component registry, false checks the page layout
   * (template) registry.
   */
  boolean _isComponent;
  public ComponentModelListener( boolean isComponent)
  {
    _isComponent = isComponent;
  }
  @Override
  public void modelChanged(XmlModelEvent event)
  {
    // Only react if the tree has been changed
    if (!event.isDomTreeChanged())
    {
      return;
    }

    AbstractModel model = event.getModel();
    Document doc = model.getDocument();
    TreeTraversal modelTraversal = model.getTreeTraversal();
    // Only documents containing a "component" element in this namespace are compared against the
    // caches.
    QualifiedName componentQName = QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich/component", "component");
    Element componentRoot =
      XMLUtils.findFirstElement(modelTraversal, doc.getDocumentElement(),
                                componentQName);
    // Without that element there is nothing to compare, so every cache is left as it is.
    if (componentRoot == null)
      return;
    // The cast relies on the setup hook, which attaches this listener only for JDevXmlContext
    // instances.
    JDevXmlContext xmlContext = (JDevXmlContext)model.getContext();
    if (_isComponent)
      _invalidateComponentCache(xmlContext, componentRoot);
    else
      _invalidateTemplateCache(xmlContext, componentRoot);
  }

  /**
 * Invalidates page template caches if the component definition no longer matches 
 * what's in the cache.
 */
  protected void _invalidateTemplateCache(JDevXmlContext context,
                                          Element component)
  {
    Project project = context.getProject();
    XMLSourceNode node = context.getIdeDocument();
    // Normalized so that exact string equality with each registry entry's template path can match
    // this document.
    String path =
      PageTemplateUtils.normalizeRegionDefinitionUrl(project, node.getURL());

    PageLayoutRegistry regRegistry = PageLayoutRegistry.getInstance(project);
    Collection pageTemplateInfos = regRegistry.getPageLayoutInfos();
    // Listeners are notified once after the walk, and only if at least one entry was invalidated.
    boolean updated = false;
    // Walk all the page templates and invalidate them if they match the updated definitions
    for ( Iterator pageTemplateItor = pageTemplateInfos.iterator(); pageTemplateItor.hasNext();)
    {
      IPageTemplateInfo testInfo = (IPageTemplateInfo)pageTemplateItor.next();
      String testPath = testInfo.getTemplatePath();
      if (testPath.equals(path))
      {
        // Only invalidate if the contents have changed
        if (!testInfo.isUpToDate(component))
        {
          // Entries are invalidated only when they match this path and are no longer up to date
          // with the changed element.
          testInfo.invalidate();
          updated = true;
        }
      }
    }
    if (updated)
      regRegistry.pageLayoutInfoUpdated();
  }

  /**
     * Invalidates component caches if the component definition no longer matches 
     * what's in the cache.
     */
  protected void _invalidateComponentCache(JDevXmlContext context,
                                           Element component)
  {
    Project project = context.getProject();
    XMLSourceNode node = context.getIdeDocument();
    String path =
      PageTemplateUtils.normalizeRegionDefinitionUrl(project, node.getURL());
    ComponentRegistry regRegistry = ComponentRegistry.getInstance(project);
    Collection componentInfos = regRegistry.getComponentInfos();
    boolean updated = false;
    // Walk all the components and invalidate them if they match the updated definitions
    for ( Iterator componentItor = componentInfos.iterator(); componentItor.hasNext(); )
    {
      // Component registry entries are handled through the same IPageTemplateInfo contract as page
      // templates.
      IPageTemplateInfo testInfo = (IPageTemplateInfo)componentItor.next();
      String testPath = testInfo.getTemplatePath();
      if (testPath.equals(path))
      {
        // Only invalidate if the contents have changed
        if (!testInfo.isUpToDate(component))
        {
          testInfo.invalidate();
          updated = true;
        }
      }
    }
    if (updated)
      regRegistry.componentInfoUpdated();
  }
}
