// Stand-in for the host IDE's class loader helper: finds a resource (path without leading "/") on the class path.
package oracle.bali.share.util;

import java.net.URL;

public class ClassLoaderUtils
{
  public static URL getResource(String name)
  {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    URL url = (loader != null) ? loader.getResource(name) : null;
    return (url != null) ? url : ClassLoaderUtils.class.getClassLoader().getResource(name);
  }
}
