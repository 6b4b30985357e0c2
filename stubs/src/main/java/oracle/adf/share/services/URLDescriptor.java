// Stand-in for the host IDE's resource descriptor: a resource of a given type found at a URL.
package oracle.adf.share.services;

import java.net.URL;

public class URLDescriptor
{
  public URLDescriptor(String type, URL url)
  {
    _type = type;
  }

  public String getType()
  {
    return _type;
  }

  private final String _type;
}
