/*
 * Represents a URL reference to a page template definition and keeps the project's template
 * registries in step when that reference is renamed. getValueFromId turns a URL-declaration id
 * into a project-normalized region definition path. updateReferenceImpl lets the superclass do the
 * update first. On an OK result, it finds the registry entry whose template path equals the old
 * value and sets that entry's path to the new normalized value. It uses the page layout registry
 * or the component registry depending on the IDE document's type.
 */
package oracle.adfdtinternal.view.rich.pagelayout.dependency;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.addin.DeclarativeCompMetadataNode;
import oracle.adfdtinternal.view.rich.pagelayout.addin.PageTemplateMetadataNode;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.dependency.url.UrlReference;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.dependency.CommandResult;
import oracle.bali.xml.model.dependency.DependencyContext;
import oracle.bali.xml.model.dependency.ValueInfo;
import oracle.ide.dependency.URLDeclarationProvider;
import oracle.ide.model.Project;
import oracle.javatools.status.Severity;

import org.w3c.dom.Node;

public class PageTemplateReference
      extends UrlReference
{
  public PageTemplateReference(XmlContext xmlContext,
                               Node node,
                               int start,
                               int end,
                               URL url)
  {
    super(xmlContext, node, start, end, url);
  }

  /**
   * Returns null unless id is non-null, is a URL declaration and resolves to a URL.
   */
  protected String getValueFromId(DependencyContext context,
                                  String id)
  {
    String value = null;
    if (id != null && URLDeclarationProvider.isURLDeclaration(id))
    {
      URL url = URLDeclarationProvider.getURL(id);
      if (url != null)
      {
        // The context's XmlContext is cast to JDevXmlContext to reach the project used for
        // normalization.
        Project project =
          ((JDevXmlContext)getXmlContext(context)).getProject();

        value = PageTemplateUtils.normalizeRegionDefinitionUrl(project, url);
      }
    }

    return value;
  }

  @Override
  protected CommandResult updateReferenceImpl(DependencyContext context, ValueInfo value)
  {
    // Capture the old value before the reference is updated.
    String oldValue = getValue(context);

    CommandResult result = super.updateReferenceImpl(context, value);
    // Registries are touched only when the superclass reports OK severity. Any other result is
    // returned unchanged.
    if (result.getResult() == Severity.OK)
    {
      JDevXmlContext xmlCxt = (JDevXmlContext)getXmlContext(context);
      XMLSourceNode node = xmlCxt.getIdeDocument();
      IPageTemplateInfo info = null;
      if (node instanceof PageTemplateMetadataNode)
      {
        PageLayoutRegistry registry = PageLayoutRegistry.getInstance(xmlCxt.getProject());

        // The old value is trimmed before matching, because _getInfoBasedOnPath compares paths
        // with exact equality.
        info =_getInfoBasedOnPath(oldValue.trim(),
                                  registry.getPageLayoutInfos());
      }
      else if (node instanceof DeclarativeCompMetadataNode)
      {
        ComponentRegistry registry = ComponentRegistry.getInstance(xmlCxt.getProject());

        info =_getInfoBasedOnPath(oldValue.trim(),
                                  registry.getComponentInfos());
      }

      // Update the template path.
      if (info != null)
      {
        // The new id goes through getValueFromId. If it is not a URL declaration or yields no URL,
        // the template path is set to null.
        info.setTemplatePath(getValueFromId(context, value.getNewValue()));
      }
    }

    return result;
  }

  /**
   * Scans linearly and returns the first info whose template path equals path exactly, case
   * included. It returns null for a null collection or when nothing matches.
   */
  private IPageTemplateInfo _getInfoBasedOnPath(String path,
                                                Collection infos)
  {
    if (infos == null)
      return null;

    for (Iterator iterator = infos.iterator(); iterator.hasNext(); )
    {
      IPageTemplateInfo info =
        (IPageTemplateInfo)iterator.next();
      if (path.equals(info.getTemplatePath()))
      {
        return info;
      }
    }
    return null;
  }
}
