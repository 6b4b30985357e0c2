// Stand-in for the host IDE's project helper: adding libraries to a project is accepted and ignored.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;

public class JProjectUtil
{
  public static void addLibraries(Project project, String[] libraryNames)
  {
  }
}
