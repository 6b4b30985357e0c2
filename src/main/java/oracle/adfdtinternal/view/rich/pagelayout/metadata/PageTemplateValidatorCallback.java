/*
 * Checks JSF page markup: each rich-namespace pageTemplate element is matched by its viewId
 * against the page layout registry of the IDE's active project, and one error is reported for
 * every required view parameter that no nested JSF core attribute element names. Work happens only
 * in validateElement; the document and attribute hooks are empty, so the callback acts per
 * element. The template lookup uses Ide.getActiveProject at validation time rather than anything
 * taken from the element's document.
 */
package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.adfdtinternal.view.rich.pagelayout.resource.TemplateResources;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.BaseValidatorCallback;
import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;

/**
 * Creates error markers in JSF page files for missing required attributes
 */
public class PageTemplateValidatorCallback extends BaseValidatorCallback
{
    /**
     * Only elements whose namespace is the rich faces URI and whose local name is pageTemplate are
     * checked; every other element returns without reporting anything.
     */
    public void validateElement(Element element, ErrorHandler errorHandler)
    {     
        if ("http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()))
        {
            if ("pageTemplate".equals(element.getLocalName()))
            {
                String viewId = element.getAttributeNS(null, "viewId");
                // A null result means an empty viewId, no active project, or no registered
                // template with that path; in each case the element is skipped, so an unknown
                // template produces no errors.
                IPageTemplateInfo info = _getTemplateInfo(viewId);
                if (info != null)
                {
                    // Get the attributes on this element in order to verify if the View Parameters have values
                    Collection<String> attrs = new ArrayList();
                    // getElementsByTagNameNS searches all descendants, not only direct children,
                    // so an attribute element nested deeper inside the template usage still counts
                    // as supplying a parameter.
                    NodeList attributes = element.getElementsByTagNameNS("http://java.sun.com/jsf/core", 
                                                                         "attribute");
                    for (int i=0; i < attributes.getLength(); i++)
                    {
                        Element attr = (Element)attributes.item(i);
                        String attrName = attr.getAttributeNS(null, "name");
                        // must have a name value
                        if (attrName != null && !"".equals(attrName))
                        {
                            attrs.add(attrName);
                        }
                    }
                    Iterator viewParamItor = info.getParameters().iterator();
                    while (viewParamItor.hasNext())
                    {                        
                        PageLayoutViewParameterInfo param = 
                                            (PageLayoutViewParameterInfo)viewParamItor.next();
                        // Example: required parameters title and header with a single attribute
                        // named title gives exactly one error, for header; optional parameters are
                        // never reported.
                        if (param.getRequired() && !attrs.contains(param.getName()))
                        {
                            String errorMsg = 
                                TemplateResources.getResource("ATTR_REQUIRED_ERROR");
                            // The parameter name is substituted into the localized
                            // ATTR_REQUIRED_ERROR pattern, and the error is attached to the
                            // pageTemplate element rather than to any attribute.
                            errorMsg = FastMessageFormat.formatMessage(errorMsg, 
                                                                    param.getName());
                            error(errorHandler,
                                  23,
                                  errorMsg,                        
                                  element);
                        }
                    }
                    
                }
            }
        }
    }

    public void validateDocument(Document document, ErrorHandler errorHandler)
    {
        // nothing to do
    }

    public void validateAttribute(Attr attribute, ErrorHandler errorHandler)
    {
        // nothing to do
    }
    
    /**
     * Returns null for a null or empty viewId, or when no project is active; otherwise scans the
     * registry in order and returns the first template whose path equals the viewId exactly, using
     * case-sensitive string equality.
     */
    private IPageTemplateInfo _getTemplateInfo(String viewId)
    {
        IPageTemplateInfo info = null;
        if (viewId == null || "".equals(viewId))
        {
            return info;
        }
        Project project = Ide.getActiveProject();
        if (project != null)
        {
            PageLayoutRegistry registry = PageLayoutRegistry.getInstance(project);
            Iterator itr_p = registry.getPageLayoutInfos().iterator();   
            while (itr_p.hasNext())
            {
                IPageTemplateInfo curr = (IPageTemplateInfo)itr_p.next();
                
                if (viewId.equals(curr.getTemplatePath()))
                {
                    info = curr;
                    break;
                }
            }
        }
        return info;
    }
}
