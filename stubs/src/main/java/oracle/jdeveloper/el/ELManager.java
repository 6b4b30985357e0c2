// Stand-in for the host IDE's EL manager: tells whether a value holds an expression of the given kinds.
package oracle.jdeveloper.el;

import java.util.Collection;

public class ELManager
{
  private ELManager()
  {
  }

  public static ELManager getELManager()
  {
    return _INSTANCE;
  }

  public boolean isExpression(String value, Collection<ELType> types)
  {
    if (value == null)
      return false;
    if (types.contains(ELType.JSF) && _contains(value, "#{"))
      return true;
    return types.contains(ELType.JSP) && _contains(value, "${");
  }

  private static boolean _contains(String value, String start)
  {
    int i = value.indexOf(start);
    return i >= 0 && value.indexOf('}', i) > i;
  }

  private static final ELManager _INSTANCE = new ELManager();
}
