// Stand-in for the host IDE's bundle helper: reads a resource bundle; a missing key gives null.
package oracle.javatools.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BundleHelper
{
  public BundleHelper(ResourceBundle bundle)
  {
    _bundle = bundle;
  }

  public String getString(String key)
  {
    try
    {
      return _bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  private final ResourceBundle _bundle;
}
