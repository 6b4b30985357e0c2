// Stand-in for the host IDE's JSP wizard manager: keeps the registered new-file panel extension classes.
package oracle.jdeveloper.jsp;

import java.util.ArrayList;
import java.util.List;

public class JspWizardManager
{
  private static final JspWizardManager _INSTANCE = new JspWizardManager();

  private final List<Class> _extensions = new ArrayList<Class>();

  public static JspWizardManager getJspWizardManager()
  {
    return _INSTANCE;
  }

  public void registerJspWizardNewFilePanelExtension(Class extensionClass)
  {
    _extensions.add(extensionClass);
  }

  public List<Class> getJspWizardNewFilePanelExtensions()
  {
    return _extensions;
  }
}
