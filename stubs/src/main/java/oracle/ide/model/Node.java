// Stand-in for the host IDE's document node: a node identified by its URL.
package oracle.ide.model;

import java.net.URL;

public class Node
{
  public Node()
  {
  }

  public URL getURL()
  {
    return _url;
  }

  public void setURL(URL url)
  {
    _url = url;
  }

  private URL _url;
}
