// Stand-in for the host IDE's page fragment node: a JSP source node of a fragment file.
package oracle.adfdtinternal.view.rich.fragment;

import oracle.jdeveloper.model.JspSourceNode;

public class FragmentSourceNode
  extends JspSourceNode
{
}
