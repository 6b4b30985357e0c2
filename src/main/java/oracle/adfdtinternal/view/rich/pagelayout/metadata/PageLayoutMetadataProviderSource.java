package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdeveloper.model.JspContextExtensionRegistry;

/**
 * Source that creates new instances of the page template metadata provider.
 */
public class PageLayoutMetadataProviderSource
  extends JspContextExtensionRegistry.MetadataProviderSource {
  /**
   * The project property holding the project-wide page template provider of
   * PageTemplateProjectMDSource.
   */
  public static final String PT_METADATA_PROVIDER = "PageLayoutMetadataProviderSource.PT_METADATA_PROVIDER";

  public PageLayoutMetadataProviderSource() {
    super();
  }

  /**
   * Each call returns a new provider bound to the given context; nothing is shared between calls.
   */
  public MetadataProvider getMetadataProvider(JDevXmlContext context) {
    return new PageLayoutMetadataProvider(context);
  }

  /**
   * Resolves the facet metadata of page template usages from the maps that
   * the page template project provider publishes.
   */
  private static class PageLayoutMetadataProvider
    extends AbstractComponentMDProvider {
    PageLayoutMetadataProvider(JDevXmlContext context) {
      super(context);
    }

    @Override
    protected String getProjectMetadataKey() {
      // This must match PageTemplateProjectMDSource's cache key.
      return PageTemplateProjectMDSource.PT_METADATA_CACHE;
    }
  }
}
