// Stand-in for the host IDE's rich faces project helpers: every project is a JSF 1.2 project.
package oracle.adfdtinternal.view.rich;

import oracle.ide.model.Project;

public final class ADFFacesUtils
{
  public static String getJSFVersion(Project project)
  {
    return "1.2";
  }
}
