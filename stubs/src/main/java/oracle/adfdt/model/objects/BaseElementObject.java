// Stand-in for the host IDE's binding object: no attributes are known.
package oracle.adfdt.model.objects;

public class BaseElementObject
{
  public String getAttribute(String name)
  {
    return null;
  }
}
