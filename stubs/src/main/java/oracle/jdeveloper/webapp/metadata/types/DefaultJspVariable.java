// Stand-in for the host IDE's plain EL variable: a value holder.
package oracle.jdeveloper.webapp.metadata.types;

import java.util.Set;

public class DefaultJspVariable implements JspVariable
{
  public DefaultJspVariable(String name, String className, Set children, int scope,
                            int flags)
  {
    _name = name;
    _children = children;
  }

  public String getName()
  {
    return _name;
  }

  public Set getChildren()
  {
    return _children;
  }

  private final String _name;
  private final Set _children;
}
