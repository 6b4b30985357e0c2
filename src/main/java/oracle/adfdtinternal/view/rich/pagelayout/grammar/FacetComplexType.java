/*
 * Describes the type of the facet element: its attribute definitions and the content group allowed
 * inside it, both handed in at construction, with no base type, wildcard or annotation. Name and
 * namespace come from FacetElementDef.__FACET_QNAME, so unlike the attribute type they don't
 * depend on the project.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.Collection;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

public class FacetComplexType implements ComplexType {
    public FacetComplexType(Collection facetDefs,
                            ContentGroup facetContentGroup) {
        _facetDefs = facetDefs;
        _facetContentGroup = facetContentGroup;
    }

    public ContentGroup getContentGroup() {
        // Returns the group passed to the constructor, so the allowed facet content is whatever
        // the caller supplied.
        return _facetContentGroup;
    }

    public boolean isAbstract() {
        return false;
    }

    public Collection getAttributeDefs() {
        return _facetDefs;
    }

    public Wildcard getAttributeWildcard() {
        return null;
    }

    public Type getBaseType() {
        return null;
    }

    public int getDerivationMethod() {
        return 2;
    }

    public int getVariety() {
        return 3;
    }

    public String getName() {
        return FacetElementDef.__FACET_QNAME.getName();
    }

    public String getTargetNamespace() {
        return FacetElementDef.__FACET_QNAME.getNamespace();
    }

    public Annotation getAnnotation() {
        return null;
    }

    private final Collection _facetDefs;
    private final ContentGroup _facetContentGroup;
}
