/*
 * Gives attribute definitions a plain base: optional, not a reference, and with no default, fixed
 * value or annotation. Its string type accepts any value. Subclasses must supply the qualified
 * name, which also provides the name and namespace, and override whatever they need.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;

public abstract class SimpleBaseAttributeDef implements AttributeDef 
{
  public String getDefaultValue()
  {
    return null;
  }

  public String getFixedValue()      
  {
    return null;
  }

  public SimpleType getType()        
  {
    return _sType;
  }

  public boolean isRequired()        
  {
    return false;
  }

  public boolean isReference()       
  {
    return false;
  }

  public AttributeDef getReferencedAttributeDef() 
  {
    return null;    
  }
  
  public String getName()            
  {
    return getQualifiedName().getName();
  }

  public String getTargetNamespace() 
  {
    return getQualifiedName().getNamespace();
  }

  public Annotation getAnnotation()  
  {
    return null;
  }


  
  /**
   * One static instance is shared by every subclass instance.
   */
  static private final SimpleType _sType = new FakeSimpleType();
  
  /**
   * A minimal simple type named "string" that is its own built-in and primitive type. It has no
   * facets, union members or list item type, validateValue accepts every input, and
   * convertToJavaType returns the string unchanged.
   */
  static private class FakeSimpleType implements SimpleType
  {
    public String getName() { return "string"; }
  
    public SimpleType getBuiltInBaseType() { return this; }
  
    public SimpleType getPrimitiveType() { return this; }
  
    public Collection getConstrainingFacets() { return Collections.EMPTY_LIST; }
  
    public List getUnionMemberTypes() { return Collections.EMPTY_LIST; }
  
    public SimpleType getListItemType() { return null; }
  
    public void validateValue(String value) throws GrammarException {}
  
    public Object convertToJavaType(String value) throws GrammarException {
      return value;
    }
  
    public int getVariety() { return 0; }
  
    public String getTargetNamespace() { return null; }
  
    public Annotation getAnnotation() { return null; }
  
  };
}
