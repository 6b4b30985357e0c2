// Stand-in for the host IDE's audit localizer: reads texts from the provider's resource bundle.
package oracle.jdeveloper.audit.service;

import java.util.ResourceBundle;

public class Localizer
{
  private final String _bundleName;

  private Localizer(String bundleName)
  {
    _bundleName = bundleName;
  }

  public static Localizer instance(String bundleName)
  {
    return new Localizer(bundleName);
  }

  public String translate(String key)
  {
    return ResourceBundle.getBundle(_bundleName).getString(key);
  }
}
