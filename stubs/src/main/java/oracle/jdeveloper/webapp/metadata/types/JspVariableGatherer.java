// Stand-in for the host IDE's gatherer of EL variables that a JSP node declares.
package oracle.jdeveloper.webapp.metadata.types;

import java.util.List;

import oracle.ide.Context;

import org.w3c.dom.Node;

public abstract class JspVariableGatherer
{
  public abstract List gatherScopedVariables(Context context, Node node);

  public abstract List gatherUnscopedVariables(Context context, Node node);
}
