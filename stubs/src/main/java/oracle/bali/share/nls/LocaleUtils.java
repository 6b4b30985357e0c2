// Stand-in for the host IDE's locale helper: the JVM's default locale.
package oracle.bali.share.nls;

import java.awt.Component;
import java.util.Locale;

public class LocaleUtils
{
  public static Locale getDefaultableLocale(Component component)
  {
    return Locale.getDefault();
  }
}
