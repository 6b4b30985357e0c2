// Stand-in for the host IDE's archive helpers: recognises archives and jar: URLs and gives the jar file of a jar: URL.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public class JarUtil
{
  public static boolean isArchive(String path)
  {
    if (path == null)
      return false;
    String lower = path.toLowerCase();
    return lower.endsWith(".jar") || lower.endsWith(".zip");
  }

  public static boolean isJarURL(URL url)
  {
    return url != null && "jar".equals(url.getProtocol());
  }

  /**
   * jar:file:/x.jar!/p gives file:/x.jar; any other URL gives null.
   */
  public static URL getJarFileURL(URL url)
  {
    if (!isJarURL(url))
      return null;
    String spec = url.getFile();
    int sep = spec.indexOf("!/");
    if (sep != -1)
      spec = spec.substring(0, sep);
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }
}
