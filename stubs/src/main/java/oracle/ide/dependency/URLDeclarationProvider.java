// Stand-in for the host IDE's URL declaration ids: a dependency id "url:<URL>" declares that URL.
package oracle.ide.dependency;

import java.net.MalformedURLException;
import java.net.URL;

public class URLDeclarationProvider
{
  public static String getId(URL url)
  {
    return _PREFIX + url.toExternalForm();
  }

  public static boolean isURLDeclaration(String id)
  {
    return id != null && id.startsWith(_PREFIX);
  }

  public static URL getURL(String id)
  {
    if (!isURLDeclaration(id))
      return null;
    try
    {
      return new URL(id.substring(_PREFIX.length()));
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  private static final String _PREFIX = "url:";
}
