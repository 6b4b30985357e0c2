// Stand-in for the host IDE's binding application manager: the DataBindings.cpx of a project's src/ or of a library jar's root.
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import oracle.adfdt.model.objects.Application;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public final class ApplicationManager
{
  /**
   * The application of the jar's DataBindings.cpx, or null when the jar has none.
   */
  public static Application findApplication(URL jarURL, Project project)
  {
    CpxNode node = _findCpxNode(URLFactory.newJarURL(jarURL, _CPX), false);
    return (node == null) ? null : node.getAppDef();
  }

  /**
   * The node of src/DataBindings.cpx, or null when the project has none.
   */
  public static CpxNode findCpxNode(Project project)
  {
    return _findCpxNode(_cpxURL(project), false);
  }

  /**
   * The application of src/DataBindings.cpx; the file is written on the first change.
   */
  public static Application findOrCreateApplication(Project project)
  {
    return _findCpxNode(_cpxURL(project), true).getAppDef();
  }

  private static URL _cpxURL(Project project)
  {
    return URLFactory.newURL(project.getURL(), "src/" + _CPX);
  }

  private static CpxNode _findCpxNode(URL url, boolean create)
  {
    Node node = NodeFactory.find(url);
    if (node instanceof CpxNode)
      return (CpxNode)node;
    if (url == null || (!create && !URLFileSystem.exists(url)))
      return null;
    try
    {
      return (CpxNode)NodeFactory.findOrCreate(CpxNode.class, url);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
    catch (InstantiationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static final String _CPX = "DataBindings.cpx";
}
