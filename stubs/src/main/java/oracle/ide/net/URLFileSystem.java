// Stand-in for the host IDE's URL file system: file: URLs through java.io, jar: URLs through java.util.jar.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class URLFileSystem
{
  public static boolean exists(URL url)
  {
    if (url == null)
      return false;
    File file = toFile(url);
    if (file != null)
      return file.exists();
    if (JarUtil.isJarURL(url))
      return _jarEntryExists(url, false);
    try
    {
      openInputStream(url).close();
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  public static boolean isDirectory(URL url)
  {
    if (url == null)
      return false;
    File file = toFile(url);
    if (file != null)
      return file.isDirectory();
    if (JarUtil.isJarURL(url))
      return _jarEntryExists(url, true);
    return false;
  }

  /**
   * The children of a directory, sorted by name; directories end in "/".
   */
  public static URL[] list(URL dir)
  {
    List<URL> result = new ArrayList<URL>();
    File file = toFile(dir);
    if (file != null)
    {
      File[] children = file.listFiles();
      if (children != null)
      {
        Arrays.sort(children);
        for (File child : children)
        {
          try
          {
            result.add(child.toURI().toURL());
          }
          catch (MalformedURLException e)
          {
            // skip
          }
        }
      }
    }
    else if (JarUtil.isJarURL(dir))
    {
      String prefix = _entryName(dir);
      if (prefix.length() > 0 && !prefix.endsWith("/"))
        prefix += "/";
      TreeSet<String> names = new TreeSet<String>();
      try
      {
        JarFile jar = _openJar(dir);
        try
        {
          Enumeration<JarEntry> entries = jar.entries();
          while (entries.hasMoreElements())
          {
            String name = entries.nextElement().getName();
            if (!name.startsWith(prefix) || name.length() == prefix.length())
              continue;
            int slash = name.indexOf('/', prefix.length());
            names.add((slash == -1) ? name : name.substring(0, slash + 1));
          }
        }
        finally
        {
          jar.close();
        }
      }
      catch (IOException e)
      {
        // no entries
      }
      for (String name : names)
      {
        URL child = URLFactory.newJarURL(dir, name);
        if (child != null)
          result.add(child);
      }
    }
    return result.toArray(new URL[result.size()]);
  }

  public static InputStream openInputStream(URL url) throws IOException
  {
    File file = toFile(url);
    if (file != null)
      return new java.io.FileInputStream(file);
    URLConnection connection = url.openConnection();
    connection.setUseCaches(false);
    return connection.getInputStream();
  }

  public static String getPlatformPathName(URL url)
  {
    if (url == null)
      return null;
    File file = toFile(url);
    return (file != null) ? file.getPath() : url.toExternalForm();
  }

  /**
   * The last segment of the path, e.g. "a.jspx".
   */
  public static String getFileName(URL url)
  {
    String path = (url == null) ? "" : url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    int slash = path.lastIndexOf('/');
    int bang = path.lastIndexOf('!');
    return path.substring(Math.max(slash, bang) + 1);
  }

  /**
   * The suffix of the file name with its dot, e.g. ".jspx", or "".
   */
  public static String getSuffix(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return (dot == -1) ? "" : name.substring(dot);
  }

  /**
   * The local file of a file: URL, or null.
   */
  public static File toFile(URL url)
  {
    if (url == null || !"file".equals(url.getProtocol()))
      return null;
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException e)
    {
      return new File(url.getPath());
    }
    catch (IllegalArgumentException e)
    {
      return new File(url.getPath());
    }
  }

  private static String _entryName(URL jarUrl)
  {
    String spec = jarUrl.getFile();
    int sep = spec.indexOf("!/");
    return (sep == -1) ? "" : spec.substring(sep + 2);
  }

  private static JarFile _openJar(URL jarUrl) throws IOException
  {
    File file = toFile(JarUtil.getJarFileURL(jarUrl));
    if (file == null)
      throw new IOException("not a local archive: " + jarUrl);
    return new JarFile(file);
  }

  private static boolean _jarEntryExists(URL jarUrl, boolean directory)
  {
    String name = _entryName(jarUrl);
    try
    {
      JarFile jar = _openJar(jarUrl);
      try
      {
        if (name.length() == 0)
          return true;
        String dirName = name.endsWith("/") ? name : name + "/";
        if (!directory && !name.endsWith("/") && jar.getEntry(name) != null)
          return true;
        if (jar.getEntry(dirName) != null)
          return true;
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements())
        {
          if (entries.nextElement().getName().startsWith(dirName))
            return true;
        }
        return false;
      }
      finally
      {
        jar.close();
      }
    }
    catch (IOException e)
    {
      return false;
    }
  }
}
