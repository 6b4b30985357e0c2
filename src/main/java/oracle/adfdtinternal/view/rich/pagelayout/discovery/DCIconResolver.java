package oracle.adfdtinternal.view.rich.pagelayout.discovery;

import javax.swing.Icon;

/**
 * Gives declarative components found in libraries their icon. The environment (the add-in)
 * installs one resolver; the discovery asks it for each component descriptor.
 */
public abstract class DCIconResolver
{
  public abstract Icon getIcon();

  public static void setEnvironmentIconResolver(DCIconResolver resolver)
  {
    _environmentResolver = resolver;
  }

  /**
   * Null until the environment installed a resolver.
   */
  public static DCIconResolver getEnvironmentIconResolver()
  {
    return _environmentResolver;
  }

  private static volatile DCIconResolver _environmentResolver;
}
