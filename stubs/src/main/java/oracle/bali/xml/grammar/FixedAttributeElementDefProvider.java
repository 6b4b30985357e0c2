// Stand-in for the host IDE's provider of element definition variants keyed by a fixed attribute's value.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface FixedAttributeElementDefProvider
{
  QualifiedName getFixedAttributeName();

  Collection getFixedAttributeElementDefs();

  FixedAttributeElementDef getFixedAttributeElementDef(String value);
}
