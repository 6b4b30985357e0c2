// Stand-in for the host IDE's audit model adapter: the node (and its URL) of the document being audited.
package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class ModelAdapter
{
  private final Context _ideContext;

  public ModelAdapter(Context ideContext)
  {
    _ideContext = ideContext;
  }

  protected Context getIdeContext()
  {
    return _ideContext;
  }

  public Node getNode()
  {
    return _ideContext.getNode();
  }

  public URL getURL()
  {
    Node node = getNode();
    return node == null? null: node.getURL();
  }
}
