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

  private final Map<String, Object> _values = new HashMap<String, Object>();
}
