// Stand-in for the host IDE's visual editor module delegation: keeps the page template fallback provider.
package oracle.adfdtinternal.view.rich.renderer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;

public final class ModuleDelegation
{
  public static void registerPageTemplateFallbackProvider(PageTemplateFallbackProvider provider)
  {
    _fallbackProvider = provider;
  }

  public static PageTemplateFallbackProvider getPageTemplateFallbackProvider()
  {
    return _fallbackProvider;
  }

  public interface PageTemplateFallbackProvider
  {
    String getViewId(JDevXmlContext xmlContext, Element ptElem);
  }

  private static PageTemplateFallbackProvider _fallbackProvider;
}
