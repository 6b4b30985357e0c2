package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderFactory;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderListener;
import oracle.bali.share.event.ListenerManager;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;

/**
 * The PageLayoutRegistry maintains the page template infos of a project, contributed by the
 * PageLayoutProviders of the registered factories.
 */
public class PageLayoutRegistry
{
  /**
   * One registry per project, created on first use and kept until the project closes.
   */
  public static PageLayoutRegistry getInstance(Project project)
  {
    synchronized (_projectToLayouts)
    {
      PageLayoutRegistry rr = _projectToLayouts.get(project);

      if (rr == null)
      {
        rr = new PageLayoutRegistry(project);

        _projectToLayouts.put(project, rr);
      }

      return rr;
    }
  }

  /**
   * Discard our existing information, go back to the providers and
   * build our information from them.
   */
  public void reloadPageLayoutInformation()
  {
    _recreatePageLayoutInfos();
  }

  /**
   * Returns an unmodifiable collection containing the collected page template infos, in the order
   * of the factories (the current project's templates first). The elements are IPageTemplateInfos.
   */
  public Collection<PageTemplateInfo> getPageLayoutInfos()
  {
    // A factory registered after this registry was made marks it stale; the providers are then
    // made again from all factories.
    if (!_isUpToDate)
    {
      _isUpToDate = true;
      _initializePageLayoutProviders();
      _recreatePageLayoutInfos();
    }

    return Collections.unmodifiableCollection(_pageLayoutInfos);
  }

  /**
   * Marks every existing registry stale, and each reloads on its next read.
   */
  public static void registerPageLayoutProviderFactory(PageLayoutProviderFactory fac)
  {
    synchronized (_projectToLayouts)
    {
      _factories.add(fac);
      for (PageLayoutRegistry registry : _projectToLayouts.values())
      {
        registry._isUpToDate = false;
      }
    }
  }

  /**
   * Called after infos were invalidated: the collection is the same, the listeners are told.
   */
  public void pageLayoutInfoUpdated()
  {
    firePageLayoutInfoCollectionChanged();
  }

  public void addPageLayoutRegistryListener(PageLayoutRegistryListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removePageLayoutRegistryListener(PageLayoutRegistryListener listener)
  {
    _listeners.removeListener(listener);
  }

  /**
   * Builds the providers, then the infos, so a new registry starts up to date.
   */
  protected PageLayoutRegistry(Project project)
  {
    _project = project;
    _initializePageLayoutProviders();
    _recreatePageLayoutInfos();
    _isUpToDate = true;
  }

  /**
   * Listeners run one after another on the caller's thread, and each gets its own event object.
   */
  protected void firePageLayoutInfoCollectionChanged()
  {
    Enumeration listeners = _listeners.getListeners();
    if (listeners != null)
    {
      while (listeners.hasMoreElements())
      {
        PageLayoutRegistryListener listener =
          (PageLayoutRegistryListener)listeners.nextElement();
        listener.pageLayoutInfoCollectionChanged(
          new PageLayoutRegistryChangeEvent(this));
      }
    }
  }

  /**
   * Unhooks the previous providers and makes a new one from every registered factory, in order.
   */
  private void _initializePageLayoutProviders()
  {
    for (PageLayoutProvider rp : _pageLayoutProviders)
    {
      rp.removePageLayoutProviderListener(_PAGE_LAYOUT_LISTENER);
    }
    _pageLayoutProviders.clear();

    ArrayList<PageLayoutProviderFactory> factories;
    synchronized (_projectToLayouts)
    {
      factories = new ArrayList<PageLayoutProviderFactory>(_factories);
    }

    for (PageLayoutProviderFactory rpf : factories)
    {
      PageLayoutProvider rp = rpf.createPageLayoutProvider(_project);
      rp.addPageLayoutProviderListener(_PAGE_LAYOUT_LISTENER);
      _pageLayoutProviders.add(rp);
    }
  }

  private void _recreatePageLayoutInfos()
  {
    _pageLayoutInfos.clear();
    for (PageLayoutProvider rp : _pageLayoutProviders)
    {
      _pageLayoutInfos.addAll(rp.getPageLayoutInfos());
    }
    firePageLayoutInfoCollectionChanged();
  }

  /**
   * A provider's template change rebuilds the infos; page template providers have no tag
   * libraries.
   */
  protected class ProjectPageLayoutProviderListener
    implements PageLayoutProviderListener
  {
    public void pageLayoutCollectionChanged()
    {
      _recreatePageLayoutInfos();
    }

    public void tagLibraryCollectionChanged()
    {
      // Nothing
    }
  }

  private final ProjectPageLayoutProviderListener _PAGE_LAYOUT_LISTENER =
    new ProjectPageLayoutProviderListener();

  private final ListenerManager _listeners = new ListenerManager();
  private final Project _project;
  private final ArrayList<PageTemplateInfo> _pageLayoutInfos =
    new ArrayList<PageTemplateInfo>();
  private final ArrayList<PageLayoutProvider> _pageLayoutProviders =
    new ArrayList<PageLayoutProvider>(2);
  private boolean _isUpToDate = false;

  protected static class PageLayoutProjectListener extends ProjectChangeListener
  {
    public void projectPropertiesChanged(ProjectChangeEvent e)
    {
      // Nothing
    }

    /**
     * Dropping the registry means a reopened project gets a fresh one.
     */
    public void projectClosed(Project project)
    {
      synchronized (_projectToLayouts)
      {
        _projectToLayouts.remove(project);
      }
    }
  }

  private static final ArrayList<PageLayoutProviderFactory> _factories =
    new ArrayList<PageLayoutProviderFactory>(2);

  private static final HashMap<Project, PageLayoutRegistry> _projectToLayouts =
    new HashMap<Project, PageLayoutRegistry>();

  /**
   * Registered once, when the class is loaded.
   */
  static
  {
    Project.addProjectChangeListener("pagelayout-listener",
                                     new PageLayoutProjectListener());
  }
}
