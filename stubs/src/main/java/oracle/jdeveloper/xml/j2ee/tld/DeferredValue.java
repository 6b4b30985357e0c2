// Stand-in for the host IDE's TLD deferred-value: the expected type of a deferred value attribute.
package oracle.jdeveloper.xml.j2ee.tld;

public class DeferredValue
{
  private String _type;

  public void setType(String type)
  {
    _type = type;
  }

  public String getType()
  {
    return _type;
  }
}
