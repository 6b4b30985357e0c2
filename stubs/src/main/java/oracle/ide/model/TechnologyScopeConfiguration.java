// Stand-in for the host IDE's technology scope settings: updates are accepted and ignored.
package oracle.ide.model;

public class TechnologyScopeConfiguration
{
  public static TechnologyScopeConfiguration getInstance(Project project)
  {
    return new TechnologyScopeConfiguration();
  }

  public void updateTechnologyScope(String[] technologies)
  {
  }
}
