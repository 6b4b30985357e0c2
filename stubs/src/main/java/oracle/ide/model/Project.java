// Stand-in for the host IDE's project: a project folder (URL ending in "/") with string properties and one transient map.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public class Project extends Node
{
  public String getProperty(String key)
  {
    return _properties.get(key);
  }

  public void setProperty(String key, String value)
  {
    _properties.put(key, value);
  }

  public Map getTransientProperties()
  {
    return _transientProperties;
  }

  public static void addProjectChangeListener(String key, ProjectChangeListener listener)
  {
  }

  private final Map<String, String> _properties = new HashMap<String, String>();
  private final Map _transientProperties = new HashMap();
}
