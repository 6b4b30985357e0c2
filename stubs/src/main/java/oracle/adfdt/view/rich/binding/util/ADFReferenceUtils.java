// Stand-in for the host IDE's binding reference lookup: no element is bound yet.
package oracle.adfdt.view.rich.binding.util;

import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;

public final class ADFReferenceUtils
{
  public static BindingReference getRankingBindingReference(JDevXmlContext context, Element element)
  {
    return null;
  }

  private ADFReferenceUtils()
  {
  }
}
