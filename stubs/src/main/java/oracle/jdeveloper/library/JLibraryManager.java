// Stand-in for the host IDE's library manager: the library <name> is the jars of <active project>/lib/<name>/.
package oracle.jdeveloper.library;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

public class JLibraryManager
{
  /**
   * Null when there is no active project or no such folder.
   */
  public static JLibrary findLibrary(String name)
  {
    Project project = Ide.getActiveProject();
    if (project == null || name == null || project.getURL() == null)
      return null;
    URL dir = URLFactory.newURL(project.getURL(), "lib/" + name + "/");
    if (!URLFileSystem.isDirectory(dir))
      return null;
    URLPath classPath = new URLPath();
    for (URL url : URLFileSystem.list(dir))
    {
      if (url.getPath().toLowerCase().endsWith(".jar"))
        classPath.add(url);
    }
    return new JLibrary(classPath);
  }
}
