/*
 * Represents the facet element with its name attribute fixed to one declared facet name, built by
 * FacetElementDef for each facet. It reuses the parent's protected constructor, so it keeps the
 * shared content group but has no variations of its own. It reports a qualified name that includes
 * the fixed name value.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.Collection;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.QualifiedName;

public class FacetVariationElementDef extends FacetElementDef
    implements FixedAttributeElementDef {
    public FacetVariationElementDef(AttributeDef fixedAttrDef, 
                                    Collection facetDefs,
                                    ContentGroup facetContentGroup) {
        super(facetDefs,facetContentGroup);
        _fixedAttrDef = fixedAttrDef;
                                
            // The facet name, the name attribute and its fixed value combine into a qualified name
            // that differs for each facet.
            _qualifiedName =
                    QualifiedName.getQualifiedName(__FACET_QNAME.getNamespace(), __FACET_QNAME.getName(),
                                                   __NAME_ATTR_QNAME.getNamespace(), __NAME_ATTR_QNAME.getName(),
                       _fixedAttrDef.getFixedValue());
    }

    public QualifiedName getQualifiedName() {
        return _qualifiedName;
    }

    public AttributeDef getFixedAttribute() {
        return _fixedAttrDef;
    }


    private final QualifiedName _qualifiedName;    
    private final AttributeDef _fixedAttrDef;
}
