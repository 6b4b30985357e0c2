// Stand-in for the host IDE's XML transform context: the node, project and XML model a fix works in.
package oracle.jdeveloper.audit.xml;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class XmlTransformContext
{
  private final Context _ideContext;
  private final XmlModelAdapter _adapter;

  public XmlTransformContext(Context ideContext)
  {
    _ideContext = ideContext;
    _adapter = new XmlModelAdapter(ideContext);
  }

  public Node getNode()
  {
    return _ideContext.getNode();
  }

  public Context getIdeContext()
  {
    return _ideContext;
  }

  public Project getProject()
  {
    return _ideContext.getProject();
  }

  public XmlModelAdapter getModelAdapter()
  {
    return _adapter;
  }

  public XmlModelAdapter getAdapter()
  {
    return _adapter;
  }
}
