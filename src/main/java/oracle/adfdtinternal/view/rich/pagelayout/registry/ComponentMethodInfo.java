/*
 * Holds the name, signature text and required flag of one template component method. It does not
 * override equals, so collections compare these by identity.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

public class ComponentMethodInfo
{
  public ComponentMethodInfo(String name, String methodSignature, boolean isRequired)
  {
    _name = name;
    _methodSignature = methodSignature;
    _isRequired = isRequired;
  }

  public String getName()
  {
    return _name;
  }

  public String getMethodSignature()
  {
    return _methodSignature;
  }

  public boolean isRequired()
  {
    return _isRequired;
  }

  private final String _name;
  private final String _methodSignature;
  private boolean _isRequired;
}
