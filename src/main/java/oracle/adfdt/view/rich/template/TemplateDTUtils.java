package oracle.adfdt.view.rich.template;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.utils.JDevBindingUtils;
import oracle.adfdt.view.rich.binding.util.ADFDatabindingUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutFacetDefinitionInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.design.DTEManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Static helpers for looking up page templates at design time and for applying a template to a
 * JSPX page.
 */
public final class TemplateDTUtils 
{
  
	private static final Logger                  _LOGGER       = 
    Logger.getLogger(TemplateDTUtils.class.getName());

  /**
   * Given a pageTemplate XML element extract the PageTemplateInfo object
   * representing the pageTemplate.
   * If there is no PageLayoutInfo for the pageTemplate then returns null.
   * 
   * @param xmlContext
   * @param ptElem xml element for the pageTemplate
   */
  public static final PageTemplateInfo getPageTemplate(
    JDevXmlContext xmlContext, 
    Element ptElem)
  {
    // check for the presence of the pageTemplate element
    if ( !PageLayoutConstants.PAGETEMPLATE_TAGNAME.equals(
          DomUtils.getLocalName(ptElem)) ||
         !"http://xmlns.oracle.com/adf/faces/rich".equals(ptElem.getNamespaceURI()) )
    {
      // Both the local name and the rich faces namespace must match. Any other element throws
      // rather than returning null.
      throw new IllegalArgumentException(
        "Element is not a pageTemplate element");      
    }
    Context ideContext = JDevXmlContext.createContext(xmlContext);
    
    // A null path means the view id could not be resolved, so no registry lookup is made.
    String ptPath = 
      DynamicPageTemplateUtils.getViewIdFromPageTemplate(xmlContext, ptElem);
    
    if ( ptPath == null )
    {
      return null;
    }
    
    Collection<PageTemplateInfo> pts = 
      PageLayoutRegistry.getInstance(ideContext.getProject()).getPageLayoutInfos();
    if ( pts == null )
    {
      return null;
    }
    for (PageTemplateInfo pt: pts )
    {
      // The first registered template whose path exactly equals the view id wins; paths are not
      // normalised.
      if ( ptPath.equals(pt.getTemplatePath()) )
      {      
        return pt;
      }
    }

    return null;
  }

  /**
   * Given a pageTemplate XML element extract the PageTemplateInfo object
   * representing the pageTemplate.
   * If there is no PageLayoutInfo for the pageTemplate then returns null.
   * 
   * @param project
   * @param ptElem xml element for the pageTemplate
   * @deprecated pass XmlContext
   */
  @Deprecated
  public static final PageTemplateInfo getPageTemplate(
    Project project, 
    Element ptElem)
  {
    // check for the presence of the pageTemplate element
    if ( !PageLayoutConstants.PAGETEMPLATE_TAGNAME.equals(
            DomUtils.getLocalName(ptElem)) ||
         !"http://xmlns.oracle.com/adf/faces/rich".equals(ptElem.getNamespaceURI()) )
    {
      throw new IllegalArgumentException("Element is not a pageTemplate element");
    }
    
    // Per DOM, a missing attribute yields an empty string, so the empty check is the usual
    // not-found case.
    String ptPath = ptElem.getAttributeNS(
                      null, PageLayoutConstants.PAGETEMPLATE_ATTR_VIEWID);
    if ( ptPath == null || "".equals(ptPath) )
    {
      return null;
    }
    Collection<PageTemplateInfo> pts = 
      PageLayoutRegistry.getInstance(project).getPageLayoutInfos();
    if ( pts == null )
    {
      return null;
    }
    for (PageTemplateInfo pt: pts )
    {
      if ( ptPath.equals(pt.getTemplatePath()) )
      {
        return pt;
      }
    }

    return null;
  }
  
  /**
   * Returns the page template xml context for a local page template, or null
   * if no source node is found for it. Throws IllegalArgumentException for
   * page templates that are not local.
   * @param project
   * @param ptInfo
   */
  public static XmlContext getXmlContextForPageTemplate(
    Project project, 
    PageTemplateInfo ptInfo)
  {
    // Only local templates are looked up as source nodes in the project; any other template
    // throws.
    if (!ptInfo.isLocal())
    {
      throw new IllegalArgumentException(
        "Context can only be retrieved for local page templates.");
    }
    
    JspSourceNode pageTemplateNode = 
      PageTemplateUtils.getJspSourceNodeForUrl(project, ptInfo.getTemplatePath());
    if (pageTemplateNode == null)
    {
      return null;
    }
    
    Context newCtx = Context.newIdeContext(pageTemplateNode);
    // The project is set explicitly so the XML context resolves against the caller's project.
    newCtx.setProject(project);
    return JspSourceNode.getXmlContext(newCtx);
  }

