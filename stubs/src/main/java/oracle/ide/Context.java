// Stand-in for the host IDE's action context: holds a node, a project and a workspace; the project defaults to the active one.
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class Context
{
  public Context()
  {
  }

  public Context(Node node)
  {
    _node = node;
  }

  public static Context newIdeContext()
  {
    return new Context();
  }

  public static Context newIdeContext(Node node)
  {
    return new Context(node);
  }

  public Node getNode()
  {
    return _node;
  }

  public void setNode(Node node)
  {
    _node = node;
  }

  public Project getProject()
  {
    return (_project != null) ? _project : Ide.getActiveProject();
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  public Workspace getWorkspace()
  {
    return _workspace;
  }

  public void setWorkspace(Workspace workspace)
  {
    _workspace = workspace;
  }

  private Node _node;
  private Project _project;
  private Workspace _workspace;
}
