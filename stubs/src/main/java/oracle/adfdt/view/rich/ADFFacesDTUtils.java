// Stand-in for the host IDE's rich faces design-time helpers: the XML model of a page file at a URL.
package oracle.adfdt.view.rich;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.jdeveloper.model.JspSourceNode;

public final class ADFFacesDTUtils
{
  /**
   * Null when no model can be had for the URL.
   */
  public static XmlModel getJspModelFromUrl(Context context, URL url)
  {
    Node node;
    try
    {
      node = NodeFactory.findOrCreate(JspSourceNode.class, url);
    }
    catch (Exception e)
    {
      return null;
    }
    if (!(node instanceof XMLSourceNode))
      return null;

    Context nodeContext = Context.newIdeContext(node);
    nodeContext.setProject(context.getProject());
    return XMLSourceNode.getXmlContext(nodeContext).getModel();
  }
}
