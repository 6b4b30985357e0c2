/*
 * Keeps one registry per open project, holding the page template infos and tag library infos
 * gathered from providers that globally registered factories create. A registry builds its
 * providers and both lists when it is constructed. It rebuilds them lazily on the next getter call
 * after any factory is registered or unregistered. Providers report changes through an inner
 * listener that rebuilds the matching list. Each rebuild fires the matching event to
 * ComponentRegistryListeners, and a static project listener drops a project's registry when that
 * project closes.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderFactory;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderListener;
import oracle.bali.share.event.ListenerManager;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;

/**
 * The ComponentRegistry maintains page template infos and tag library infos
 * contributed by PageLayoutProviders.
 */
public class ComponentRegistry
{
  /**
   * The registry is created and cached on the first request for a project, and the cache entry
   * lasts until that project closes.
   */
  public static ComponentRegistry getInstance(Project project)
  {
    ComponentRegistry rr = _projectToComponents.get(project);

    if (rr == null)
    {
      rr = new ComponentRegistry(project);

      _projectToComponents.put(project, rr);
    }

    return rr;
  }

  /**
   * Discard our existing information, go back to the providers and
   * build our information from them.
   */
  public void reloadComponentInformation()
  {
    // This uses the current providers without recreating them; the rebuild fires
    // componentInfoCollectionChanged.
    _recreateProjectComponentInfos();
  }

  /**
   * Discard our existing information, go back to the providers and
   * build our information from them.
   */
  public void reloadTagLibraryInformation()
  {
    // This uses the current providers without recreating them; the rebuild fires
    // tagLibInfoCollectionChanged.
    _recreateProjectTagLibInfos();
  }

  /**
   * Returns an unmodifiable collection containing the collected
   * page template infos.
   */
  public Collection<IPageTemplateInfo> getComponentInfos()
  {
    // A factory change marks every registry stale; each rebuilds on its next read.
    if (!_isUpToDate)
    {
      // The flag is set before rebuilding, so a listener that calls a getter while the rebuild
      // fires its events reads the lists directly instead of starting a second rebuild.
      _isUpToDate = true;
      _initializeProjectComponentProviders();
      // Providers must be recreated first, because both rebuilds iterate _componentProviders.
      _recreateProjectTagLibInfos();
      _recreateProjectComponentInfos();
    }

    return Collections.unmodifiableCollection(_componentInfos);
  }

  /**
   * Returns an unmodifiable collection containing the collected
   * tag library infos.
   */
  public Collection<ComponentTagLibInfo> getTagLibraryInfos()
  {
    // This is the same lazy rebuild as in getComponentInfos, so any of the three getters brings
    // the registry up to date.
    if (!_isUpToDate)
    {
      _isUpToDate = true;
      _initializeProjectComponentProviders();
      _recreateProjectTagLibInfos();
      _recreateProjectComponentInfos();
    }

    return Collections.unmodifiableCollection(_tagLibInfos);
  }

  /**
   * Returns an unmodifiable collection containing the component providers
   * in this registry.
   */
  public Collection getComponentProviders()
  {
    // This is the same lazy rebuild, so even a caller that only wants providers gets fresh infos
    // as a side effect.
    if (!_isUpToDate)
    {
      _isUpToDate = true;
      _initializeProjectComponentProviders();
      _recreateProjectTagLibInfos();
      _recreateProjectComponentInfos();
    }

    return Collections.unmodifiableCollection(_componentProviders);
  }

  public static void registerComponentProviderFactory(PageLayoutProviderFactory fac)
  {
    // Duplicates are not checked: adding the same factory twice creates two providers per project
    // on the next rebuild.
    _factories.add(fac);
    // we've changed the collection of providers. Every registry's cached
    // _isUpToDate flag is now stale:
    for (ComponentRegistry registry : _projectToComponents.values())
      registry._isUpToDate = false;
  }

  public static void unregisterComponentProviderFactory(PageLayoutProviderFactory fac)
  {
    // Only the first factory equal to fac is removed, and registries are marked stale only if such
    // a factory was found.
    Iterator factoryItor = _factories.iterator();
    while (factoryItor.hasNext())
    {
      PageLayoutProviderFactory rpf =
        (PageLayoutProviderFactory)factoryItor.next();
      if (rpf.equals(fac))
      {
        factoryItor.remove();
        // we've changed the collection of providers. Every registry's cached
        // _isUpToDate flag is now stale:
        for (ComponentRegistry registry : _projectToComponents.values())
          registry._isUpToDate = false;
        break;
      }
    }
  }

  public void componentInfoUpdated()
  {
    // This fires only the template-info event and does not rebuild the list.
    fireComponentInfoCollectionChanged();
  }

