// Stand-in for the host IDE's scoped id: an element's id, the scoped id it sits in, and whether it names its contents.
package oracle.adfdtinternal.view.rich.metadata.util;

public class ScopedId
{
  public ScopedId(String id, ScopedId parent, boolean namingContainer)
  {
    _id = id;
    _parent = parent;
    _namingContainer = namingContainer;
  }

  public ScopedId getParent()
  {
    return _parent;
  }

  /**
   * The id as seen from the page: the ids of the enclosing naming containers, then this id, joined by ':'.
   */
  public String getAbsoluteId()
  {
    for (ScopedId p = _parent; p != null; p = p._parent)
    {
      if (p._namingContainer)
        return p.getAbsoluteId() + ":" + _id;
    }
    return _id;
  }

  private final String _id;
  private final ScopedId _parent;
  private final boolean _namingContainer;
}
