// Stand-in for the host IDE's binding reference lookup: value="#{bindings.<id>}" refers to the executable of that id in the page's page definition.
package oracle.adfdt.view.rich.binding.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;

public final class ADFReferenceUtils
{
  public static BindingReference getRankingBindingReference(JDevXmlContext context, Element element)
  {
    Matcher matcher = _BINDING.matcher(element.getAttributeNS(null, "value").trim());
    BaseElementObject binding = matcher.matches() ? findBinding(context, matcher.group(1)) : null;
    return (binding == null) ? null : new BindingReference(binding);
  }

  /**
   * The executable of the id in the page definition of the context's page, or null.
   */
  public static BaseElementObject findBinding(JDevXmlContext context, String id)
  {
    PageDefinitionUsage usage =
      PageDefinitionManager.findPageDefinitionUsage(context.getProject(), context.getIdeDocument().getURL());
    PageDefinition pageDefinition = (usage == null) ? null : usage.getPageDefinition();
    return (pageDefinition == null) ? null : pageDefinition.findExecutable(id);
  }

  private static final Pattern _BINDING = Pattern.compile("#\\{bindings\\.(\\w+)\\}");
}
