// Stand-in for the host IDE's design-time engine manager: web app auto restart is not run here, so stop/start do nothing.
package oracle.jdeveloper.webapp.design;

import oracle.ide.model.Project;

public class DTEManager
{
  private DTEManager()
  {
  }

  public static DTEManager getInstance()
  {
    return _INSTANCE;
  }

  public void stopWebAppAutoRestart(Project project)
  {
  }

  public void startWebAppAutoRestart(Project project)
  {
  }

  private static final DTEManager _INSTANCE = new DTEManager();
}
