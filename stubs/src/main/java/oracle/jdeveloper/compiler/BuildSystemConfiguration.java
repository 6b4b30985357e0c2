// Stand-in for the host IDE's build settings: the project's source encoding is UTF-8.
package oracle.jdeveloper.compiler;

import oracle.ide.model.Project;

public class BuildSystemConfiguration
{
  public static BuildSystemConfiguration getInstance(Project project)
  {
    return new BuildSystemConfiguration();
  }

  public String getCurrentEncoding()
  {
    return "UTF-8";
  }
}
