// Stand-in for the host IDE's binding application manager: no DataBindings.cpx is read yet; a created application is kept in memory per project.
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.model.objects.Application;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.ide.model.Project;

public final class ApplicationManager
{
  public static Application findApplication(URL jarURL, Project project)
  {
    return null;
  }

  public static CpxNode findCpxNode(Project project)
  {
    return null;
  }

  public static synchronized Application findOrCreateApplication(Project project)
  {
    Application application = _APPLICATIONS.get(project);
    if (application == null)
    {
      application = new Application();
      _APPLICATIONS.put(project, application);
    }
    return application;
  }

  private ApplicationManager()
  {
  }

  private static final Map<Project, Application> _APPLICATIONS = new HashMap<Project, Application>();
}
