// Stand-in for the host IDE's JSF page wizard extension: keeps the registered page-template hook.
package oracle.adfdtinternal.view.rich.addin.plugin;

import oracle.adfdtinternal.view.rich.quickstart.PageTemplateHook;

public final class ADFFacesJsfWizardExtension
{
  public static void setPageTemplateHook(PageTemplateHook hook)
  {
    _hook = hook;
  }

  public static PageTemplateHook getPageTemplateHook()
  {
    return _hook;
  }

  private static PageTemplateHook _hook;
}
