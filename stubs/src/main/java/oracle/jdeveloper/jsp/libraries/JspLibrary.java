// Stand-in for the host IDE's JSP tag library: its URI, prefix and the jar that holds its TLD.
package oracle.jdeveloper.jsp.libraries;

import java.net.URL;

public class JspLibrary
{
  private final String _uri;
  private final String _prefix;
  private final URL _jarURL;

  public JspLibrary(String uri, String prefix, URL jarURL)
  {
    _uri = uri;
    _prefix = prefix;
    _jarURL = jarURL;
  }

  public String getURI()
  {
    return _uri;
  }

  public String getPrefix()
  {
    return _prefix;
  }

  public URL getJarURL()
  {
    return _jarURL;
  }
}
