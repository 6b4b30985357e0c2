// Stand-in for the host IDE's base layout provider: a provider with nothing to clean up.
package oracle.jdeveloper.webapp.quickstart.config;

public abstract class BaseLayoutProvider implements LayoutProvider
{
  public void cleanUp()
  {
  }
}
