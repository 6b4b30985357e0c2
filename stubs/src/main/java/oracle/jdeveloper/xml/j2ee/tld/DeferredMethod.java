// Stand-in for the host IDE's TLD deferred-method: the signature of a deferred method attribute.
package oracle.jdeveloper.xml.j2ee.tld;

public class DeferredMethod
{
  private String _methodSignature;

  public void setMethodSignature(String methodSignature)
  {
    _methodSignature = methodSignature;
  }

  public String getMethodSignature()
  {
    return _methodSignature;
  }
}
