// Stand-in for the host IDE's reference value info: the new value a reference is updated to.
package oracle.bali.xml.model.dependency;

public class ValueInfo
{
  public ValueInfo(String newValue)
  {
    _newValue = newValue;
  }

  public String getNewValue()
  {
    return _newValue;
  }

  private final String _newValue;
}
