// Stand-in for the host IDE's JSP wizard manager: new-file panel extension registrations are accepted and ignored.
package oracle.jdeveloper.jsp;

public class JspWizardManager
{
  private static final JspWizardManager _INSTANCE = new JspWizardManager();

  public static JspWizardManager getJspWizardManager()
  {
    return _INSTANCE;
  }

  public void registerJspWizardNewFilePanelExtension(Class extensionClass)
  {
  }
}
