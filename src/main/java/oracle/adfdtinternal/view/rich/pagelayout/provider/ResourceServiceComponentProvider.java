/*
 * Lists the declarative component tag libraries known to the project's JDevResourceService. The
 * constructor gets the service and registers an inner listener on the local registry. When
 * resources of the declarative component type change, the listener fires the component tag library
 * change event so consumers can query again. getComponentTLDInfos returns one ComponentTagLibInfo
 * per distinct namespace, and the page template list is always empty.
 */
package oracle.adfdtinternal.view.rich.pagelayout.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdt.library.JDevResourceService;
import oracle.adfdt.library.event.ResourceChangeEvent;
import oracle.adfdt.library.event.ResourceChangeListener;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.discovery.DeclarativeComponentDescriptor;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.ide.model.Project;

/**
 * Returns the declarative components of a project using the JDevResourceService
 */
public class ResourceServiceComponentProvider extends PageLayoutProvider
{
  public ResourceServiceComponentProvider(Project project)
  {
    // The listener is an inner class, so the registry holds a reference to this provider; nothing
    // in this class removes it again.
    _resourceService = JDevResourceService.getInstance(project);
    _resourceService.getLocalRegistry().addResourceChangeListener(new DeclarativeComponentResourceChangeListener());
  }

  @Override
  public Collection<IPageTemplateInfo> getPageLayoutInfos()
  {
    // no templates since this is a registry of components
    return Collections.emptyList();
  }

  @Override
  public Collection<ComponentTagLibInfo> getComponentTLDInfos()
  {
    Collection<URLDescriptor> descriptors = null;
    try
    {
      // Any exception from the lookup is swallowed and treated as no resources, so this method
      // returns an empty collection instead of failing.
      descriptors = _resourceService.getResourcesForType("oracle.adf.view.DeclarativeComponent");
    } 
    catch (Exception e)
    {
      // ignore lookup failures
      descriptors = Collections.emptyList();
    }

    // convert descriptors to ComponentTagLibInfo
    ArrayList<ComponentTagLibInfo> infos = new ArrayList<ComponentTagLibInfo>();
    // Records the namespaces already seen so that only the first descriptor for each namespace
    // produces an info; contains is a linear scan.
    ArrayList<String> uris = new ArrayList<String>();
    for (URLDescriptor descriptor : descriptors)
    {
      // skip descriptors that are not DeclarativeComponentDescriptors
      if (!(descriptor instanceof DeclarativeComponentDescriptor))
        continue;

      DeclarativeComponentDescriptor dcDescriptor = (DeclarativeComponentDescriptor)descriptor;
      // Example: descriptors in namespaces A, A and B give two infos, and A's tag library name
      // comes from the first A descriptor.
      if (!uris.contains(dcDescriptor.getNamespace()))
      {
        uris.add(dcDescriptor.getNamespace());
        infos.add(new ComponentTagLibInfo(dcDescriptor.getTaglibName(), 
                                          dcDescriptor.getNamespace(), 
                                          null, true));
      }
    }
    // The result is unmodifiable, and its order follows the order of the descriptors from the
    // service.
    return Collections.unmodifiableCollection(infos);
  }

  /**
   * Filters change events by resource type, so changes to other resource kinds fire nothing.
   */
  private class DeclarativeComponentResourceChangeListener implements ResourceChangeListener
  {
    public void resourcesChanged(ResourceChangeEvent resourceChangeEvent)
    {
      if ("oracle.adf.view.DeclarativeComponent".equals(resourceChangeEvent.getResourceType()))
      {
        fireComponentTagLibCollectionChangedEvent();
      }
    }
  }
  
  private final
    JDevResourceService _resourceService;
}
