// Stand-in for the host IDE's method binding signature: return type and parameters ([i][0] = type).
package oracle.jdevimpl.webapp.faces.backingfile;

public class MethodBinding
{
  public MethodBinding(String returnType, String[][] parameters)
  {
    _returnType = returnType;
    _parameters = parameters;
  }

  public String getReturnType()
  {
    return _returnType;
  }

  public String[][] getParameters()
  {
    return _parameters;
  }

  private final String _returnType;
  private final String[][] _parameters;
}
