/*
 * Describes the type of the attribute element as a fixed complex type. It carries the attribute
 * definitions handed in at construction and reports no content group, base type, wildcard or
 * annotation. Its name and namespace are looked up on each call from the project's JSF version
 * through AttributeElementDef.getAttributeQName, so they follow that setting rather than being
 * fixed when the object is built.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.Collection;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class AttributeComplexType implements ComplexType {
    public AttributeComplexType(Collection attributeDefs, JDevXmlContext xmlContext) {
        _attributeDefs = attributeDefs;
        _xmlContext = xmlContext;
    }

    public ContentGroup getContentGroup() {
        return null;
    }

    public boolean isAbstract() {
        return false;
    }

    public Collection getAttributeDefs() {
        return _attributeDefs;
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
        return 6;
    }

    public String getName() {
        return AttributeElementDef.getAttributeQName(_xmlContext.getProject()).getName();
    }

    public String getTargetNamespace() {
        return AttributeElementDef.getAttributeQName(_xmlContext.getProject()).getNamespace();
    }

    public Annotation getAnnotation() {
        return null;
    }

    /**
     * Held as given, not copied; the template constructor of AttributeElementDef passes its list
     * holding the open name definition and the value definition.
     */
    private final Collection _attributeDefs;
    private final JDevXmlContext _xmlContext;


}
