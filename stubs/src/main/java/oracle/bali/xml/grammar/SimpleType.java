// Stand-in for the host IDE's simple type of a grammar: the questions asked of an attribute's type.
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.List;

public interface SimpleType extends Type
{
  String getName();

  SimpleType getBuiltInBaseType();

  SimpleType getPrimitiveType();

  Collection getConstrainingFacets();

  List getUnionMemberTypes();

  SimpleType getListItemType();

  void validateValue(String value) throws GrammarException;

  Object convertToJavaType(String value) throws GrammarException;

  int getVariety();

  String getTargetNamespace();

  Annotation getAnnotation();
}
