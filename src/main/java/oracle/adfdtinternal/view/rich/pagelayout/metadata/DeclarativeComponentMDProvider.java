/*
 * Supplies the project transient-property key under which cached declarative-component metadata,
 * including facet parent keys, is looked up.
 */
package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class DeclarativeComponentMDProvider
  extends AbstractComponentMDProvider {
  public DeclarativeComponentMDProvider(JDevXmlContext context) {
    super(context);
  }

  @Override
  protected String getProjectMetadataKey() {
    return "COMPONENT-METADATA-CACHE";
  }
}
