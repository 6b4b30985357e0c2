// Stand-in for the host IDE's fixed-attribute variant provider that may look at the element: the plain lookup passes no element.
package oracle.bali.xml.grammar;

import org.w3c.dom.Element;

public abstract class ContextualFixedAttributeElementDefProvider
  implements FixedAttributeElementDefProvider
{
  public abstract FixedAttributeElementDef getFixedAttributeElementDef(Element element,
                                                                       String value);

  public FixedAttributeElementDef getFixedAttributeElementDef(String value)
  {
    return getFixedAttributeElementDef(null, value);
  }
}
