// Stand-in for the host IDE's binding helpers: page-to-page-definition mappings are not recorded yet.
package oracle.adfdt.view.common.binding.utils;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;

public final class ADFBindingUtils
{
  public static void setupPageDefinitionMappingsFromPath(PageDefinitionUsage usage,
                                                         Application application,
                                                         String path)
  {
  }

  private ADFBindingUtils()
  {
  }
}
