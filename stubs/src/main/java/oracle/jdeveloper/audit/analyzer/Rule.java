// Stand-in for the host IDE's audit rule: id, severity, localizer of its texts, fixes and an enabled flag.
package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

public class Rule
{
  private final String _id;
  private final Severity _severity;
  private final Localizer _localizer;
  private final Transform[] _transforms;
  private boolean _enabled = true;

  /**
   * This stub ignores the category argument, unlike the IDE's rule, which keeps it.
   */
  public Rule(String id, Category category, Severity severity, Localizer localizer,
              Transform... transforms)
  {
    _id = id;
    _severity = severity;
    _localizer = localizer;
    _transforms = transforms;
  }

  public String getId()
  {
    return _id;
  }

  public Severity getSeverity()
  {
    return _severity;
  }

  public Localizer getLocalizer()
  {
    return _localizer;
  }

  public Transform[] getTransforms()
  {
    return _transforms;
  }

  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
  }

  public boolean isEnabled()
  {
    return _enabled;
  }
}
