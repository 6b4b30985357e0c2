package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.util.EventListener;

/**
 * Notified after every rebuild of the page template collection, and when infos were invalidated,
 * even when the contents did not change.
 */
public interface PageLayoutRegistryListener extends EventListener
{
  public void pageLayoutInfoCollectionChanged(PageLayoutRegistryChangeEvent event);
}
