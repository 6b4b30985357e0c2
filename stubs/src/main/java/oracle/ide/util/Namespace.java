// Stand-in for the host IDE's wizard namespace: a plain key/value map shared by a wizard's parts.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace
{
  public Namespace()
  {
  }

  public Object get(String key)
  {
    return _values.get(key);
  }

  public void put(String key, Object value)
  {
    _values.put(key, value);
  }

  private final Map<String, Object> _values = new HashMap<String, Object>();
}
