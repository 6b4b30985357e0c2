/*
 * Wraps an attribute definition so that both its default and its fixed value are one page
 * template's path. The name, type, required flag, reference and annotation come from the wrapped
 * definition. PageLayoutElementDef uses it in place of the "viewId" attribute.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;

public class PageLayoutFixedAttributeDef implements AttributeDef {
  public PageLayoutFixedAttributeDef(AttributeDef base, 
                    IPageTemplateInfo rInfo) {
    _base = base;
    _rInfo = rInfo;
  }

  public QualifiedName getQualifiedName() {
    return _base.getQualifiedName();
  }

  /**
   * Returning the same path as getFixedValue makes the attribute's default equal its only allowed
   * value.
   */
  public String getDefaultValue() {
    return _rInfo.getTemplatePath();
  }

  public String getFixedValue() {
    return _rInfo.getTemplatePath();
  }

  public SimpleType getType() {
    return _base.getType();
  }

  public boolean isRequired() {    
    return _base.isRequired();
  }

  public boolean isReference() {
    return _base.isReference();
  }

  public AttributeDef getReferencedAttributeDef() {
    return _base.getReferencedAttributeDef();
  } 

  public String getName() {
    return _base.getName();
  }

  public String getTargetNamespace() {
    return _base.getTargetNamespace();
  }

  public Annotation getAnnotation() {
    return _base.getAnnotation();
  }
  
  private final AttributeDef _base;
  private final IPageTemplateInfo _rInfo;
}
