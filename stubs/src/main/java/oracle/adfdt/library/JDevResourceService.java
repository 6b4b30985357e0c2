// Stand-in for the host IDE's resource service: per project, the descriptors that the registered discoverers find in its lib/*.jar.
package oracle.adfdt.library;

import java.io.File;
import java.io.FileFilter;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdt.library.event.ResourceChangeListener;
import oracle.ide.model.Project;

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

  private List<URLDescriptor> _discover()
  {
    List<URLDescriptor> descriptors = new ArrayList<URLDescriptor>();
    File[] jars = _listJars();
    for (File jar : jars)
    {
      URL jarURL;
      try
      {
        jarURL = jar.toURI().toURL();
      }
      catch (MalformedURLException e)
      {
        continue;
      }
      descriptors.addAll(getResources(jarURL));
    }
    return descriptors;
  }

  private File[] _listJars()
  {
    URL projectURL = _project.getURL();
    if (projectURL == null || !"file".equals(projectURL.getProtocol()))
      return new File[0];

    File projectDir;
    try
    {
      projectDir = new File(projectURL.toURI());
    }
    catch (URISyntaxException e)
    {
      projectDir = new File(projectURL.getPath());
    }

    File[] jars = new File(projectDir, "lib").listFiles(new FileFilter()
    {
      public boolean accept(File file)
      {
        return file.isFile() && file.getName().endsWith(".jar");
      }
    });
    if (jars == null)
      return new File[0];
    Arrays.sort(jars);
    return jars;
  }

  private final Project _project;
  private final LocalRegistry _registry = new LocalRegistry();
  private List<URLDescriptor> _descriptors;

  private static final Map<Project, JDevResourceService> _SERVICES =
    new HashMap<Project, JDevResourceService>();
  private static final List<ResourceDiscoverer> _DISCOVERERS = new ArrayList<ResourceDiscoverer>();
}
