// Stand-in for the host IDE's EL helpers: the expression that refers to a binding by id.
package oracle.adfdt.view.rich.binding.util;

public final class JSFExpressionUtils
{
  public static String createBaseExpression(String bindingId)
  {
    return "#{bindings." + bindingId + "}";
  }
}
