// Stand-in for the host IDE's project listener: a base class with no-op callbacks.
package oracle.ide.model;

public class ProjectChangeListener
{
  public void projectPropertiesChanged(ProjectChangeEvent e)
  {
  }

  public void projectClosed(Project project)
  {
  }
}
