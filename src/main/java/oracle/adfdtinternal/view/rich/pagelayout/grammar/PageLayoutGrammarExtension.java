/*
 * Extends the rich faces namespace so that "pageTemplate" elements get a provider that chooses an
 * element definition by template path. The provider and the project's page layout registry are
 * created lazily on the first request. The extension subscribes to the registry and unsubscribes
 * before the XML context is disposed. On a registry change, the provider rebuilds its definitions
 * at once, and the extension-changed event is fired later on the Swing event thread.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import javax.swing.SwingUtilities;

import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistryChangeEvent;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistryListener;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDefProvider;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarExtension;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.jsp.grammar.JspProjectGrammarRegistry;

public class PageLayoutGrammarExtension extends GrammarExtension 
implements PageLayoutRegistryListener {
  private PageLayoutElementDefProvider _pageLayoutElementDefProvider;

  public PageLayoutGrammarExtension(XmlContext xmlContext) {
    super("http://xmlns.oracle.com/adf/faces/rich");
    _xmlContext = xmlContext;
  }

  /**
   * Returns null for every element except pageTemplate in the rich namespace, and also when the
   * context has no project.
   */
  public FixedAttributeElementDefProvider 
    getFixedAttributeElementDefProvider(ElementDef elementDef) 
  {
    QualifiedName qName = elementDef.getQualifiedName();
    if ("http://xmlns.oracle.com/adf/faces/rich".equals(qName.getNamespace()) && 
        "pageTemplate".equals(qName.getName())) 
    {
      return _getRegionElementDefProvider(elementDef);
    }
    return null;
  }

  /**
   * Creates the provider at most once. When the context has no project, nothing is cached, so a
   * later call tries again.
   */
  private PageLayoutElementDefProvider _getRegionElementDefProvider(ElementDef base) 
  {
    if (_pageLayoutElementDefProvider == null) 
    {
      // The context must be a JDevXmlContext, or the cast throws ClassCastException.
      Context ctx = ((JDevXmlContext) _xmlContext).createContext();
      if (ctx.getProject() != null)
      {
        ContentGroup facetContentGroup = null;

        // The facet content group comes from the JSF core grammar, or stays null when that grammar
        // is absent.
        GrammarProvider gp =
          JspProjectGrammarRegistry.getRegistry().
            getGrammarProvider(ctx, null, "JSP").getBase();
        Grammar jsfGrammar = gp.getGrammarForNamespace("http://java.sun.com/jsf/core");
        if(jsfGrammar != null) 
        {
          ElementDef facetElementDef = jsfGrammar.getElementDefByName("facet");
          // Expects the JSF core grammar to define "facet" with a complex type.
          facetContentGroup = ((ComplexType)facetElementDef.getType()).getContentGroup();
        }
        
        _pageLayoutElementDefProvider = 
          new PageLayoutElementDefProvider(base, (JDevXmlContext)_xmlContext, 
                                  _getRegionRegistry(), 
                                  facetContentGroup);
      }
    }
    return _pageLayoutElementDefProvider;
  }

  /**
   * Fetches the project registry once and subscribes this extension. The lifecycle listener
   * removes the subscription before the context is disposed, so the registry stops notifying this
   * extension.
   */
  private PageLayoutRegistry _getRegionRegistry() 
  {
    if (_registry == null) 
    {
      Project project = ((JDevXmlContext)_xmlContext).getProject();
      _registry = PageLayoutRegistry.getInstance(project);
      _registry.addPageLayoutRegistryListener(this);

      _xmlContext.addLifecycleListener(new XmlContextLifecycleListener() 
      {
        public void preContextDisposal(XmlContext xmlcontext) 
        {
          _registry.removePageLayoutRegistryListener(PageLayoutGrammarExtension.this);
        }
      });
    }
    return _registry;
  }


  /**
   * Changes are ignored until the provider exists, since a new provider reads the registry when it
   * is built. The provider is rebuilt synchronously, and invokeLater puts the change event on the
   * Swing event thread.
   */
  public void pageLayoutInfoCollectionChanged(PageLayoutRegistryChangeEvent event) 
  {
    if (_pageLayoutElementDefProvider != null)
    {
      _pageLayoutElementDefProvider.__regenerateRegionElementDefs();
  
      SwingUtilities.invokeLater(new Runnable() {
        public void run() 
        {
          PageLayoutGrammarExtension.this.fireExtensionChangedEvent();
        }
      });
    }
  }

  private final XmlContext _xmlContext;
  private PageLayoutRegistry _registry;

}
