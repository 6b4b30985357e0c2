// Stand-in for the host IDE's TLD attribute: name, required flag and a deferred value or method.
package oracle.jdeveloper.xml.j2ee.tld;

/**
 * Mutable holder whose create methods return new objects without attaching them; the setters do
 * the attaching.
 */
public class Attribute
{
  private String _name;
  private String _required;
  private DeferredValue _deferredValue;
  private DeferredMethod _deferredMethod;

  public void setName(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public void setRequired(String required)
  {
    _required = required;
  }

  public String getRequired()
  {
    return _required;
  }

  public DeferredValue createDeferredValue()
  {
    return new DeferredValue();
  }

  public void setDeferredValue(DeferredValue deferredValue)
  {
    _deferredValue = deferredValue;
  }

  public DeferredValue getDeferredValue()
  {
    return _deferredValue;
  }

  public DeferredMethod createDeferredMethod()
  {
    return new DeferredMethod();
  }

  public void setDeferredMethod(DeferredMethod deferredMethod)
  {
    _deferredMethod = deferredMethod;
  }

  public DeferredMethod getDeferredMethod()
  {
    return _deferredMethod;
  }
}
