// Stand-in for the host IDE's content set: the root directories of one kind of project content.
package oracle.ide.model;

import oracle.ide.net.URLPath;

public class ContentSet
{
  public ContentSet(URLPath rootDirs)
  {
    _rootDirs = rootDirs;
  }

  public URLPath getAllRootDirs()
  {
    return _rootDirs;
  }

  private final URLPath _rootDirs;
}
