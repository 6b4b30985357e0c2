// Stand-in for the host IDE's binding helpers: every grammar counts as present; maps the context's page to its page definition usage.
package oracle.adfdt.view.common.binding.utils;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;

public final class JDevBindingUtils
{
  public static boolean containsGrammarForNamespace(JDevXmlContext context, String namespace)
  {
    return true;
  }

  public static void setupPageDefinitionMappings(PageDefinitionUsage usage,
                                                 Application application,
                                                 Context context)
  {
    ADFBindingUtils.setupPageDefinitionMappingsFromPath(usage, application,
      PageDefinitionManager.getPagePath(context.getProject(), context.getNode().getURL()));
  }
}
