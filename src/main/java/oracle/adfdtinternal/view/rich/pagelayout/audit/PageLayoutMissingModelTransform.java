/*
 * Quick fix for a pageTemplate element that has no value binding. It matches the element's view id
 * to a registered template info, whose page definition usage supplies the path for a new nested
 * usage. The current page's own usage and page definition are found or created first, so the fix
 * also works on a page that had no bindings yet. The nested usage is added under a transaction,
 * and the element's value attribute is then set from the usage's id.
 */
package oracle.adfdtinternal.view.rich.pagelayout.audit;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.utils.JDevBindingUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformAdapter;
import oracle.jdeveloper.audit.xml.XmlTransformContext;

import org.w3c.dom.Element;

public class PageLayoutMissingModelTransform extends Transform
{
  public PageLayoutMissingModelTransform(Localizer localizer)
  {
    super(new XmlTransformAdapter(), "pt-missing-model", localizer);
  }

  public void apply(XmlTransformContext ctx, Element pageTemplate) throws Exception
  {
    XMLSourceNode node = (XMLSourceNode)ctx.getNode();
    JDevXmlContext xmlContext =
        XMLSourceNode.getXmlContext(ctx.getIdeContext());

    String path =
        DynamicPageTemplateUtils.getViewIdFromPageTemplate(xmlContext, pageTemplate);
    
    if (path == null)
      return;
    
    // get the ptInfo from the path
    IPageTemplateInfo ptInfo = null;
    
    Collection pageLayoutInfos =
      PageLayoutRegistry.getInstance(ctx.getProject()).getPageLayoutInfos();
      
    // Searches linearly for the first registered template whose path equals the view id; if none
    // matches, ptInfo stays null.
    Iterator ptItor = pageLayoutInfos.iterator();
    
    while(ptItor.hasNext())
    {
      IPageTemplateInfo samplePTInfo = (IPageTemplateInfo)ptItor.next();
      if (path.equals(samplePTInfo.getTemplatePath()))
      {
        ptInfo = samplePTInfo;
        break;
      }
    }
      
    
    Application application =
        PageTemplateUtils.findCpxApplication(ctx.getProject());
    
    // The page's usage is keyed by this file's URL and is created if the application has none for
    // it.
    PageDefinitionUsage pdUsage =
        PageDefinitionManager.findOrCreatePageDefinitionUsage(application, ctx.getProject(),
                                                              ctx.getModelAdapter().getURL());
    JDevBindingUtils.setupPageDefinitionMappings(pdUsage, application,
                                                 ctx.getIdeContext());


    final PageDefinition masterBindingContainer = pdUsage.findOrCreatePageDefinition();

    final PageDefinitionUsage pageTemplateRealPageDefUsage =
      PageTemplateUtils.getPageDefinitionUsageFromTemplateInfo(ctx.getProject(),ptInfo);
    
    final PageDefinitionUsage pageTemplatePageDefUsage = masterBindingContainer.createPageDefinitionUsage();
    
    // The nested usage takes the element's id. A missing or empty id falls back to
    // "pageTemplateBinding".
    String id = pageTemplate.getAttributeNS(null, "id");
    if (id == null || "".equals(id))
      id = "pageTemplateBinding";

    // If setting the path or id fails, the exception is logged and the steps below still run.
    try
    {
      pageTemplatePageDefUsage.setPath(pageTemplateRealPageDefUsage.getPath());
      pageTemplatePageDefUsage.setId(id);
    } catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
    
    if (pageTemplatePageDefUsage != null)
    {
      Task addNestedRegionTask = new Task()
      {
        public void run()
        {
          masterBindingContainer.addNestedContainer(pageTemplatePageDefUsage);
        }
      };
      // The nested container is added by a task run through the page definition's transaction
      // manager, so the model change happens inside its transaction.
      masterBindingContainer.getTransactionManager().runTaskUnderTransaction("add nested region", addNestedRegionTask);
            
      // The expression is built from the same id given to the nested usage, so the attribute and
      // the usage match.
      pageTemplate.setAttributeNS(null, "value", JSFExpressionUtils.createBaseExpression(id));
    }
  }

  private static final Logger _LOGGER =
    Logger.getLogger(PageLayoutMissingModelTransform.class.getName());
}
