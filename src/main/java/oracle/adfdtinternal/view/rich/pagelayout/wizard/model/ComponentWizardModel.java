/*
 * Collects the choices made in the Declarative Component wizard and creates the component's JSPX
 * document from them. Some choices start from saved values: the page-definition flag comes from
 * the IDE cache, and the tag namespace and taglib URI come from project properties.
 * commitWizardState writes them back to the same places. The model registers itself in a Namespace
 * that it shares with a nested file builder. After the builder creates the document, a static
 * callback looks the model up through that namespace, optionally generates a component class,
 * writes component metadata into the node and registers the page in the project's declarative
 * component metadata. getFinishTasks supplies project-setup runnables for the wizard to run.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.addin.DeclarativeCompMetadataNode;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.ComponentWizard;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateCreateUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.TextNode;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.webapp.WebappArb;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ClassGenerator;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;

/**
 * Business delegate for the Declarative Component wizard.
 */
public class ComponentWizardModel implements BaliWizardState
{
  public ComponentWizardModel(Context ctx)
  {
    // The model is stored in the namespace before the builder is created at the end of the
    // constructor, because componentNodeCreated finds the model only through this key.
    _context = ctx;
    _namespace = new Namespace();
    _namespace.put(COMPONENT_WIZARD_MODEL_KEY, this);

    DTCache dtcache = Ide.getDTCache();
    // Defaults to false when no cached value exists.
    _createPageDefinition = 
      dtcache.getBoolean(LAST_PAGE_DEF_PREF, false);

    Project project = _context.getProject();
    // A project with no saved namespace gets "component"; the taglib URI below has no default and
    // may stay null.
    _componentNS = project.getProperty(LAST_TAG_NS_PREF);
    if (_componentNS == null)
      _componentNS = "component";

    _taglibURI = project.getProperty(LAST_TAGLIB_URI_PREF);


    // This runs last, so the builder receives a namespace that already holds this model.
    _documentFileBuilder = createDocumentFileBuilder(ctx);
  }
  
  public boolean getModelEnabled()
  {
    return false;  // always disabled
  }

  public AbstractJspFileBuilderModel createDocumentFileBuilder(Context ctx)
  {
    // The builder shares this model's namespace, which is how the static node callback reaches the
    // wizard state.
    return new ComponentDocumentFileBuilderModel(ctx, _namespace);
  }

  public String getPageTemplateName()
  {
    return _pageTemplateName;
  }

  public void setPageTemplateName(String pageTemplateName)
  {
    _pageTemplateName = pageTemplateName;
  }

  public String getComponentNS()
  {
    return _componentNS;
  }

  public void setComponentNS(String componentNS)
  {
    _componentNS = componentNS;
  }

  public String getComponentClass()
  {
    return _componentClass;
  }

  public void setComponentClass(String componentClass)
  {
    _componentClass = componentClass;
  }
  
  public String getTagLibURI()
  {
    return _taglibURI;
  }

  public void setTagLibURI(String taglibURI)
  {
    _taglibURI = taglibURI;
  }

  public Collection getViewParameters()
  {
    return _viewParameters;
  }

  public void setViewParameters(Collection viewParameters)
  {
    _viewParameters = viewParameters;
  }

  public Collection getModelParameters()
  {
    return _modelParameters;
  }

  public void setModelParameters(Collection modelParameters)
  {
    _modelParameters = modelParameters;
  }

  public Collection getFacetDefinitions()
  {
    return _facetDefinitions;
  }

  public void setFacetDefinitions(Collection facetDefinitions)
  {
    _facetDefinitions = facetDefinitions;
  }

  public Collection <ComponentMethodInfo> getMethods()
  {
    return _methods;
  }

  public void setMethods(Collection <ComponentMethodInfo> methods)
  {
    _methods = methods;
  }

  public boolean getCreatePageDefinition()
  {
    // Because getModelEnabled returns false, this is false whatever the stored flag holds, while
    // commitWizardState still saves the raw flag.
    return getModelEnabled() && _createPageDefinition;
  }

  public void setCreatePageDefinition(boolean createPageDef)
  {
    _createPageDefinition = createPageDef;
  }

  public Context getContext()
  {
    return _context;
  }

