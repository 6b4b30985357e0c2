// Stand-in for the host IDE's project message bundle: the one message used, on invalid Java names.
package oracle.jdeveloper.resource;

public class JProjectArb
{
  public static String format(int id, Object arg)
  {
    return "\"" + arg + "\" is not a valid Java name.";
  }
}
