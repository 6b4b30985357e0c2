// Stand-in for the host IDE's resource service: per project, the descriptors that the registered discoverers find in its lib/*.jar.
package oracle.adfdt.library;

import java.net.URL;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdt.library.event.ResourceChangeListener;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class JDevResourceService
{
  /**
   * Takes the listeners of one service; nothing here changes, so none is told.
   */
  public static class LocalRegistry
  {
    public void addResourceChangeListener(ResourceChangeListener listener)
    {
    }
  }

  private JDevResourceService(Project project)
  {
    _project = project;
    _descriptors = _discover();
  }

  public static synchronized JDevResourceService getInstance(Project project)
  {
    JDevResourceService service = _SERVICES.get(project);
    if (service == null)
    {
      service = new JDevResourceService(project);
      _SERVICES.put(project, service);
    }
    return service;
  }

  public static void addResourceDiscoverer(ResourceDiscoverer discoverer)
  {
    _DISCOVERERS.add(discoverer);
  }

  public LocalRegistry getLocalRegistry()
  {
    return _registry;
  }

  public Collection<URLDescriptor> getResourcesForType(String type)
  {
    List<URLDescriptor> result = new ArrayList<URLDescriptor>();
    for (URLDescriptor descriptor : _descriptors)
    {
      if (type.equals(descriptor.getType()))
        result.add(descriptor);
    }
    return result;
  }

  /**
   * The descriptors that the discoverers find in one jar, in the project or not (a jar the palette browses).
   */
  public Collection<URLDescriptor> getResources(URL jarURL)
  {
    List<URLDescriptor> descriptors = new ArrayList<URLDescriptor>();
    for (ResourceDiscoverer discoverer : new ArrayList<ResourceDiscoverer>(_DISCOVERERS))
    {
      Collection<URLDescriptor> found = discoverer.discover(_project, jarURL);
      if (found != null)
        descriptors.addAll(found);
    }
    return descriptors;
  }

  /**
   * The descriptors of the project's lib/*.jar, jars in name order.
   */
  private List<URLDescriptor> _discover()
  {
    List<URLDescriptor> descriptors = new ArrayList<URLDescriptor>();
    for (URL url : URLFileSystem.list(URLFactory.newURL(_project.getURL(), "lib/")))
    {
      if (url.getPath().endsWith(".jar"))
        descriptors.addAll(getResources(url));
    }
    return descriptors;
  }

  private final Project _project;
  private final LocalRegistry _registry = new LocalRegistry();
  private final List<URLDescriptor> _descriptors;

  private static final Map<Project, JDevResourceService> _SERVICES =
    new HashMap<Project, JDevResourceService>();
  private static final List<ResourceDiscoverer> _DISCOVERERS = new ArrayList<ResourceDiscoverer>();
}
