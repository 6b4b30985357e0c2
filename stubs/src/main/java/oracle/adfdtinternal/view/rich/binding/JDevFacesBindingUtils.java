// Stand-in for the host IDE's faces databinding test: a JSF page supports databinding unless a registered filter says no.
package oracle.adfdtinternal.view.rich.binding;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class JDevFacesBindingUtils
{
  public interface SupportsDatabindingFilter
  {
    boolean supportsDatabinding(AbstractModel model);
  }

  public static void addSupportsDatabindingFilter(SupportsDatabindingFilter filter)
  {
    _FILTERS.add(filter);
  }

  /**
   * True when the document uses a JSF or rich faces element and every filter agrees.
   */
  public static boolean supportsJSFDatabinding(AbstractModel model)
  {
    Document document = model.getDocument();
    if (document == null || !_usesJsf(document.getDocumentElement()))
      return false;

    for (SupportsDatabindingFilter filter : new ArrayList<SupportsDatabindingFilter>(_FILTERS))
    {
      if (!filter.supportsDatabinding(model))
        return false;
    }
    return true;
  }

  private static boolean _usesJsf(Element element)
  {
    if (element == null)
      return false;

    String namespace = element.getNamespaceURI();
    if (namespace != null &&
        (namespace.startsWith("http://java.sun.com/jsf/") ||
         namespace.equals("http://xmlns.oracle.com/adf/faces/rich")))
      return true;

    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE && _usesJsf((Element)child))
        return true;
    }
    return false;
  }

  private static final List<SupportsDatabindingFilter> _FILTERS =
    new ArrayList<SupportsDatabindingFilter>();
}
