/*
 * Reports the template file that a rich pageTemplate element depends on. The viewId is read
 * through DynamicPageTemplateUtils using the owning model's context and is then resolved to a URL
 * within the project. The URL is returned only if the file exists; any other element, a missing
 * viewId or a missing file gives null.
 */
package oracle.adfdtinternal.view.rich.pagelayout.migration;

import java.net.URL;

import oracle.adfdtinternal.view.rich.dependency.URLDependencyProvider;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Element;

public class PageTemplateURLDependencyProvider extends URLDependencyProvider
{
  public URL getDependencyURL(
    Project project,
    AbstractModel owningModel,
    Element elem)
  {
    if ("http://xmlns.oracle.com/adf/faces/rich".equals(elem.getNamespaceURI()) && 
        "pageTemplate".equals(elem.getLocalName()))
    {
      // The cast requires the owning model's context to be a JDevXmlContext; any other context
      // type throws ClassCastException.
      JDevXmlContext xmlContext = (JDevXmlContext)owningModel.getContext();
      String viewId = DynamicPageTemplateUtils.getViewIdFromPageTemplate(xmlContext, 
                                                                         elem);
      if (viewId == null)
        return null;
      
      URL url = PageTemplateUtils.findPageTemplateURL(project, viewId);
      if (url != null && URLFileSystem.exists(url))
      {
        return url;
      }
    }
    return null;
  }
}
