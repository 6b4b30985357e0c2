// Stand-in for the host IDE's scoped id: an element's id and the scoped id of its naming parent.
package oracle.adfdtinternal.view.rich.metadata.util;

public class ScopedId
{
  public ScopedId(String id, ScopedId parent)
  {
    _id = id;
    _parent = parent;
  }

  public String getId()
  {
    return _id;
  }

  public ScopedId getParent()
  {
    return _parent;
  }

  private final String _id;
  private final ScopedId _parent;
}
