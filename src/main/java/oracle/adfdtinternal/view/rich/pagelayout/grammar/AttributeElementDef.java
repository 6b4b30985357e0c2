/*
 * Defines the attribute child element that a page template usage accepts, with one variation per
 * template parameter, each keyed by the value of its name attribute. The template constructor
 * builds the general element and a map from parameter name to an AttributeVariationElementDef that
 * fixes that name. The collection constructor serves those variations and leaves the map empty.
 * Qualified name, local name and namespace are resolved from the project's JSF version on every
 * call, so one instance can answer differently if that version changes.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.adfdtinternal.view.rich.ADFFacesUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDefProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.common.AbstractElementDef;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;

public class AttributeElementDef extends AbstractElementDef implements
    FixedAttributeElementDefProvider {

    public AttributeElementDef(JDevXmlContext xmlContext, 
                               IPageTemplateInfo rInfo) {
        // Must be assigned before the map is built, because each variation created there reads
        // this context to compute its own qualified name.
        _xmlContext = xmlContext;
        _fixedElemMap = _createFixedElemMap(rInfo.getParameters());
        ArrayList attrDefs = new ArrayList();
        // The general element: its name attribute has no fixed value and is required, and its
        // value definition gets no parameter.
        attrDefs.add(new NameAttributeDef(null, true));
        attrDefs.add(new ValueAttributeDef(null));
        _attrType = new AttributeComplexType(attrDefs, xmlContext);
    }

    /**
     * Used by variations: the map stays the empty HashMap from the field initializer, so
     * getFixedAttributeElementDefs yields an empty collection and every lookup returns null.
     */
    public AttributeElementDef(JDevXmlContext xmlContext, Collection attrDefs) {
        _xmlContext = xmlContext;
        _attrType = new AttributeComplexType(attrDefs, xmlContext);
    }

    public QualifiedName getQualifiedName() {
        return getAttributeQName(_xmlContext.getProject());
    }

    public QualifiedName getFixedAttributeName() {
        return __NAME_ATTR_QNAME;
    }

    public Collection getFixedAttributeElementDefs() {
        return Collections.unmodifiableCollection(_fixedElemMap.values());
    }

    /**
     * Matches the exact name attribute value; an undeclared name gives null.
     */
    public FixedAttributeElementDef getFixedAttributeElementDef(String value) {
        return (FixedAttributeElementDef)_fixedElemMap.get(value);
    }

    public Type getType() {
        return _attrType;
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
        return getAttributeQName(_xmlContext.getProject()).getName();
    }

    public String getTargetNamespace() {
        return getAttributeQName(_xmlContext.getProject()).getNamespace();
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
     * Builds one variation per parameter, keyed by its name. Each variation's name attribute is
     * fixed to that name and is required only when the parameter is, and its value definition
     * carries the parameter. For parameters a and b the map holds keys a and b; if two parameters
     * share a name, only the later one stays in the map.
     */
    private final Map _createFixedElemMap(Collection parameters) {
        HashMap fixedElemMap = new HashMap();

        Iterator parameterItor = parameters.iterator();
        while (parameterItor.hasNext()) {
            PageLayoutViewParameterInfo param =
                (PageLayoutViewParameterInfo)parameterItor.next();
            final String name = param.getName();
            final AttributeDef fixedAttrDef =
                new NameAttributeDef(name, param.getRequired());
            ArrayList attrDefs = new ArrayList();
            attrDefs.add(fixedAttrDef);
            attrDefs.add(new ValueAttributeDef(param));
            fixedElemMap.put(name,
                             new AttributeVariationElementDef(fixedAttrDef,
                                                              _xmlContext,
                                                              attrDefs));
        }

        return fixedElemMap;
    }

    /**
     * Any version string other than exactly "1.2", including null, takes the first branch and
     * yields __ATTRIBUTE_QNAME.
     */
    public static QualifiedName getAttributeQName(Project project) {
        if (!"1.2".equals(ADFFacesUtils.getJSFVersion(project))) {
            return __ATTRIBUTE_QNAME;
        } else {
            return __ATTRIBUTE_12_QNAME;
        }
    }

    private final SubstitutionGroup _substGroup = new SubstitutionGroup();
    private final JDevXmlContext _xmlContext;
    private final AttributeComplexType _attrType;
    /**
     * Not final because the template constructor replaces it; the initializer keeps it non-null
     * for the collection constructor.
     */
    private Map _fixedElemMap = new HashMap();

    static final QualifiedName __NAME_ATTR_QNAME =
        QualifiedName.getQualifiedName(null, "name");
    static final QualifiedName __ATTRIBUTE_QNAME =
        QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich", "attribute");
    static final QualifiedName __ATTRIBUTE_12_QNAME =
        QualifiedName.getQualifiedName("http://java.sun.com/jsf/core",
                                       "attribute");
}
