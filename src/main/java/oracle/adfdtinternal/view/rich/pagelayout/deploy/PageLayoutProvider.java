package oracle.adfdtinternal.view.rich.pagelayout.deploy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;

/**
 * Contributes page template or declarative component infos, and tag library infos, to the
 * registries. Subclasses tell the listeners through the two fire methods when their collections
 * change.
 */
public abstract class PageLayoutProvider
{
  public abstract Collection<IPageTemplateInfo> getPageLayoutInfos();

  /**
   * Providers of page templates have no tag libraries, so the default is empty.
   */
  public Collection<ComponentTagLibInfo> getComponentTLDInfos()
  {
    return Collections.emptyList();
  }

  public void addPageLayoutProviderListener(PageLayoutProviderListener listener)
  {
    synchronized (_listeners)
    {
      if (!_listeners.contains(listener))
        _listeners.add(listener);
    }
  }

  public void removePageLayoutProviderListener(PageLayoutProviderListener listener)
  {
    synchronized (_listeners)
    {
      _listeners.remove(listener);
    }
  }

  /**
   * Listeners run one after another on the caller's thread.
   */
  protected void firePageTemplateCollectionChangedEvent()
  {
    for (PageLayoutProviderListener listener : _getListeners())
    {
      listener.pageLayoutCollectionChanged();
    }
  }

  protected void fireComponentTagLibCollectionChangedEvent()
  {
    for (PageLayoutProviderListener listener : _getListeners())
    {
      listener.tagLibraryCollectionChanged();
    }
  }

  /**
   * A copy, so a listener may add or remove listeners while it is told.
   */
  private ArrayList<PageLayoutProviderListener> _getListeners()
  {
    synchronized (_listeners)
    {
      return new ArrayList<PageLayoutProviderListener>(_listeners);
    }
  }

  private final ArrayList<PageLayoutProviderListener> _listeners =
    new ArrayList<PageLayoutProviderListener>(2);
}
