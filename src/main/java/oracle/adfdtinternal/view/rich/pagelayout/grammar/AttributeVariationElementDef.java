/*
 * Represents the attribute element with its name attribute fixed to one template parameter name,
 * as created by AttributeElementDef for each parameter. It reuses the parent's collection
 * constructor, so it has no further variations of its own. It overrides the qualified name and the
 * fixed attribute so that it is identified by that name value.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.Collection;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class AttributeVariationElementDef extends AttributeElementDef
    implements FixedAttributeElementDef {
    public AttributeVariationElementDef(AttributeDef fixedAttrDef,
                                        JDevXmlContext xmlContext,
                                        Collection attrDefs) {
        super(xmlContext, attrDefs);
        _fixedAttrDef = fixedAttrDef;
        QualifiedName attrQName = getAttributeQName(xmlContext.getProject());

        // Combines the element name, the name attribute's name and its fixed value, so each
        // parameter gets a distinct qualified name; the element part is taken once here, unlike
        // the parent's per-call lookup.
        _qualifiedName =
                QualifiedName.getQualifiedName(attrQName.getNamespace(), attrQName.getName(),
                                               __NAME_ATTR_QNAME.getNamespace(),
                                               __NAME_ATTR_QNAME.getName(),
                                               _fixedAttrDef.getFixedValue());
    }

    public QualifiedName getQualifiedName() {
        return _qualifiedName;
    }

    public AttributeDef getFixedAttribute() {
        return _fixedAttrDef;
    }

    public int getMinOccurs() {
        return super.getMinOccurs();
    }

    private final QualifiedName _qualifiedName;
    private final AttributeDef _fixedAttrDef;
}
