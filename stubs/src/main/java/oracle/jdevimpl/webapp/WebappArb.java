// Stand-in for the host IDE's web-application message texts: plain English texts for the keys used, else the key's own name.
package oracle.jdevimpl.webapp;

public final class WebappArb
{
  public static String getString(int key)
  {
    switch (key)
    {
      case 82:
        return "Finishing";
      case 83:
        return "Preparing to create files";
      case 84:
        return "Creating file";
      case 85:
        return "Updating project";
      case 86:
        return "Adding the JSP library";
      case 87:
        return "Adding the JSF technology scope";
      default:
        return "WebappArb." + key;
    }
  }
}
