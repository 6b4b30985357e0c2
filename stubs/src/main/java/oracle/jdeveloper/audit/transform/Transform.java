// Stand-in for the host IDE's audit transform: a fix with an id; subclasses declare apply(context, construct), which the audit manager calls.
package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.service.Localizer;

public abstract class Transform
{
  public Transform(TransformAdapter adapter, String id, Localizer localizer)
  {
  }
}
