package oracle.adfdtinternal.view.rich.pagelayout.dynamic;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.adfdt.model.objects.BaseElementObject;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.adfdt.view.rich.util.ExpressionEvaluationUtils;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Utility class to support dynamic page templates (JSPX) -- JDeveloper side
 */
public class DynamicPageTemplateUtils {

  /**
   * Checks whether the PageTemplate has a viewId specified
   * directly as an attribute, through its binding, or through a custom
   * f:attribute on this PT.
   *
   * @param context
   * @param pageTemplate
   * @return the resolved viewId, or null if none is specified
   */
  public static String getViewIdFromPageTemplate(JDevXmlContext context,
                                                 Element pageTemplate) {
    // Precedence is the viewId attribute, then the bound object's viewId, then an f:attribute
    // named dt-viewId. The first that resolves to a non-null value wins.
    String viewId = pageTemplate.getAttributeNS(null, "viewId");
    String result = _getViewIdFromString(context, viewId);

    if (result != null)
      return result;

    // check binding
    Attr binding = pageTemplate.getAttributeNodeNS(null, "value");
    // The binding is consulted only when a value attribute is present. The reference itself is
    // resolved from the element, not from the attribute text.
    if (binding != null) {
      BindingReference ptRef =
          ADFReferenceUtils.getRankingBindingReference(context, pageTemplate);
      if (ptRef != null) {
        BaseElementObject bindingRef = ptRef.getBinding();
        viewId = bindingRef.getAttribute("viewId");
        result = _getViewIdFromString(context, viewId);
        if (result != null)
          return result;
      }
    }

    // try retrieving it from custom attribute
    viewId = _getViewIdFromFAttibute(pageTemplate);
    result = _getViewIdFromString(context, viewId);
    return result;
  }

  /**
   * One cache per project, kept in its transient properties under __CACHE_KEY and created on first
   * use. Weak keys let an entry go once its context is no longer referenced elsewhere.
   */
  private static Map<JDevXmlContext, DynamicPageTemplateEval> _getViewIdCache(JDevXmlContext context) {
    Project project = context.getProject();
    Map transProperties = project.getTransientProperties();
    Map<JDevXmlContext, DynamicPageTemplateEval> viewIdCache = (Map<JDevXmlContext, DynamicPageTemplateEval>)transProperties.get(__CACHE_KEY);

    if (viewIdCache == null) {
      viewIdCache = new WeakHashMap<JDevXmlContext, DynamicPageTemplateEval>();
      transProperties.put(__CACHE_KEY, viewIdCache);
    }
    return viewIdCache;
  }

  /**
   * Unset values give null, literals are returned as they are, and EL is evaluated. A cached
   * result is reused only when its expression text equals this one. A null evaluation is cached
   * too, so it is not retried for the same expression.
   */
  private static String _getViewIdFromString(JDevXmlContext context, String viewId) {
    if (XMLUtils.isAttributeValueSet(viewId)) {
      if (ExpressionEvaluationUtils.isExpression(viewId)) {
        Map<JDevXmlContext, DynamicPageTemplateEval> cache = _getViewIdCache(context);
        DynamicPageTemplateEval result = cache.get(context);
        if (result != null && viewId.equals(result.getExpression())) {
          return result.getResult();
        } else {
          // We have to check whether the viewId is an EL,
          // we shall do it by evaluating the EL and see if it produces an
          // actual value.  If the result is null, we treat it as not specified
          String exprRet = (String)ExpressionEvaluationUtils.evaluate(context, viewId, String.class);
          // Each context holds a single entry. Evaluating a different expression in the same
          // context replaces it, and switching back forces a fresh evaluation.
          cache.put(context, new DynamicPageTemplateEval(viewId, exprRet));
          return exprRet;
        }

      } else {
        return viewId;
      }
    }
    return null;
  }

  /**
   * getElementsByTagNameNS searches all descendants in document order, so the first f:attribute
   * named dt-viewId anywhere under the template wins.
   */
  private static String _getViewIdFromFAttibute(Element pageTemplate) {
    NodeList list = pageTemplate.getElementsByTagNameNS("http://java.sun.com/jsf/core", "attribute");

    if (list != null && list.getLength() > 0) {
      for (int i = 0; i < list.getLength(); i++) {
        Element attr = (Element)list.item(i);
        String name = attr.getAttributeNS(null, "name");
        if ("dt-viewId".equals(name)) {
          return attr.getAttributeNS(null, "value");
        }
      }
      return null;
    } else {
      return null;
    }
  }

  /**
   * Immutable pair of an expression and its evaluated result. The result may be null.
   */
  private static class DynamicPageTemplateEval { // just to store the result
    private final String _expr;
    private final String _result;

    public DynamicPageTemplateEval(String expr, String result) {
      _expr = expr;
      _result = result;
    }

    public String getExpression() {
      return _expr;
    }

    public String getResult() {
      return _result;
    }
  }

  /**
   * Shared with CacheCleanupBuildListener, which removes this key to invalidate the cache.
   */
  static final String __CACHE_KEY = DynamicPageTemplateUtils.class.getName() + "_VIEWIDCACHE";
}
