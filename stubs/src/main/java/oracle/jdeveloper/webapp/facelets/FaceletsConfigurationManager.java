// Stand-in for the host IDE's Facelets configuration manager: the JSP-page check never stops a wizard here.
package oracle.jdeveloper.webapp.facelets;

import oracle.ide.Context;

public class FaceletsConfigurationManager
{
  private FaceletsConfigurationManager()
  {
  }

  public static FaceletsConfigurationManager getFaceletsConfigurationManager()
  {
    return _INSTANCE;
  }

  public boolean creatingJSFCheckForFaceletsCheck(Context context)
  {
    return false;
  }

  private static final FaceletsConfigurationManager _INSTANCE =
    new FaceletsConfigurationManager();
}
