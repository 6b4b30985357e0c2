/*
 * Wraps a component's complex type for a page template usage, swapping its attribute definitions
 * for a given collection and its content for attribute and facet children taken from the template.
 * The constructor adds an AttributeElementDef when the template has parameters and a
 * FacetElementDef when it has facets. With neither, the base type's content group is used
 * unchanged. Every other property is read from the base type on each call.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

public class PageLayoutComplexType implements ComplexType {


    public PageLayoutComplexType(IPageTemplateInfo rInfo, JDevXmlContext xmlContext,
                                       ComplexType base,
                                       Collection newAttributeDefs,
                                       ContentGroup facetContentGroup) {
        _base = base;
        _newAttributeDefs = newAttributeDefs;
        Collection contents = new ArrayList();
        if(!rInfo.getParameters().isEmpty()) {
            contents.add(new AttributeElementDef(xmlContext,rInfo));
        
        }
        
        if (!rInfo.getFacets().isEmpty()) {        
            contents.add(new FacetElementDef(rInfo,facetContentGroup));            
        }
        // With parameters but no facets the group holds only the attribute element; with both it
        // holds the attribute element, then the facet element.
        if (!contents.isEmpty()) {
             _contentGroup = new PageTemplateContentGroup(contents);        
        } else {
            _contentGroup = base.getContentGroup();
        }
        
    }

    public ContentGroup getContentGroup() {
        return _contentGroup;
    }

    public boolean isAbstract() {
        return _base.isAbstract();
    }

    /**
     * Returns the collection passed in, not the base type's definitions.
     */
    public Collection getAttributeDefs() {
        return _newAttributeDefs;
    }

    public Wildcard getAttributeWildcard() {
        return _base.getAttributeWildcard();
    }

    public Type getBaseType() {
        return _base.getBaseType();
    }

    public int getDerivationMethod() {
        return _base.getDerivationMethod();
    }

    public int getVariety() {
        return _base.getVariety();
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
    
    /**
     * rather than retrieve the content group from the base class,
     * create an new content group with modified components.
     * 
     */
    public final class PageTemplateContentGroup implements ContentGroup {

        /**
         * Callers of getComponents get a read-only view of the list built in the outer
         * constructor.
         */
        public PageTemplateContentGroup(Collection contents) {
            _components = Collections.unmodifiableCollection(contents);
        }

        public int getVariety() {
            return 7;
        }

        public Collection getComponents() {
            return _components;
        }

        public int getMinOccurs() {
            return 0;
        }

        public int getMaxOccurs() {
            return -1;
        }

        /**
         * Inner rather than static, so name and namespace come from the outer instance's base
         * type.
         */
        public String getName() {
            return _base.getName();
        }

        public String getTargetNamespace() {
            return _base.getTargetNamespace();
        }

        public Annotation getAnnotation() {
            return null;
        }
       
        private final Collection _components;
    }

    private final ComplexType _base;
    private final ContentGroup _contentGroup;
    private final Collection _newAttributeDefs;
}
