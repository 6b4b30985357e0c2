/*
 * Lists the page templates known to the project's JDevResourceService. Resources of the page
 * template type are read on every call, and each PageTemplateDescriptor contributes its template
 * info. The constructor registers an inner listener on the local registry that fires the page
 * template change event when resources of that type change, prompting consumers to call
 * getPageLayoutInfos again.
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
import oracle.adfdtinternal.view.rich.pagelayout.discovery.PageTemplateDescriptor;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.ide.model.Project;

/**
 * Returns the page templates of a project using the JDevResourceService
 */
public class ResourceServicePageLayoutProvider extends PageLayoutProvider
{
  public ResourceServicePageLayoutProvider(Project project)
  {
    _resourceService = JDevResourceService.getInstance(project);
    // The listener is an inner class, so the registry keeps a reference to this provider; nothing
    // in this class removes it.
    _resourceService.getLocalRegistry().addResourceChangeListener(new PageTemplateResourceChangeListener());
  }

  @Override
  public Collection<IPageTemplateInfo> getPageLayoutInfos()
  {
    // Unlike the component provider, this lookup is not wrapped in a try block, so exceptions from
    // the service reach the caller.
    Collection<URLDescriptor> descriptors = 
      _resourceService.getResourcesForType("oracle.adf.view.PageTemplate");

    // convert descriptors to IPageTemplateInfos
    ArrayList<IPageTemplateInfo> infos = new ArrayList<IPageTemplateInfo>();
    for (URLDescriptor descriptor : descriptors)
    {
      // skip descriptors that are not PageTemplateDescriptors
      if (!(descriptor instanceof PageTemplateDescriptor))
        continue;

      PageTemplateDescriptor ptDescriptor = (PageTemplateDescriptor)descriptor;
      // The descriptor's template info is added as returned, and one entry is added per matching
      // descriptor, with no removal of duplicates.
      infos.add(ptDescriptor.getPageTemplateInfo());
    }

    return Collections.unmodifiableCollection(infos);
  }

  /**
   * Reacts only to events for the page template resource type; changes to other resource types are
   * ignored.
   */
  private class PageTemplateResourceChangeListener implements ResourceChangeListener
  {
    public void resourcesChanged(ResourceChangeEvent resourceChangeEvent)
    {
      if ("oracle.adf.view.PageTemplate".equals(resourceChangeEvent.getResourceType()))
      {
        firePageTemplateCollectionChangedEvent();
      }
    }
  }
  
  private final
    JDevResourceService _resourceService;
}
