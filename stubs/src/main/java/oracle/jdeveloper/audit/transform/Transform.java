// Stand-in for the host IDE's audit transform: a fix with an id; subclasses declare apply(context, construct).
package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.service.Localizer;

public abstract class Transform
{
  private final TransformAdapter _adapter;
  private final String _id;
  private final Localizer _localizer;

  public Transform(TransformAdapter adapter, String id, Localizer localizer)
  {
    _adapter = adapter;
    _id = id;
    _localizer = localizer;
  }

  public TransformAdapter getAdapter()
  {
    return _adapter;
  }

  public String getId()
  {
    return _id;
  }

  public Localizer getLocalizer()
  {
    return _localizer;
  }
}
