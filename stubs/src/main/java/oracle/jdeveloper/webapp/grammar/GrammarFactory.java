// Stand-in for the host IDE's grammar factory: a simple type named after a Java type.
package oracle.jdeveloper.webapp.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.SimpleType;

/**
 * getJavaType returns a simple type that is its own base and primitive type, has no facets,
 * accepts any value and returns it unconverted.
 */
public final class GrammarFactory
{
  public static SimpleType getJavaType(String javaType, String namespace)
  {
    return new JavaType(javaType, namespace);
  }

  private static class JavaType implements SimpleType
  {
    JavaType(String name, String namespace)
    {
      _name = name;
      _namespace = namespace;
    }

    public String getName()
    {
      return _name;
    }

    public SimpleType getBuiltInBaseType()
    {
      return this;
    }

    public SimpleType getPrimitiveType()
    {
      return this;
    }

    public Collection getConstrainingFacets()
    {
      return Collections.EMPTY_LIST;
    }

    public List getUnionMemberTypes()
    {
      return Collections.EMPTY_LIST;
    }

    public SimpleType getListItemType()
    {
      return null;
    }

    public void validateValue(String value)
    {
    }

    public Object convertToJavaType(String value)
    {
      return value;
    }

    public int getVariety()
    {
      return 0;
    }

    public String getTargetNamespace()
    {
      return _namespace;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    private final String _name;
    private final String _namespace;
  }
}
