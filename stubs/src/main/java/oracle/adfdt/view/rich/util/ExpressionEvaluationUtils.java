// Stand-in for the host IDE's EL evaluator: a quoted literal, or bindings.<id>.<attribute> read from the page's page definition; else null.
package oracle.adfdt.view.rich.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public final class ExpressionEvaluationUtils
{
  public static boolean isExpression(String value)
  {
    return value != null && (value.contains("#{") || value.contains("${"));
  }

  /**
   * #{'x'} gives x; #{bindings.b.a} gives attribute a of binding b when it is no expression itself.
   */
  public static Object evaluate(JDevXmlContext context, String expression, Class type)
  {
    Object value = null;
    Matcher literal = _LITERAL.matcher(expression.trim());
    Matcher attribute = _BINDING_ATTRIBUTE.matcher(expression.trim());
    if (literal.matches())
    {
      value = (literal.group(1) != null) ? literal.group(1) : literal.group(2);
    }
    else if (attribute.matches())
    {
      BaseElementObject binding = ADFReferenceUtils.findBinding(context, attribute.group(1));
      String text = (binding == null) ? null : binding.getAttribute(attribute.group(2));
      if (!isExpression(text))
        value = text;
    }
    return type.isInstance(value) ? value : null;
  }

  private static final Pattern _LITERAL = Pattern.compile("[#$]\\{\\s*(?:'([^']*)'|\"([^\"]*)\")\\s*\\}");
  private static final Pattern _BINDING_ATTRIBUTE =
    Pattern.compile("[#$]\\{\\s*bindings\\.(\\w+)\\.(\\w+)\\s*\\}");
}
