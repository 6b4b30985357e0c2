// Stand-in for the host IDE's project paths: the one Java source root is <project>/src/.
package oracle.jdeveloper.model;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

public class PathsConfiguration
{
  public static PathsConfiguration getInstance(Project project)
  {
    return new PathsConfiguration(project);
  }

  private PathsConfiguration(Project project)
  {
    _project = project;
  }

  public ContentSet getJavaContentSet()
  {
    URLPath roots = new URLPath();
    roots.add(URLFactory.newURL(_project.getURL(), "src/"));
    return new ContentSet(roots);
  }

  private final Project _project;
}
