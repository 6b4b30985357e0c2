// Stand-in for the host IDE's Java project settings: output in <project>/classes/, class path the jars of <project>/lib/.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

public class JavaProject
{
  public static JavaProject getInstance(Project project)
  {
    return new JavaProject(project);
  }

  private JavaProject(Project project)
  {
    _project = project;
  }

  public URL getOutputDirectory()
  {
    return URLFactory.newURL(_project.getURL(), "classes/");
  }

  /**
   * lib/*.jar, sorted by name.
   */
  public URLPath getClassPath()
  {
    URLPath classPath = new URLPath();
    for (URL url : URLFileSystem.list(URLFactory.newURL(_project.getURL(), "lib/")))
    {
      if (url.getPath().toLowerCase().endsWith(".jar"))
        classPath.add(url);
    }
    return classPath;
  }

  private final Project _project;
}
