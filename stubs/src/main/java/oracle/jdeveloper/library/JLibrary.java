// Stand-in for the host IDE's library: its class path.
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

public class JLibrary
{
  public JLibrary(URLPath classPath)
  {
    _classPath = classPath;
  }

  public URLPath getClassPath()
  {
    return _classPath;
  }

  private final URLPath _classPath;
}
