// Stand-in for the host IDE's element definition of a grammar.
package oracle.bali.xml.grammar;

public interface ElementDef
{
  QualifiedName getQualifiedName();

  Type getType();

  String getDefaultValue();

  String getFixedValue();

  boolean isAbstract();

  int getMinOccurs();

  int getMaxOccurs();

  String getName();

  String getTargetNamespace();

  Annotation getAnnotation();

  SubstitutionGroup getSubstitutionGroup();
}
