// Stand-in for the host IDE's web project settings: the HTML root is <project>/public_html/.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class J2eeSettings
{
  public static J2eeSettings getInstance(Project project)
  {
    return new J2eeSettings(project);
  }

  private J2eeSettings(Project project)
  {
    _project = project;
  }

  /**
   * A directory URL, ending in "/".
   */
  public URL getHtmlRootDirectory()
  {
    return URLFactory.newURL(_project.getURL(), "public_html/");
  }

  private final Project _project;
}
