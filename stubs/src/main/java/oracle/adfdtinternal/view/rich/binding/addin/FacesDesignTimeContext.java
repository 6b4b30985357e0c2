// Stand-in for the host IDE's faces design-time context: the binding application of the context's project; the environment needs no setup.
package oracle.adfdtinternal.view.rich.binding.addin;

import oracle.adfdt.model.objects.Application;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class FacesDesignTimeContext
{
  public FacesDesignTimeContext(JDevXmlContext context)
  {
    _context = context;
  }

  public Application findOrCreateApplication()
  {
    return ApplicationManager.findOrCreateApplication(_context.getProject());
  }

  public void setupEnvironmentForADFModelController()
  {
  }

  public void setupEnvironmentForView()
  {
  }

  public void setupApplication(Application application)
  {
  }

  private final JDevXmlContext _context;
}
