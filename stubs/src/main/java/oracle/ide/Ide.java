// Stand-in for the host IDE's global access point: the active project (set by the launcher), a hidden main window and the design-time cache.
package oracle.ide;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

import oracle.ide.config.DTCache;
import oracle.ide.model.Project;

public class Ide
{
  public static Project getActiveProject()
  {
    return _activeProject;
  }

  public static void setActiveProject(Project project)
  {
    _activeProject = project;
  }

  /**
   * A hidden frame to own dialogs, or null without a display.
   */
  public static synchronized Frame getMainWindow()
  {
    if (_mainWindow == null && !GraphicsEnvironment.isHeadless())
      _mainWindow = new JFrame();
    return _mainWindow;
  }

  public static DTCache getDTCache()
  {
    return _dtCache;
  }

  private static Project _activeProject;
  private static Frame _mainWindow;
  private static final DTCache _dtCache = new DTCache();
}
