// Stand-in for the host IDE's string helper: emptiness test.
package oracle.javatools.util;

public class ModelUtil
{
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }
}