  /**
   * Creates a new reference to a Tag Library Definition (TLD)
   * in the current project's metadata
   * @param taglibName TLD name
   * @param taglibURI TLD URI
   * @param taglibPrefix TLD Prefix
   */
  public void createNewTLD(String taglibName,
                           String taglibURI,
                           String taglibPrefix)
  {
    Project project = _context.getProject();
    // A false result from addTLDToProjectMetadata becomes a RuntimeException, so the model's
    // taglib URI changes only after the TLD was added.
    if (!PageTemplateUtils.
          addTLDToProjectMetadata(project,
                                  DeclarativeCompMetadataNode.class,
                                  "http://xmlns.oracle.com/adf/faces/rich/declarativecomp",
                                  "/META-INF/declarativecomp-metadata.xml",
                                  "declarativeCompDefs",
                                  taglibName,
                                  taglibURI,
                                  taglibPrefix))
      throw new RuntimeException("Could not create declarative component tag library");

    setTagLibURI(taglibURI);
  }

  public AbstractJspFileBuilderModel getFileBuilderModel()
  {
    return _documentFileBuilder;
  }

  public List getFinishTasks()
  {
    // Builds four tasks in a fixed order: JSP library, technology scope, web.xml, then tag
    // libraries. Each runnable captures the final project and does nothing until the wizard runs
    // it.
    ArrayList taskList = new ArrayList();
    final Project project = _context.getProject();

    // need JSP library
    taskList.add(new ComponentWizard.FinishTask(WebappArb.getString(85),
                                               WebappArb.getString(86),
                                               new Runnable()
      { public void run()
        {
          // Adds the "JSP Runtime" library to the project.
          JProjectUtil.addLibraries(project, new String[]{"JSP Runtime"});
        }
      }));

    // need JSF
    taskList.add(new ComponentWizard.FinishTask(WebappArb.getString(85),
                                               WebappArb.getString(87),
                                               new Runnable()
      { public void run()
        {
          // Adds JSP, HTML and JSF to the project's technology scope.
          TechnologyScopeConfiguration.getInstance(project).updateTechnologyScope(
            new String[]{ "JSP", "HTML", "JSF"} );
        }
      }));

    // need web.xml
    taskList.add(new ComponentWizard.FinishTask(JspArb.getString(57),
                                                JspArb.getString(58),
                                                new Runnable()
      { public void run()
        {
          // Creates the web application node using the Servlet 2.5 web-app schema.
          PageTemplateCreateUtils.createWebAppNode(project, "http://java.sun.com/xml/ns/javaee/web-app_2_5.xsd");
        }
      }));

    // need tag libs
    taskList.add(new ComponentWizard.FinishTask(JspArb.getString(59),
                                JspArb.getString(60),
                                new Runnable()
      { public void run()
        {
          // Resolves the JSP libraries for REQUIRED_TAG_LIBRARIES and adds them to the project.
          JSPTagUtils.updateProjectWithTagLibraries(PageTemplateCreateUtils.
                                                      getJspLibraries(project,
                                                                      PageTemplateCreateUtils.REQUIRED_TAG_LIBRARIES),
                                                    project);
        }
      }));


    return taskList;
  }

  @Override
  public void commitWizardState()
  {
    Project project = _context.getProject();

    // The page-definition flag goes to the IDE-wide cache, while the namespace and URI are per
    // project, so the next constructor call on this project reads them back.
    DTCache dtcache = Ide.getDTCache();
    dtcache.putBoolean(LAST_PAGE_DEF_PREF, _createPageDefinition);
    project.setProperty(LAST_TAG_NS_PREF, _componentNS);
    project.setProperty(LAST_TAGLIB_URI_PREF, _taglibURI);


    // allow delegate to store state
    getFileBuilderModel().commitWizardState();    
  }
  
  /**
   * Builds the component document. The default extension is .jspx, both .jsp and .jspx are
   * accepted, and new files are based on the name "componentDef".
   */
  private static final class ComponentDocumentFileBuilderModel
    extends AbstractJspFileBuilderModel
  {
    private ComponentDocumentFileBuilderModel(Context ctx, Namespace namespace)
    {
      // The null argument is passed through to AbstractJspFileBuilderModel unchanged.
      super(ctx, ".jspx", namespace, null, new String[] { ".jsp", ".jspx" });
    }

    @Override
    public String getFileType()
    {
      return "ADF Declarative Component";
    }

    public String getBuilderType()
    {
      return "ADF Declarative Component File";
    }
    
    protected String getBaseName()
    {
      return "componentDef";
    }

    @Override
    protected void postProcessNode(TextNode node)
    {
      super.postProcessNode(node);
      // The superclass runs its own processing first, and only then is the component metadata
      // added. The cast requires the created node to be a JspSourceNode.
      componentNodeCreated(getNamespace(), (JspSourceNode)node);
    }

    protected final String getGeneratedSource(String ianaCharSet)
    {
      // The document body is generated for the "componentDef" kind, using the given character set
      // and the builder's context.
      return PageTemplateCreateUtils.getGeneratedJspDocumentSource(ianaCharSet,
                                                                   getContext(),
                                                                   "componentDef");
    }
  }

