package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import java.util.Collections;
import java.util.Map;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistryChangeEvent;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistryListener;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JspContextExtensionRegistry;

import org.w3c.dom.Element;

/**
 * Source of the project-wide page template metadata provider. The provider
 * answers for page template usages, keyed af:pageTemplate[viewId=V], and
 * publishes its maps under the cache key read by the provider of
 * PageLayoutMetadataProviderSource.
 */
public class PageTemplateProjectMDSource
  extends JspContextExtensionRegistry.MetadataProviderSource {

  /**
   * The project property holding the published maps; the per-document
   * provider of PageLayoutMetadataProviderSource reads the same key.
   */
  public static final String PT_METADATA_CACHE = "PAGETEMPLATE-METADATA-CACHE";

  public PageTemplateProjectMDSource() {
    super();
  }

  /**
   * One provider serves a whole project: it is kept in the project's
   * transient properties, so every document of the project shares its cache.
   * Without a project each call gets a provider of its own.
   */
  public MetadataProvider getMetadataProvider(JDevXmlContext context) {
    Project project = context.getProject();
    if (project == null) {
      return new PageTemplateProjectMDProvider(context.createContext());
    }
    Map props = project.getTransientProperties();
    MetadataProvider provider =
      (MetadataProvider)props.get(PageLayoutMetadataProviderSource.PT_METADATA_PROVIDER);
    if (provider == null) {
      provider = new PageTemplateProjectMDProvider(context.createContext());
      props.put(PageLayoutMetadataProviderSource.PT_METADATA_PROVIDER, provider);
    }
    return provider;
  }

  /**
   * Project metadata provider of the page templates. Its cached maps are
   * dropped whenever the page layout registry rebuilds.
   */
  private static class PageTemplateProjectMDProvider
    extends AbstractComponentProjectMDProvider
    implements PageLayoutRegistryListener {

    PageTemplateProjectMDProvider(Context context) {
      super(null, context);
    }

    @Override
    protected String getCacheKey() {
      return PT_METADATA_CACHE;
    }

    /**
     * A template usage gets the template's description, if it has one.
     */
    @Override
    protected void addBaseMetadata(XmlKey base, Element component, Map map) {
      String desc = PageTemplateUtils.getDescriptionFromElement(component);
      if (desc != null && !"".equals(desc)) {
        map.put(XmlMetadataConstants.SHORT_DESCRIPTION, desc);
      }
    }

    /**
     * Templates publish no tag library of their own: the map is empty.
     */
    @Override
    protected Map addNamespaceMetadata(XmlKey base) {
      return Collections.emptyMap();
    }

    /**
     * The key must be a rich pageTemplate element fixed to a viewId; the
     * registered template with that path gives the component element.
     */
    @Override
    protected Element getComponentNode(Project project, XmlKey baseKey) {
      QualifiedName elementQName = baseKey.getElementQName();
      if (project == null || elementQName == null ||
          !"http://xmlns.oracle.com/adf/faces/rich".equals(elementQName.getNamespace()) ||
          !"pageTemplate".equals(elementQName.getName())) {
        return null;
      }
      String viewId = elementQName.getAttributeValue();
      if (viewId == null) {
        return null;
      }
      // The registry is first reached here rather than when the provider is
      // made, so that making a document's context does not build it.
      if (!_listening) {
        _listening = true;
        PageLayoutRegistry.getInstance(project).addPageLayoutRegistryListener(this);
      }
      return DeclarativeComponentProjectMDSource.loadComponent(
        _context, PageTemplateUtils.findPageTemplateURL(project, viewId));
    }

    public void pageLayoutInfoCollectionChanged(PageLayoutRegistryChangeEvent event) {
      clearMaps();
    }

    private boolean _listening = false;
  }
}
