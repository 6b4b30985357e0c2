// Stand-in for the host IDE's complex type of a grammar: attributes and content of an element.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface ComplexType extends Type
{
  ContentGroup getContentGroup();

  boolean isAbstract();

  Collection getAttributeDefs();

  Wildcard getAttributeWildcard();

  Type getBaseType();

  int getDerivationMethod();

  int getVariety();

  String getName();

  String getTargetNamespace();

  Annotation getAnnotation();
}
