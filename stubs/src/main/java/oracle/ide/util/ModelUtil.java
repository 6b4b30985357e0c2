// Stand-in for the host IDE's string helpers: emptiness tests.
package oracle.ide.util;

public class ModelUtil
{
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }

  public static String nullifyIfEmpty(String s)
  {
    return hasLength(s) ? s : null;
  }
}
