// Stand-in for the host IDE's design-time settings cache: a plain in-memory map.
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

public class DTCache
{
  public boolean getBoolean(String key, boolean defaultValue)
  {
    Object value = _values.get(key);
    return (value instanceof Boolean) ? ((Boolean)value).booleanValue() : defaultValue;
  }

  public void putBoolean(String key, boolean value)
  {
    _values.put(key, Boolean.valueOf(value));
  }

  public String getString(String key)
  {
    Object value = _values.get(key);
    return (value instanceof String) ? (String)value : null;
  }

  public void putString(String key, String value)
  {
    _values.put(key, value);
  }

  public void remove(String key)
  {
    _values.remove(key);
  }

  private final Map<String, Object> _values = new HashMap<String, Object>();
}
