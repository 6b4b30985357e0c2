/*
 * Defines the callbacks a registry fires after rebuilding its page template list or its tag
 * library list, one method per list.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.util.EventListener;

public interface ComponentRegistryListener extends EventListener
{
  public void componentInfoCollectionChanged(ComponentRegistryChangeEvent event);

  public void tagLibInfoCollectionChanged(ComponentRegistryChangeEvent event);
}
