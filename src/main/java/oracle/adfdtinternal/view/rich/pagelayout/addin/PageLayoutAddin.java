/*
 * Registers the page template and declarative component design-time support with the IDE when
 * initialize() is called at startup. It wires metadata and grammar sources for JSP editing, audit
 * and page layout providers, XML context setup hooks, wizard and property editor extensions, XML
 * recognizer and editor mappings, indexing metadata, dependency providers and a build listener.
 * The class keeps no state: each object it creates is handed to a static or singleton registry,
 * and later behaviour comes from those registries calling back into them.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin;

import java.net.URL;

import javax.swing.Icon;

import oracle.adfdtinternal.view.rich.addin.plugin.ADFFacesJsfWizardExtension;
import oracle.adfdtinternal.view.rich.binding.JDevFacesBindingUtils;
import oracle.adfdtinternal.view.rich.dependency.URLDependencyProvider;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdVisitor;
import oracle.adfdtinternal.view.rich.pagelayout.addin.plugin.PageTemplateViewIdProvider;
import oracle.adfdtinternal.view.rich.pagelayout.audit.PageLayoutAuditProvider;
import oracle.adfdtinternal.view.rich.pagelayout.discovery.DCIconResolver;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.CacheCleanupBuildListener;
import oracle.adfdtinternal.view.rich.pagelayout.editor.DeclCompMethodBindingExtension;
import oracle.adfdtinternal.view.rich.pagelayout.editor.TemplateScopedIdContributorFactory;
import oracle.adfdtinternal.view.rich.pagelayout.grammar.ComponentGrammarProviderSource;
import oracle.adfdtinternal.view.rich.pagelayout.metadata.DeclarativeComponentMDSource;
import oracle.adfdtinternal.view.rich.pagelayout.metadata.DeclarativeComponentProjectMDSource;
import oracle.adfdtinternal.view.rich.pagelayout.metadata.PageLayoutMetadataProviderSource;
import oracle.adfdtinternal.view.rich.pagelayout.metadata.PageTemplateProjectMDSource;
import oracle.adfdtinternal.view.rich.pagelayout.migration.DeclCompURLDependencyProvider;
import oracle.adfdtinternal.view.rich.pagelayout.migration.PageTemplateURLDependencyProvider;
import oracle.adfdtinternal.view.rich.pagelayout.provider.CurrentProjectPageLayoutProviderFactory;
import oracle.adfdtinternal.view.rich.pagelayout.provider.ResourceServicePageLayoutProviderFactory;
import oracle.adfdtinternal.view.rich.pagelayout.quickstart.PageTemplateHookImpl;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateJsfWizardExtension;
import oracle.adfdtinternal.view.rich.renderer.ModuleDelegation;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;
import oracle.ide.xml.XMLRecognizer;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.model.JspContextExtensionRegistry;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorManager;

public class PageLayoutAddin implements Addin
{
  /**
   * Initializes the add-in.
   */
  public void initialize()
  {
    // This is called during the initialization of the IDE, so don't write
    // a lot of code here.

    // Register our metadata provider source, so we can supply jsp tag
    // and attribute metadata (to get typein and tooltips in JSP source):
    JspContextExtensionRegistry.getRegistry().registerMetadataProviderSource(
      new PageLayoutMetadataProviderSource());
    JspContextExtensionRegistry.getRegistry().registerMetadataProviderSource(
      new PageTemplateProjectMDSource());

    // Register the page template "metadata" XSD:
    URL adfFacesTemplateMdURL =
      PageLayoutAddin.class.getResource("/oracle/adfdtinternal/view/rich/pagelayout/metadata/adf-faces-template-metadata.xsd");
    // The leading slash makes Class.getResource resolve the path from the root of this class's
    // class loader, so the XSD must be on the same classpath as the add-in.
    MetadataSchemaRegistry.getInstance().registerSchema(adfFacesTemplateMdURL);

    // One instance plays two roles, as an XmlContext setup hook and as the JSP grammar provider
    // source, so both registrations share the same object.
    ComponentGrammarProviderSource chaiGrammarProviderSource =
        new ComponentGrammarProviderSource();

    // So that abstracts can be created for us:
    XmlContext.registerSetupHook(chaiGrammarProviderSource);

    JspContextExtensionRegistry.getRegistry().registerGrammarProviderSource(
        chaiGrammarProviderSource);
    
    // Register a audit provider:
    AuditManager.getAuditManager().register(new PageLayoutAuditProvider());

    // Register the default PageLayoutProviderFactory
    PageLayoutRegistry.registerPageLayoutProviderFactory(
      new CurrentProjectPageLayoutProviderFactory());
    PageLayoutRegistry.registerPageLayoutProviderFactory(
      new ResourceServicePageLayoutProviderFactory());
    
    // Register a listener:
    PageLayoutXmlContextListener listener = new PageLayoutXmlContextListener();
    // This hook does nothing unless the context is a JDeveloper JSP source document whose model
    // supports JSF databinding; see its setup method.
    XmlContext.registerSetupHook(listener);

    XmlContext.registerSetupHook(new ComponentXmlContextListener());

    // The extension is registered by class rather than as an instance.
    JspWizardManager.getJspWizardManager().registerJspWizardNewFilePanelExtension(
      PageTemplateJsfWizardExtension.class);
    
    
    // Register our metadata provider source, so we can supply jsp tag
    // and attribute metadata (to get typein and tooltips in JSP source):
    JspContextExtensionRegistry.getRegistry().registerMetadataProviderSource(
      new DeclarativeComponentMDSource());
    
     JspContextExtensionRegistry.getRegistry().registerMetadataProviderSource(
     new DeclarativeComponentProjectMDSource());
     
     JspLibraryManager.getInstance().addJspLibraryURLClassesProvider(
       new DeclarativeComponentClassesProvider());
     
     ScopedIdVisitor.addScopedIdContributorFactory(
       new TemplateScopedIdContributorFactory());
     
      // This filter answers false for any document containing a component definition element.
      // PageLayoutXmlContextListener.setup skips all its work when supportsJSFDatabinding is
      // false.
      JDevFacesBindingUtils.addSupportsDatabindingFilter(
        new TemplateSupportsDatabindingFilter());
      
      // The method binding extension is also passed as a class, not an instance.
      MethodBindingPropertyEditorManager.getMethodBindingPropertyEditorManager()
        .registerMethodBindingPropertyEditorExtension(
        DeclCompMethodBindingExtension.class);
      
      // register page templates
      XMLRecognizer.mapNamespaceElemToClass(
        "http://xmlns.oracle.com/adf/faces/rich/pagetemplate",
        "pageTemplateDefs", 
        PageTemplateMetadataNode.class);
      
      // register declarative components
      XMLRecognizer.mapNamespaceElemToClass(
        "http://xmlns.oracle.com/adf/faces/rich/declarativecomp",
        "declarativeCompDefs", 
        DeclarativeCompMetadataNode.class);
      

      // This lets the XML editor open the node types mapped above. PageTemplateMetadataNode layers
      // the pagetemplate-metadata schema over the default grammar and adds its own indexing
      // metadata URL.
      XMLEditorAddin.register(
        PageTemplateMetadataNode.class, ".xml", null, false);
      
      XMLEditorAddin.register(
        DeclarativeCompMetadataNode.class, ".xml", null, false);
      
    // Add indexing metadata:
      URL indexUrl = ClassLoaderUtils.getResource(
        "oracle/adfdtinternal/view/rich/pagelayout/dependency/adf-template-indexing-metadata.xml");
      
      // ClassLoaderUtils takes a classpath path with no leading slash, unlike the
      // Class.getResource call used for the XSD above.
      JspLibraryManager.registerLibraryIndexingMetadata(
        "http://xmlns.oracle.com/adf/faces/rich", indexUrl);
         
    // The hook is a shared singleton, not a new object.
    ADFFacesJsfWizardExtension.setPageTemplateHook(
      PageTemplateHookImpl.INSTANCE);


    // The anonymous resolver supplies the declarative component icon from the IDE icon set each
    // time getIcon is called.
    DCIconResolver.setEnvironmentIconResolver(
      new DCIconResolver()
    {
      public Icon         getIcon()
      {
        return OracleIcons.getIcon("declarativecomponent.png");      
      }
    });
    
    // There are two dependency providers, one for declarative components and one for page
    // templates, matching the two namespace mappings registered above.
    URLDependencyProvider.addURLDependencyProvider(
      new DeclCompURLDependencyProvider());
    
    URLDependencyProvider.addURLDependencyProvider(
      new PageTemplateURLDependencyProvider());
    
    // ModuleDelegation can fall back to this provider, which reads view ids from page template
    // elements through DynamicPageTemplateUtils.
    ModuleDelegation.registerPageTemplateFallbackProvider(
      new PageTemplateViewIdProvider());
    
    // This makes CacheCleanupBuildListener a listener on the compiler's build system.
    JCompiler.getInstance().addBuildSystemListener(
      new CacheCleanupBuildListener());
        
  }
}
