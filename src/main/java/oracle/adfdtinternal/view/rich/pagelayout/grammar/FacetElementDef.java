/*
 * Defines the facet child element that a page template usage accepts, plus one variation per facet
 * the template declares, each keyed by the value of its name attribute. The public constructor
 * builds the general facet, whose name attribute is open and required, and a map from facet name
 * to FacetVariationElementDef. The protected constructor serves those variations and leaves the
 * map empty. The general facet and every variation share the same content group, and the element
 * name is fixed rather than depending on the project.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutFacetDefinitionInfo;
import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDefProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.common.AbstractElementDef;

public class FacetElementDef extends AbstractElementDef implements
    FixedAttributeElementDefProvider {
    public FacetElementDef(IPageTemplateInfo rInfo, ContentGroup facetContentGroup) {
        // Assigned first because _createFixedElemMap passes this group to each variation; if it
        // were set later, the final field would still read as null there.
        _facetContentGroup = facetContentGroup;
        _fixedElemMap = _createFixedElemMap(rInfo.getFacets());
        ArrayList facetDefs = new ArrayList();
        facetDefs.add(new NameAttributeDef(null, true));
        _facetType = new FacetComplexType(facetDefs, _facetContentGroup);
        
    }

    /**
     * Creates a facet definition with the given attribute definitions
     * and no fixed-name variations, as used by FacetVariationElementDef.
     * @param facetDefs the attribute definitions of the facet
     * @param facetContentGroup the content group allowed inside the facet
     */
    protected FacetElementDef(Collection facetDefs, ContentGroup facetContentGroup) {
        _facetContentGroup = facetContentGroup;       
        _facetType = new FacetComplexType(facetDefs, _facetContentGroup);
        
    }

    public QualifiedName getQualifiedName() {
        return __FACET_QNAME;
    }

    public QualifiedName getFixedAttributeName() {
        return __NAME_ATTR_QNAME;
    }

    public Collection getFixedAttributeElementDefs() {
        return Collections.unmodifiableCollection(_fixedElemMap.values());
    }

    /**
     * Returns null for a facet name the template doesn't declare, and always null on instances
     * built with the protected constructor.
     */
    public FixedAttributeElementDef getFixedAttributeElementDef(String value) {
        return (FixedAttributeElementDef)_fixedElemMap.get(value);
    }

    public Type getType() {
        return _facetType;
    }

    public String getDefaultValue() {
        return null;
    }

    public String getFixedValue() {
        return null;
    }

    public boolean isAbstract() {
        return false;
    }

    public int getMinOccurs() {
        return 0;
    }

    public int getMaxOccurs() {
        return -1;
    }

    public String getName() {
        return __FACET_QNAME.getName();
    }

    public String getTargetNamespace() {
        return __FACET_QNAME.getNamespace();
    }

    public Annotation getAnnotation() {
        return null;
    }

    public SubstitutionGroup getSubstitutionGroup() {
        return _substGroup;
    }

    public AttributeDef getFixedAttribute() {
        return null;
    }

    /**
     * Builds one variation per declared facet; unlike template parameters, every facet's name
     * attribute is required, and the variation's attribute list holds only that fixed name
     * definition. For facets header and footer the map holds both keys, and a repeated name keeps
     * the later entry.
     */
    private final Map _createFixedElemMap(Collection parameters) {
        HashMap fixedElemMap = new HashMap();

        Iterator parameterItor = parameters.iterator();
        while (parameterItor.hasNext()) {
            PageLayoutFacetDefinitionInfo param =
                (PageLayoutFacetDefinitionInfo)parameterItor.next();
            final String name = param.getName();
            final AttributeDef fixedAttrDef = new NameAttributeDef(name, true);
            ArrayList attrDefs = new ArrayList();
            attrDefs.add(fixedAttrDef);
            fixedElemMap.put(name,
                             new FacetVariationElementDef(fixedAttrDef, attrDefs,
                                             _facetContentGroup));
        }

        return fixedElemMap;
    }

   
    private final SubstitutionGroup _substGroup = new SubstitutionGroup();
    private final ContentGroup _facetContentGroup; 
    private final FacetComplexType _facetType;
    /**
     * Replaced by the public constructor; the initializer keeps it an empty map for the protected
     * one.
     */
    private Map _fixedElemMap = new HashMap();

    /**
     * Same unqualified name attribute as in AttributeElementDef; FacetVariationElementDef uses it
     * to build variation names.
     */
    static final QualifiedName __NAME_ATTR_QNAME =
        QualifiedName.getQualifiedName(null, "name");
    static final QualifiedName __FACET_QNAME =
        QualifiedName.getQualifiedName("http://java.sun.com/jsf/core",
                                       "facet");

}
