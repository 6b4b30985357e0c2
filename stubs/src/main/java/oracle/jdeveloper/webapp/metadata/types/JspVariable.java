// Stand-in for the host IDE's EL variable of a JSP page: a name and its child properties.
package oracle.jdeveloper.webapp.metadata.types;

import java.util.Set;

public interface JspVariable
{
  String getName();

  Set getChildren();
}
