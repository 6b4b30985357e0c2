// Stand-in for the host IDE's audit rule category: an id and the localizer of its texts (not shown here).
package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;

public class Category
{
  public Category(String id, Localizer localizer)
  {
  }
}
