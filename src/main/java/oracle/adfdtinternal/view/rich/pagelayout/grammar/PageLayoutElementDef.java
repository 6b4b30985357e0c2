/*
 * Builds the element definition for one page template. It wraps a base element definition and
 * copies the attribute definitions of the base's complex type, putting in place of the "viewId"
 * attribute a wrapper whose default and fixed value are the template path. It wraps the result in
 * a PageLayoutComplexType. Most descriptive getters delegate to the base element, while the
 * qualified name, type and fixed attribute belong to this class. The constructor must scan the
 * attributes before it checks the fixed attribute, because that scan is what sets the field.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.common.AbstractElementDef;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class PageLayoutElementDef extends AbstractElementDef implements 
                                                                  FixedAttributeElementDef {

  /**
   * Throws IllegalArgumentException if the base type is not complex. Throws IllegalStateException
   * if no attribute passes isRegionFixedAttribute.
   */
  public PageLayoutElementDef(ElementDef base, JDevXmlContext xmlContext, 
                           IPageTemplateInfo rInfo, ContentGroup facetContentGroup) {
    Type type = base.getType();
    if (!(type instanceof ComplexType)) {
      throw new IllegalArgumentException("Region does not have complex type.");
    }

    ComplexType regionBaseType = (ComplexType)type;
    
    // Must run before getFixedAttribute is checked and before the type is built, since it assigns
    // _regionFixedAttribute and returns the list the new complex type uses.
    Collection newAttributeDefs = 
        _initialzeFixedAttributeAndFixCollection(regionBaseType, rInfo);
    if (getFixedAttribute() == null) {
      throw new IllegalStateException("Region does not have regionType attributeDef.");
    }
    
    _regionType = new PageLayoutComplexType(rInfo, xmlContext, 
                                    regionBaseType, newAttributeDefs, facetContentGroup);
    _base = base;
    
    QualifiedName baseQName = _base.getQualifiedName();
    // Built from the base namespace and local name with no prefix, plus the fixed attribute name
    // "viewId" and this template's path as the last two arguments.
    _qualifiedName = 
        QualifiedName.getQualifiedName(baseQName.getNamespace(), baseQName.getName(), 
                                       null, //prefix
                                       "viewId",
                                       rInfo.getTemplatePath());
  }
  
  public QualifiedName getQualifiedName() {
    return _qualifiedName;
  }

  public Type getType() {
    return _regionType;
  }

  public String getDefaultValue() {
    return _base.getDefaultValue();
  }

  public String getFixedValue() {
    return _base.getFixedValue();
  }

  public boolean isAbstract() {
    return _base.isAbstract();
  }

  public int getMinOccurs() {
    return _base.getMinOccurs();
  }

  public int getMaxOccurs() {
    return _base.getMaxOccurs();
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

  public SubstitutionGroup getSubstitutionGroup() {
    return _base.getSubstitutionGroup();
  }
  
  public AttributeDef getFixedAttribute() {
    return _regionFixedAttribute;
  }
  
  /**
   * Matches on the local name only, so a "viewId" attribute in any namespace qualifies. It is
   * called from the constructor, so an override runs before a subclass's own fields are
   * initialized.
   */
  protected boolean isRegionFixedAttribute(AttributeDef attrDef) {
    return "viewId".equals(attrDef.getQualifiedName().getName());
  }

  /**
   * Keeps the base order and swaps each match in place, for example [id, viewId, rendered] becomes
   * [id, wrapped viewId, rendered]. If several attributes match, the field holds the wrapper of
   * the last one.
   */
  private Collection _initialzeFixedAttributeAndFixCollection(ComplexType type, 
                                                              IPageTemplateInfo rInfo) {
    Collection attributeDefs = type.getAttributeDefs();
    Collection newAttributeDefs = new ArrayList(attributeDefs.size());
    for (Iterator attributeDefItor = attributeDefs.iterator(); attributeDefItor.hasNext();) {
      AttributeDef attributeDef = (AttributeDef)attributeDefItor.next();
      if (isRegionFixedAttribute(attributeDef)) {
        _regionFixedAttribute = new PageLayoutFixedAttributeDef(attributeDef, rInfo);
        newAttributeDefs.add(_regionFixedAttribute);
      } else { 
        newAttributeDefs.add(attributeDef);
      }
    }
    
    return newAttributeDefs;  
  }

  private final ComplexType _regionType;
  private final ElementDef _base;
  /**
   * Not final because the helper sets it during construction; it stays null when no attribute
   * matches.
   */
  private AttributeDef _regionFixedAttribute;
  private final QualifiedName _qualifiedName;

}
