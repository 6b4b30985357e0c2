// Stand-in for the host IDE's wizard page context: a plain key/value map.
package oracle.ide.panels;

import java.util.HashMap;
import java.util.Map;

public class TraversableContext
{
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
