/*
 * Registers a metadata provider source that builds a new DeclarativeComponentMDProvider for each
 * JDevXmlContext passed in, so facet metadata is resolved through that context's project cache.
 */
package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.jdeveloper.model.JspContextExtensionRegistry;

/**
 * Source that creates new instances of the declarative-component
 * metadata provider.
 */
public class DeclarativeComponentMDSource
  extends JspContextExtensionRegistry.MetadataProviderSource {
  public static final String DC_METADATA_PROVIDER = "DeclarativeComponentMDSource.DC_METADATA_PROVIDER";

  public DeclarativeComponentMDSource() {
    super();
  }

  public MetadataProvider getMetadataProvider(JDevXmlContext context) {
    return new DeclarativeComponentMDProvider(context);
  }
}
