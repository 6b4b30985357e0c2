// Stand-in for the host IDE's JSP document node: an XML source node over a .jsp/.jspx file.
package oracle.jdeveloper.model;

import oracle.bali.xml.addin.XMLSourceNode;

public class JspSourceNode extends XMLSourceNode
{
  public JspSourceNode()
  {
  }
}
