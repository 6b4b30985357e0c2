// Stand-in for the host IDE's grammar extension of one namespace: no variant providers unless a subclass gives them.
package oracle.bali.xml.grammar.resolver;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDefProvider;

public class GrammarExtension
{
  public GrammarExtension(String namespace)
  {
    _namespace = namespace;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public FixedAttributeElementDefProvider getFixedAttributeElementDefProvider(ElementDef elementDef)
  {
    return null;
  }

  protected void fireExtensionChangedEvent()
  {
  }

  private final String _namespace;
}
