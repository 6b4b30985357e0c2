/*
 * Serves as ModuleDelegation's page template fallback by passing the context and template element
 * straight to DynamicPageTemplateUtils for the view id. It holds no state, so the one instance
 * PageLayoutAddin registers can serve every call.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin.plugin;

import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.adfdtinternal.view.rich.renderer.ModuleDelegation;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;

/**
 * PageTemplateFallbackProvider used to get the viewId
 * attribute from the pagetemplate xml files
 * */
public class PageTemplateViewIdProvider 
  implements ModuleDelegation.PageTemplateFallbackProvider
{
    public PageTemplateViewIdProvider()
    {
    }

    public String getViewId(JDevXmlContext xmlContext, Element ptElem)
    {
      return DynamicPageTemplateUtils.getViewIdFromPageTemplate(
        xmlContext, ptElem);
    }

}
