// Stand-in for the host IDE's binding helpers: maps a page path to its page definition usage in the application.
package oracle.adfdt.view.common.binding.utils;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;

public final class ADFBindingUtils
{
  public static void setupPageDefinitionMappingsFromPath(PageDefinitionUsage usage,
                                                         Application application,
                                                         String path)
  {
    if (usage != null && application != null && path != null)
      application.setPageMapEntry(path, usage.getId());
  }
}
