// Stand-in for the host IDE's audit violation: holds the rule, the construct and the parameter values of its message.
package oracle.jdeveloper.audit.analyzer;

import java.util.ArrayList;
import java.util.List;

public class ViolationReport
{
  private final Rule _rule;
  private final Object _construct;
  private final List<Object> _parameters = new ArrayList<Object>();

  public ViolationReport(Rule rule, Object construct)
  {
    _rule = rule;
    _construct = construct;
  }

  public void addParameter(String name, Object value)
  {
    _parameters.add(value);
  }

  public Rule getRule()
  {
    return _rule;
  }

  public Object getConstruct()
  {
    return _construct;
  }

  public List<Object> getParameters()
  {
    return _parameters;
  }
}
