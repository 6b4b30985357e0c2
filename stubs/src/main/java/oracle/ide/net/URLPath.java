// Stand-in for the host IDE's URL path: an ordered list of URLs (class path, source roots).
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class URLPath
{
  public URLPath()
  {
  }

  public void add(URL entry)
  {
    _entries.add(entry);
  }

  public URL[] getEntries()
  {
    return _entries.toArray(new URL[_entries.size()]);
  }

  public URL getFirstEntry()
  {
    return _entries.isEmpty() ? null : _entries.get(0);
  }

  private final List<URL> _entries = new ArrayList<URL>();
}
