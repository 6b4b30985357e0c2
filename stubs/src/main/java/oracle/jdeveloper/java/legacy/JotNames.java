// Stand-in for the host IDE's Java name helpers: joins, shortens and checks dotted class names.
package oracle.jdeveloper.java.legacy;

public class JotNames
{
  public static String getClassName(String packageName, String className)
  {
    if (packageName == null || packageName.length() == 0)
      return className;
    return packageName + "." + className;
  }

  public static String getShortClassName(String className)
  {
    if (className == null)
      return null;
    return className.substring(className.lastIndexOf('.') + 1);
  }

  /**
   * True when every dot-separated part is a Java identifier.
   */
  public static boolean isValidClassName(String name)
  {
    if (name == null || name.length() == 0)
      return false;
    for (String part : name.split("\\.", -1))
    {
      if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0)))
        return false;
      for (int i = 1; i < part.length(); i++)
      {
        if (!Character.isJavaIdentifierPart(part.charAt(i)))
          return false;
      }
    }
    return true;
  }
}
