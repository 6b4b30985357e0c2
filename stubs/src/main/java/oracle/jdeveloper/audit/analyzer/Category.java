// Stand-in for the host IDE's audit rule category: an id and the localizer of its texts.
package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;

public class Category
{
  private final String _id;
  private final Localizer _localizer;

  public Category(String id, Localizer localizer)
  {
    _id = id;
    _localizer = localizer;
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
