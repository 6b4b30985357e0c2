// Stand-in for the host IDE's binding object: the attributes of its element in a page definition.
package oracle.adfdt.model.objects;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class BaseElementObject
{
  BaseElementObject(Element element)
  {
    _element = element;
  }

  public String getAttribute(String name)
  {
    return DomUtils.getAttributeNS(_element, null, name);
  }

  private final Element _element;
}
