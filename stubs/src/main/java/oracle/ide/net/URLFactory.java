// Stand-in for the host IDE's URL factory: builds file: and jar: URLs; newURL appends a path to a directory URL.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFactory
{
  /**
   * Appends rel to base, as a path inside it, even when rel starts with "/".
   */
  public static URL newURL(URL base, String rel)
  {
    if (base == null || rel == null)
      return null;
    String prefix = base.toExternalForm();
    if (!prefix.endsWith("/"))
      prefix += "/";
    String path = rel.replace('\\', '/');
    while (path.startsWith("/"))
      path = path.substring(1);
    try
    {
      path = new URI(null, null, path, null).getRawPath();
    }
    catch (URISyntaxException e)
    {
      // keep the path as given
    }
    try
    {
      URL url = new URL(prefix + path);
      if ("file".equals(url.getProtocol()))
        url = url.toURI().normalize().toURL();
      return url;
    }
    catch (MalformedURLException e)
    {
      return null;
    }
    catch (URISyntaxException e)
    {
      return null;
    }
  }

  public static URL newFileURL(String path)
  {
    if (path == null)
      return null;
    try
    {
      return new File(path).getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /**
   * The URL of a directory: always ends in "/".
   */
  public static URL newDirURL(String path)
  {
    URL url = newFileURL(path);
    if (url == null || url.toExternalForm().endsWith("/"))
      return url;
    try
    {
      return new URL(url.toExternalForm() + "/");
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /**
   * jar:&lt;archive&gt;!/&lt;entry&gt;; a jar: URL given as archive stands for its jar file.
   */
  public static URL newJarURL(URL archive, String entry)
  {
    if (archive == null)
      return null;
    if (JarUtil.isJarURL(archive))
      archive = JarUtil.getJarFileURL(archive);
    if (archive == null)
      return null;
    String path = (entry == null) ? "" : entry;
    while (path.startsWith("/"))
      path = path.substring(1);
    try
    {
      return new URL("jar:" + archive.toExternalForm() + "!/" + path);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }
}