  public void addComponentRegistryListener(ComponentRegistryListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeComponentRegistryListener(ComponentRegistryListener listener)
  {
    _listeners.removeListener(listener);
  }

  protected ComponentRegistry(Project project)
  {
    _project =  project;
    // Field initializers have already created the listener manager and the provider listener. The
    // listener manager is still empty here, so the events fired by these rebuilds reach no one.
    _initializeProjectComponentProviders();
    _recreateProjectComponentInfos();
    _recreateProjectTagLibInfos();
    // Marking the registry current stops the first getter call from rebuilding at once.
    _isUpToDate = true;
  }

  protected void fireComponentInfoCollectionChanged()
  {
    // A null enumeration is treated as having no listeners.
    Enumeration listeners = _listeners.getListeners();
    if (listeners != null)
    {
      while (listeners.hasMoreElements())
      {
        ComponentRegistryListener listener =
          (ComponentRegistryListener)listeners.nextElement();
        // A new event object is created for each listener notified.
        listener.componentInfoCollectionChanged(
          new ComponentRegistryChangeEvent(this));
      }
    }
  }

  protected void fireTagLibInfoCollectionChanged()
  {
    Enumeration listeners = _listeners.getListeners();
    if (listeners != null)
    {
      while (listeners.hasMoreElements())
      {
        ComponentRegistryListener listener =
          (ComponentRegistryListener)listeners.nextElement();
        listener.tagLibInfoCollectionChanged(
          new ComponentRegistryChangeEvent(this));
      }
    }
  }

  private void _initializeProjectComponentProviders()
  {
    // Each call makes one fresh provider per factory and attaches the shared listener, so changes
    // in any provider rebuild this registry's lists.
    _componentProviders.clear();
    for (PageLayoutProviderFactory rpf : _factories)
    {
      PageLayoutProvider rp = rpf.createPageLayoutProvider(_project);
      rp.addPageLayoutProviderListener(_COMPONENT_LISTENER);
      _componentProviders.add(rp);
    }
  }

  private void _recreateProjectComponentInfos()
  {
    _componentInfos.clear();
    for (PageLayoutProvider rp : _componentProviders)
    {
      // Infos are concatenated in provider order, and duplicates across providers are kept.
      _componentInfos.addAll(rp.getPageLayoutInfos());
    }
    fireComponentInfoCollectionChanged();
  }

  private void _recreateProjectTagLibInfos()
  {
    _tagLibInfos.clear();
    for (PageLayoutProvider rp : _componentProviders)
    {
      _tagLibInfos.addAll(rp.getComponentTLDInfos());
    }
    fireTagLibInfoCollectionChanged();
  }

  /**
   * This class is non-static so its callbacks rebuild this registry's lists; the single instance
   * below is attached to every provider the registry creates.
   */
  protected class ProjectComponentProviderListnener
    implements PageLayoutProviderListener
  {
    public void pageLayoutCollectionChanged()
    {
      _recreateProjectComponentInfos();
    }

    public void tagLibraryCollectionChanged()
    {
      _recreateProjectTagLibInfos();
    }
  }

  private final ProjectComponentProviderListnener _COMPONENT_LISTENER =
    new ProjectComponentProviderListnener();

  private final ListenerManager _listeners = new ListenerManager();
  private final Project _project;
  private final ArrayList<IPageTemplateInfo> _componentInfos =
    new ArrayList<IPageTemplateInfo>();
  private final ArrayList<ComponentTagLibInfo> _tagLibInfos =
    new ArrayList<ComponentTagLibInfo>();
  private final ArrayList<PageLayoutProvider> _componentProviders =
    new ArrayList<PageLayoutProvider>(2);

  /**
   * Removing a closed project's registry means the next getInstance call for that project builds a
   * new one.
   */
  protected static class ComponentProjectListener extends ProjectChangeListener
  {
    public void projectPropertiesChanged(ProjectChangeEvent e)
    {
      // Nothing
    }

    public void projectClosed(Project project)
    {
      _projectToComponents.remove(project);
    }
  }

 static
  {
    // The listener is registered once, when the class loads.
    Project.addProjectChangeListener("component-listener",
                                     new ComponentProjectListener());
  }


  /**
   * The constructor sets this flag to true; only the static factory registration methods set it
   * back to false.
   */
  private boolean _isUpToDate = false;

  private static final ArrayList<PageLayoutProviderFactory> _factories =
    new ArrayList<PageLayoutProviderFactory>(2);

  /**
   * This map is shared by getInstance, the factory methods and the close listener.
   */
  private static final HashMap<Project, ComponentRegistry> _projectToComponents =
    new HashMap<Project, ComponentRegistry>();
}
