// Stand-in for the host IDE's JSP message texts: plain English texts for the keys used, else the key's own name.
package oracle.jdevimpl.webapp.jsp;

public final class JspArb
{
  public static String getString(int key)
  {
    switch (key)
    {
      case 57:
        return "Updating web.xml";
      case 58:
        return "Creating web.xml if missing";
      case 59:
        return "Updating tag libraries";
      case 60:
        return "Adding the tag libraries to the project";
      default:
        return "JspArb." + key;
    }
  }
}
