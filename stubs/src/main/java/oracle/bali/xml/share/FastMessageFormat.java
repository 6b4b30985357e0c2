// Stand-in for the host IDE's fast message format: replaces {0}, {1} ... by the arguments.
package oracle.bali.xml.share;

public class FastMessageFormat
{
  public static String formatMessage(String pattern, Object arg)
  {
    return _format(pattern, new Object[] { arg });
  }

  public static String formatMessage(String pattern, Object arg1, Object arg2)
  {
    return _format(pattern, new Object[] { arg1, arg2 });
  }

  private static String _format(String pattern, Object[] args)
  {
    if (pattern == null)
      return null;
    String result = pattern;
    for (int i = 0; i < args.length; i++)
    {
      result = result.replace("{" + i + "}", String.valueOf(args[i]));
    }
    return result;
  }
}
