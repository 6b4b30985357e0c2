// Stand-in for the host IDE's EL evaluator: recognises expressions; none evaluates to a value at design time.
package oracle.adfdt.view.rich.util;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

public final class ExpressionEvaluationUtils
{
  public static boolean isExpression(String value)
  {
    return value != null && (value.contains("#{") || value.contains("${"));
  }

  public static Object evaluate(JDevXmlContext context, String expression, Class type)
  {
    return null;
  }

  private ExpressionEvaluationUtils()
  {
  }
}
