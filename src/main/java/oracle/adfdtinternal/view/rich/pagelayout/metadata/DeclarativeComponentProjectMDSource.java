package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistryChangeEvent;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistryListener;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JspContextExtensionRegistry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Source of the project-wide declarative component metadata provider. The
 * provider answers for the tags of the project's declarative components
 * (element namespace = the component's tag library URI, local name = its
 * display name) and publishes its maps under the cache key read by
 * DeclarativeComponentMDProvider.
 */
public class DeclarativeComponentProjectMDSource
  extends JspContextExtensionRegistry.MetadataProviderSource {

  public DeclarativeComponentProjectMDSource() {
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
      return new DeclarativeComponentProjectMDProvider(context.createContext());
    }
    Map props = project.getTransientProperties();
    MetadataProvider provider =
      (MetadataProvider)props.get(DeclarativeComponentMDSource.DC_METADATA_PROVIDER);
    if (provider == null) {
      provider = new DeclarativeComponentProjectMDProvider(context.createContext());
      props.put(DeclarativeComponentMDSource.DC_METADATA_PROVIDER, provider);
    }
    return provider;
  }

  /**
   * Returns the first declarative component of the project whose tag matches
   * the key's element, or null.
   */
  static IPageTemplateInfo findComponentInfo(Project project, XmlKey key) {
    QualifiedName elementQName = key.getElementQName();
    if (project == null || elementQName == null ||
        elementQName.getNamespace() == null || elementQName.getName() == null) {
      return null;
    }
    Iterator itr_c =
      ComponentRegistry.getInstance(project).getComponentInfos().iterator();
    while (itr_c.hasNext()) {
      IPageTemplateInfo info = (IPageTemplateInfo)itr_c.next();
      // In a page the tag's namespace is the URI of the tag library the
      // component is published in, and the tag name is its display name.
      if (elementQName.getNamespace().equals(info.getTagLibURI()) &&
          elementQName.getName().equals(info.getDisplayName())) {
        return info;
      }
    }
    return null;
  }

  /**
   * Loads the definition document at the given URL and returns its
   * component element, or null.
   */
  static Element loadComponent(Context context, URL url) {
    if (url == null) {
      return null;
    }
    XmlModel model = ADFFacesDTUtils.getJspModelFromUrl(context, url);
    if (model == null) {
      return null;
    }
    model.acquireReadLock();
    try {
      Document doc = model.getDocument();
      if (doc == null || doc.getDocumentElement() == null) {
        return null;
      }
      return PageTemplateUtils.getPageTemplateComponent(doc.getDocumentElement());
    } finally {
      model.releaseReadLock();
    }
  }

  /**
   * Project metadata provider of the declarative components. Its cached maps
   * are dropped whenever the component registry rebuilds.
   */
  private static class DeclarativeComponentProjectMDProvider
    extends AbstractComponentProjectMDProvider
    implements ComponentRegistryListener {

    DeclarativeComponentProjectMDProvider(Context context) {
      super(null, context);
    }

    @Override
    protected String getCacheKey() {
      // This must match DeclarativeComponentMDProvider.getProjectMetadataKey().
      return "COMPONENT-METADATA-CACHE";
    }

    /**
     * Marks the tag as a declarative component and records the URL of its
     * definition, which the scoped-id and dependency code read back.
     */
    @Override
    protected void addBaseMetadata(XmlKey base, Element component, Map map) {
      IPageTemplateInfo info = findComponentInfo(_context.getProject(), base);
      if (info == null) {
        return;
      }
      map.put(PageLayoutConstants.IS_DC_QNAME, Boolean.TRUE);
      URL url = info.getUrl();
      if (url != null) {
        map.put(PageLayoutConstants.DC_URL_QNAME, url.toString());
      }
      String desc = PageTemplateUtils.getDescriptionFromElement(component);
      if (desc != null && !"".equals(desc)) {
        map.put(XmlMetadataConstants.SHORT_DESCRIPTION, desc);
      }
    }

    /**
     * A tag library namespace gets the library's name as its description.
     * The map is never null.
     */
    @Override
    protected Map addNamespaceMetadata(XmlKey base) {
      Map map = new ConcurrentHashMap<Object, Object>(3, 0.75f, 5);
      Project project = _context.getProject();
      if (project == null) {
        return map;
      }
      Iterator itr_t =
        ComponentRegistry.getInstance(project).getTagLibraryInfos().iterator();
      while (itr_t.hasNext()) {
        ComponentTagLibInfo tagLib = (ComponentTagLibInfo)itr_t.next();
        if (base.getNamespace().equals(tagLib.getURI())) {
          if (tagLib.getName() != null) {
            map.put(XmlMetadataConstants.SHORT_DESCRIPTION, tagLib.getName());
          }
          break;
        }
      }
      return map;
    }

    @Override
    protected Element getComponentNode(Project project, XmlKey baseKey) {
      // The registry is first reached here rather than when the provider is
      // made, so that making a document's context does not build it.
      if (project != null && !_listening) {
        _listening = true;
        ComponentRegistry.getInstance(project).addComponentRegistryListener(this);
      }
      IPageTemplateInfo info = findComponentInfo(project, baseKey);
      if (info == null) {
        return null;
      }
      return loadComponent(_context, info.getUrl());
    }

    public void componentInfoCollectionChanged(ComponentRegistryChangeEvent event) {
      clearMaps();
    }

    public void tagLibInfoCollectionChanged(ComponentRegistryChangeEvent event) {
      clearMaps();
    }

    private boolean _listening = false;
  }
}
