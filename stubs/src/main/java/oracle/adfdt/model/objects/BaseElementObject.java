// Stand-in for the host IDE's binding object: the attributes of its element in a page definition.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public class BaseElementObject
{
  BaseElementObject(Element element)
  {
    _element = element;
  }

  public String getAttribute(String name)
  {
    return Application.attribute(_element, name);
  }

  private final Element _element;
}
