// Stand-in for the host IDE's databinding helpers: a design-time context per XML context; jar resources need no setup.
package oracle.adfdt.view.rich.binding.util;

import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;

public final class ADFDatabindingUtils
{
  public static FacesDesignTimeContext createFacesDesignTimeContext(JDevXmlContext context)
  {
    return new FacesDesignTimeContext(context);
  }

  public static void enableJarResourceSupport(Project project)
  {
  }
}
