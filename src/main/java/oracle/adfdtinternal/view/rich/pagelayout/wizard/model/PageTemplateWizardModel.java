/*
 * Carries wizard state for creating an ADF page template: beyond the component wizard state it
 * holds the base template, the chosen quick start layout and the layout configuration.
 * createDocumentFileBuilder returns a builder that writes a .jspx file from generated source and,
 * once the file node exists, calls pageTemplateNodeCreated. That method reads the wizard model
 * back from the builder namespace and then, in order, writes the template metadata, appends the
 * layout, cleans up the configuration, optionally sets up a page definition with parameter
 * bindings, and registers the template in the project metadata. Failing to write the metadata or
 * the registry throws RuntimeException.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.model;

import java.util.Collection;
import java.util.Iterator;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.addin.PageTemplateMetadataNode;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutModelParameterInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateCreateUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.quickstart.LayoutConfiguration;
import oracle.jdeveloper.webapp.quickstart.config.Layout;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PageTemplateWizardModel extends ComponentWizardModel 
{
  public PageTemplateWizardModel(Context ctx)
  {
    super(ctx);
  }

  public boolean getModelEnabled()
  {
    return true;
  }

  public String getBaseTemplate()
  {
    return _baseTemplate;
  }

  public void setBaseTemplate(String baseTemplate)
  {
    _baseTemplate = baseTemplate;
  }

  public Layout getLayout()
  {
    return _layout;
  }

  public void setLayout(Layout layout)
  {
    _layout = layout;
  }


  public LayoutConfiguration getQuickStartManager()
  {
    return _configuration;
  }

  public void setQuickStartManager(LayoutConfiguration configuration)
  {
    _configuration = configuration;
  }


  /**
   * The builder gets this wizard's namespace; pageTemplateNodeCreated later looks up the wizard
   * model in it under component-wizard-model, so that entry must hold this model when the file is
   * built.
   */
  public AbstractJspFileBuilderModel createDocumentFileBuilder(Context ctx)
  {
    return new PageTemplateDocumentFileBuilderModel(ctx, _namespace);
  }

  private static final class PageTemplateDocumentFileBuilderModel extends AbstractJspFileBuilderModel
  {
    private PageTemplateDocumentFileBuilderModel(Context ctx, Namespace namespace)
    {
      // New files default to .jspx, and both .jsp and .jspx are accepted.
      super(ctx, 
            ".jspx", 
            namespace, 
            null, 
            new String[]{".jsp", ".jspx"});
    }

    public String getFileType()
    {
      return "ADF Page Template";
    }

    public String getBuilderType()
    {
      return "ADF Page Template File";
    }

    protected String getBaseName() 
    { 
      return "templateDef";
    }
    
    /**
     * The parent processing runs first, and only then is the template content written into the new
     * node.
     */
    protected void postProcessNode(TextNode node)
    {
      super.postProcessNode(node);
      PageTemplateWizardModel.pageTemplateNodeCreated(getContext(),
                                                      getNamespace(),
                                                      (JspSourceNode)node);
    }

    /**
     * The generated document uses pageTemplateDef as its root element, the same name later passed
     * to addMetadata.
     */
    protected final String getGeneratedSource(String ianaCharSet)
    {
      return PageTemplateCreateUtils.getGeneratedJspDocumentSource(ianaCharSet, getContext(), "pageTemplateDef");
    }
  }



  private static void pageTemplateNodeCreated(Context ctx, 
                                              Namespace namespace, 
                                              JspSourceNode node)
  {
    // The cast requires that the namespace entry is a PageTemplateWizardModel; the values read
    // here drive everything written below.
    PageTemplateWizardModel wizardModel =
      (PageTemplateWizardModel)namespace.get("component-wizard-model");
    String pageTemplateType           = wizardModel.getPageTemplateName();
    Collection viewParams             = wizardModel.getViewParameters();
    Collection facetDefs              = wizardModel.getFacetDefinitions();
    String baseTemplate               = wizardModel.getBaseTemplate();
    Layout layout                     = wizardModel.getLayout();

    Project project                   = ctx.getProject();

    // jsp file object
    Context createIdeContext = Context.newIdeContext();
    // A fresh IDE context bound to the new node makes getXmlContext return the XML model of the
    // created file, not of the wizard's context.
    createIdeContext.setWorkspace(ctx.getWorkspace());
    createIdeContext.setProject(ctx.getProject());
    createIdeContext.setNode(node);
  

    XmlContext xmlContext = JspSourceNode.getXmlContext(createIdeContext);
    XmlModel model = xmlContext.getModel();

    // Computed once and used both to map the page definition and to key the registry entry, so the
    // two refer to the same path.
    String normalizedJspPath =
      PageTemplateUtils.normalizeRegionDefinitionUrl(project,
                                                     node.getURL());

    // add the page template metadata
    if (!PageTemplateUtils.addMetadata("pageTemplateDef",
                                       node,
                                       pageTemplateType,
                                       null,
                                       null,
                                       viewParams,
                                       facetDefs,
                                       null,
                                       null,
                                       baseTemplate))
    {
      // Throwing here skips all later steps: no layout, no page definition and no registry entry.
      throw new RuntimeException("Could not update page template metadata");
    }

    if (layout != null)
    {
      // Layout insertion runs as a named transaction task on the new file's model, appending to
      // the first pageTemplateDef element found below the root.
      new FixedNameTransactionTask("Adding quick start layout")
        {
          public void performTask(AbstractModel model)
          {
            Document document = model.getDocument();
            Element root = document.getDocumentElement();
            Element pageTemplateDef = 
              XMLUtils.findFirstElement(model.getTreeTraversal(),
                                        root, 
                                        PageLayoutConstants.TEMPLATEDEF_QNAME);
            DocumentFragment layoutFrag = layout.create(model);
            // next is read before appendChild because appending moves lfChild out of the fragment,
            // after which its sibling link no longer points into the fragment and the loop would
            // stop after the first child.
            for (Node lfChild = layoutFrag.getFirstChild(), next; lfChild != null;
                 lfChild = next)
            {
              next = lfChild.getNextSibling();
              // make sure the namespace prefixes of the layout node
              // are valid in the page template before appending it
              model.getBaseModel().fixPrefixes(pageTemplateDef, lfChild);
              pageTemplateDef.appendChild(lfChild);
            }
          }
        }.run(model);
    }


    LayoutConfiguration configuration = wizardModel.getQuickStartManager();
    if (configuration != null)
    {
      // cleanUp runs whenever a configuration was set, even if no layout was chosen.
      configuration.cleanUp();
    }

    // update pagedef
    if (wizardModel.getCreatePageDefinition())
    {
      // The application and the page definition usage for the node URL are found or created, so a
      // rerun reuses existing ones.
      Application application =
        ApplicationManager.findOrCreateApplication(project);

      PageDefinitionUsage pdUsage =
        PageDefinitionManager.findOrCreatePageDefinitionUsage(application, project, node.getURL());

      // we need to set up the associations between the regionDef jsp
      // and the pagedef here and add our parameter bindings
      // to the pagedef
      ADFBindingUtils.setupPageDefinitionMappingsFromPath(pdUsage,
                                                          application,
                                                          normalizedJspPath);
        
      // final so the binding task below can capture it.
      final PageDefinition regionDefBindingContainer =
        pdUsage.findOrCreatePageDefinition();

      final Collection modelParams =
        wizardModel.getModelParameters();

      // A null collection skips the bindings, but the page definition is still created and mapped.
      if (modelParams != null)
      {
        Task addParameterBindingsTask = new Task()
          {
            public void run()
            {
              Iterator modelParamItor = modelParams.iterator();
              while (modelParamItor.hasNext())
              {
                PageLayoutModelParameterInfo param =
                  (PageLayoutModelParameterInfo)modelParamItor.next();
                PageTemplateCreateUtils.setModelParameter(regionDefBindingContainer,
                                                          param.getId(),
                                                          param.getExpression(),
                                                          param.isReadOnly(),
                                                          param.getOptionFlag());
              }
            }
          };

        // The bindings are written under the page definition's own transaction manager, separate
        // from the XML model task used for the layout.
        regionDefBindingContainer.getTransactionManager().runTaskUnderTransaction("add page template param bindings", 
                                                                                  addParameterBindingsTask);
      }
    }


    // add the new page template to the metadata registry
    if (!PageTemplateUtils.addToProjectMetadata(
           project,
           normalizedJspPath,
           PageTemplateMetadataNode.class,
           "http://xmlns.oracle.com/adf/faces/rich/pagetemplate",
           "/META-INF/pagetemplate-metadata.xml",
           "pageTemplateDefs",
           "pagetemplate-jsp-ui-def",
           true))
    {
      throw new RuntimeException("Could not update page template registry");
    }
  }

  /**
   * Set by the wizard pages through the setters; a null layout means nothing is appended, and a
   * null configuration skips cleanUp.
   */
  private String        _baseTemplate;
  private Layout        _layout;
  private LayoutConfiguration _configuration;
}