  /**
   * Return a Collection of PageTemplateInfo objects
   * @param project  current Project
   */
  public static final Collection<PageTemplateInfo> getPageTemplates(
                                                      Project project)
  {
    return PageLayoutRegistry.getInstance(project).getPageLayoutInfos();
  }
  
  /**
   * Adds the pageTemplate wrapper to the JSPX page
   * @param xmlContext
   * @param ptInfo
   */
  public static final void applyPageTemplate(JDevXmlContext xmlContext,
                                                         PageTemplateInfo ptInfo)
  {
    // get the JDeveloper context
    Context context = xmlContext.createContext();
    Project project = context.getProject();
    final String viewId = ptInfo.getTemplatePath(); 
    String pageTemplateBindingIdTemp = null;
    
    // stop the web app auto restart while the project and bindings are
    // configured; it is resumed in the finally block
    DTEManager.getInstance().stopWebAppAutoRestart(project);
    // Everything after stopping auto restart is in this try, so the finally block restarts it even
    // if a configuration step throws.
    try
    {
      // add the tag library to the project if its grammar is not present
      if (!JDevBindingUtils.containsGrammarForNamespace(xmlContext, 
                               "http://xmlns.oracle.com/adf/faces/rich"))
      {
        JspLibrary lib = 
            JSPTagUtils.getJspLibraryByURI("http://xmlns.oracle.com/adf/faces/rich");
        if (lib != null)
        {
          JSPTagUtils.updateProjectWithTagLibrary(lib, context.getProject());
        }  
      }
      // Find the PageDefinition associated with the pageTemplate
      
      PageDefinitionUsage pageTemplateRealPageDefUsage = 
          PageTemplateUtils.getPageDefinitionUsageFromTemplateInfo(project,
                                                                       ptInfo);
      
      // if there is a pageDefinition associated with the pageTemplate then do some adjustments.
      if (pageTemplateRealPageDefUsage != null)
      {
                                  
        FacesDesignTimeContext facesDtContext = 
          ADFDatabindingUtils.createFacesDesignTimeContext(xmlContext);
        Application application = facesDtContext.findOrCreateApplication();

        if (application != null)
        {
          // find or create the page definition Usage representing the
          // jspx page
          PageDefinitionUsage pdUsage = 
            PageDefinitionManager.findOrCreatePageDefinitionUsage(application, 
                                                                  context.getProject(), 
                                                                  context.getNode().getURL());
          JDevBindingUtils.setupPageDefinitionMappings(pdUsage, 
                                                       application, 
                                                       context);

          PageDefinition masterBindingContainer = 
            pdUsage.findOrCreatePageDefinition();                                                                   
          PageDefinitionUsage pageTemplatePageDefUsage = 
                masterBindingContainer.createPageDefinitionUsage();
          
          // The id is assigned before the try, so it stays set even when configuring the usage
          // below fails, and the page still gets a value expression for it.
          pageTemplateBindingIdTemp = PageLayoutConstants.REGION_BINDING_DEFAULT_ID;
          try
          {
            pageTemplatePageDefUsage.setPath(pageTemplateRealPageDefUsage.getPath());
            pageTemplatePageDefUsage.setId(pageTemplateBindingIdTemp);
            
            pageTemplatePageDefUsage.setAttribute("Refresh", "ifNeeded");
          }
          catch(Exception e)
          {
            // A failure here is only logged; the usage is still nested below.
            _LOGGER.log(Level.SEVERE,e.getMessage(),e);
          }
          
          // Create a task that will nest the pageTemplate binding 
          // within the current pageDefinition
          if (pageTemplatePageDefUsage != null)
          {
            Task addNestedRegionTask = new Task()
            {
              public void run()
              {
                // Add the current binding (pageTemplate) as a nested binding 
                // of the parent binding.
                masterBindingContainer.addNestedContainer(pageTemplatePageDefUsage);
              }
            };
            // Nesting is done through the binding container's transaction manager, not the XML
            // model transaction further down.
            masterBindingContainer.getTransactionManager().runTaskUnderTransaction("add nesting pageTemplate binding",
                                                                                         addNestedRegionTask);
          }
        
          facesDtContext.setupEnvironmentForADFModelController();
          facesDtContext.setupEnvironmentForView();
          facesDtContext.setupApplication(application);
        }
      }
      
      // enable jar resource support for page templates that are not local
      if (!ptInfo.isLocal())
      {
        // Non-local templates are served from jars, so jar resource support must be on.
        ADFDatabindingUtils.enableJarResourceSupport(project);
      }
      
      // Runs last, after the tag library and bindings are set up and while auto restart is still
      // stopped.
      ptInfo.configureProject(project);
         
    }
    finally
    {
      DTEManager.getInstance().startWebAppAutoRestart(project);
    }
    // Copied into a final local so the anonymous task can read it. It stays null when the template
    // has no page definition or no application was found, and then no value attribute is written.
    final String pageTemplateBindingId = pageTemplateBindingIdTemp;
    // The markup edit runs as one named transaction on the page model, after auto restart has
    // resumed.
    new FixedNameTransactionTask("Configure page template")
      {
        protected void performTask(AbstractModel model) throws XmlCommitException
        {
          Document document = model.getDocument();
          Element  root = document.getDocumentElement();
          TreeTraversal traversal = model.getTreeTraversal();
          
          // search for the jsf:view element
          QualifiedName fViewQName = 
            QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "view");
          // This is null when the page has no f:view; the template then goes straight under the
          // document root.
          Element fView = XMLUtils.findFirstElement(traversal, root, fViewQName);
      
          //create the pageTemplate DOM element
          Element afPageLayout = document.createElementNS(
            "http://xmlns.oracle.com/adf/faces/rich", 
            PageLayoutConstants.PAGETEMPLATE_TAGNAME);

          // set with the view id           
          afPageLayout.setAttributeNS(null, 
            PageLayoutConstants.PAGETEMPLATE_ATTR_VIEWID, viewId);

          // transfer the facets        
          Collection<PageLayoutFacetDefinitionInfo> ptFacets = ptInfo.getFacets();
          // Adds one empty f:facet per defined facet, named after it, in the order getFacets
          // returns them.
          for (PageLayoutFacetDefinitionInfo ptFacet : ptFacets)
          {
            Element ptFacetElem = document.createElementNS("http://java.sun.com/jsf/core", "facet");
            ptFacetElem.setAttributeNS(null, "name", ptFacet.getName());
            afPageLayout.appendChild(ptFacetElem);
          }
          
          // Set the value attribute if a pageTemplate binding was created
          if (pageTemplateBindingId != null )
          {
            afPageLayout.setAttributeNS(null, 
              PageLayoutConstants.REGION_ATTR_REGION_VALUE, 
              JSFExpressionUtils.createBaseExpression(pageTemplateBindingId));
          }
          
          
          // insert the new element at the correct location
          if (fView != null)
          {
            //remove any children
            NodeList childNodes = fView.getChildNodes();
            // Removal runs backwards because a DOM NodeList is live; removing while counting
            // forward would shift later nodes down and skip every other one.
            for (int i = childNodes.getLength() - 1; i >= 0; i--)
            {
              // The existing f:view content is discarded, not moved into the new template facets.
              fView.removeChild(childNodes.item(i));
            }
            
            Element afDocument = 
              document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", 
              "document");
            
            // check for form, if not then add a form
            if (!ptInfo.containsForm()) 
            {
              // A form is added only when the template has none, so the page never nests two
              // forms.
              Element afForm = 
                document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", 
                                         "form");
              afForm.appendChild(afPageLayout);
              afDocument.appendChild(afForm);            
            }
            else
            {
              afDocument.appendChild(afPageLayout);
            }
            DomPosition insideRoot = DomPositionFactory.inside(fView);
            model.insertNode(afDocument, insideRoot);
          }
          else
          {            
            // just add to the root, no form is added
            model.getBaseModel().fixPrefixes(root, afPageLayout);
            // This branch creates no af:document or af:form. Prefixes are fixed first so the new
            // element carries a prefix declared on the root.
            root.appendChild(afPageLayout);
          }
          // Selection is cleared because it may point at nodes just removed from f:view.
          model.getSelection().clear();
        }  // end method : performTask()
      // execute task in current model 
      }.run(xmlContext.getModel()); 
   }

}
