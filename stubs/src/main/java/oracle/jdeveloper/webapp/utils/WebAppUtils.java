// Stand-in for the host IDE's web app utilities: the project's web app version (0x205 = Servlet 2.5, a JSF 1.2 JSP project).
package oracle.jdeveloper.webapp.utils;

import oracle.ide.model.Project;

public final class WebAppUtils
{
  public static int getWebAppVersion(Project project)
  {
    return 0x205;
  }
}