  /**
   * Reads all wizard state from the model registered under COMPONENT_WIZARD_MODEL_KEY. If the
   * namespace lacks that entry, the first getter call fails with a NullPointerException. The page
   * template name is used as the component type.
   */
  private static void componentNodeCreated(Namespace namespace, JspSourceNode node)
  {
    ComponentWizardModel componentWizardModel =
      (ComponentWizardModel)namespace.get(COMPONENT_WIZARD_MODEL_KEY);

    String componentType = componentWizardModel.getPageTemplateName();
    Project project = componentWizardModel.getContext().getProject();
    String taglibURI = componentWizardModel.getTagLibURI();
    String componentNS = componentWizardModel.getComponentNS();
    String componentClass = componentWizardModel.getComponentClass();
    Collection viewParams = componentWizardModel.getViewParameters();
    Collection facetDefs = componentWizardModel.getFacetDefinitions();
    Collection<ComponentMethodInfo> methods = componentWizardModel.getMethods();
    
    // build the fully qualified class name from the package and class name
    String componentClassAndPackage = (componentClass != null) ?
                                      JotNames.getClassName(componentNS, componentClass) :
                                      null;
    
    // A class is generated only when the wizard set a component class; otherwise a null class name
    // goes into the metadata.
    if (componentClassAndPackage != null)
      _generateComponentClass(project, componentClassAndPackage);

    // Writes the type, namespace, taglib URI, view parameters, facets, class and methods into the
    // document under "componentDef". A false result throws, after any class generation has already
    // happened.
    if (!PageTemplateUtils.addMetadata("componentDef",
                                       node,
                                       componentType,
                                       componentNS,
                                       taglibURI,
                                       viewParams,
                                       facetDefs,
                                       componentClassAndPackage,
                                       methods,
                                       null))
      throw new RuntimeException("Could not update component metadata");

    // add the component to the project's declarative component list
    String normPath = PageTemplateUtils.normalizeRegionDefinitionUrl(project, node.getURL());
    // The document URL is normalized against the project and then recorded under
    // declarativeCompDefs as a declarativecomp-jsp-ui-def entry. A false result throws.
    if(!PageTemplateUtils.
      addToProjectMetadata(project,
                           normPath,
                           DeclarativeCompMetadataNode.class,
                           "http://xmlns.oracle.com/adf/faces/rich/declarativecomp",
                           "/META-INF/declarativecomp-metadata.xml",
                           "declarativeCompDefs",
                           "declarativecomp-jsp-ui-def",
                           false))

       throw new RuntimeException("Could not update declarative component registry");
  }
    
  /**
   * Generates a subclass of RichDeclarativeComponent in the project. Any exception is logged at
   * SEVERE and not rethrown, so componentNodeCreated carries on to the metadata steps.
   */
  private static void _generateComponentClass(Project project, String classAndPath)
  {
    try
    {
      ClassGenerator.
        generateClass(classAndPath,
                      "oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent",
                      project,
                      false,
                      new String[] {"oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent"},
                      false
                      );
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
  }

  /**
   * Key for the IDE cache entry holding the page-definition flag.
   */
  public static final String LAST_PAGE_DEF_PREF =
    "ADFComponentWizard.LAST_PAGE_DEF_PREF";
  /**
   * Key for the project property holding the last tag namespace.
   */
  public static final String LAST_TAG_NS_PREF =
    "ADFComponentWizard.LAST_TAG_NS_PREF";
  /**
   * Key for the project property holding the last taglib URI.
   */
  public static final String LAST_TAGLIB_URI_PREF =
    "ADFComponentWizard.LAST_TAGLIB_URI_PREF";  
  /**
   * This same namespace instance is handed to the file builder.
   */
  protected Namespace _namespace;
  private String _pageTemplateName;
  private String _componentNS;
  private String _componentClass;
  private String _taglibURI;
  /**
   * The view parameters, facet definitions and methods are passed to addMetadata as the wizard set
   * them.
   */
  private Collection _viewParameters;
  private Collection _modelParameters;
  private Collection _facetDefinitions;
  private Collection<ComponentMethodInfo> _methods;
  /**
   * Raw flag as the user set it; readers see it only through getCreatePageDefinition.
   */
  private boolean _createPageDefinition;
  private Context _context;
  private AbstractJspFileBuilderModel _documentFileBuilder;
  /**
   * Key under which the model registers itself in the shared namespace.
   */
  public static final String COMPONENT_WIZARD_MODEL_KEY = "component-wizard-model";
  private static final Logger _LOGGER =
    Logger.getLogger(ComponentWizardModel.class.getName());
}
