/*
 * Maps each template path in the registry to a PageLayoutElementDef, so the grammar can choose an
 * element definition from the value of the "viewId" attribute. The map is built in the constructor
 * and rebuilt as a whole by __regenerateRegionElementDefs when the registry changes, and lookups
 * read whichever map is current.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ContextualFixedAttributeElementDefProvider;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;

public class PageLayoutElementDefProvider extends ContextualFixedAttributeElementDefProvider {
  public PageLayoutElementDefProvider(ElementDef base, 
                                  JDevXmlContext xmlContext, PageLayoutRegistry registry, ContentGroup facetContentGroup) {
    _base = base;
    _xmlContext = xmlContext;
    _registry = registry;
    _facetContentGroup = facetContentGroup;
    
    __regenerateRegionElementDefs();
  }

  public QualifiedName getFixedAttributeName() {
    return _REGION_RTYPE_QNAME;
  }

  public Collection getFixedAttributeElementDefs() {
    // The view wraps the values of the map that exists at call time, so a view taken before a
    // regeneration keeps showing the old definitions.
    return Collections.unmodifiableCollection(_pageLayoutValueToElementDef.values());
  }

  /**
   * When an element is given but the value is not set, the view id is derived from that element.
   * Returns null when no definition is registered under the resulting path.
   */
  public FixedAttributeElementDef getFixedAttributeElementDef(Element element, String value) 
  {
    if (element != null && !XMLUtils.isAttributeValueSet(value)) 
    {
      value = DynamicPageTemplateUtils.getViewIdFromPageTemplate(_xmlContext, element);
    }
    return (FixedAttributeElementDef)_pageLayoutValueToElementDef.get(value);
  }

  /**
   * Installs a fresh map, so templates removed from the registry disappear. When two templates
   * share a path, the later one wins. It is package-private so the grammar extension can call it
   * when the registry changes.
   */
  final void __regenerateRegionElementDefs() 
  {

    _pageLayoutValueToElementDef = new HashMap();
    for (Iterator pageLayoutInfoItor = 
         _registry.getPageLayoutInfos().iterator(); pageLayoutInfoItor.hasNext();) {
      IPageTemplateInfo rInfo = (IPageTemplateInfo)pageLayoutInfoItor.next();
      _pageLayoutValueToElementDef.put(rInfo.getTemplatePath(), 
                            new PageLayoutElementDef(_base, _xmlContext, rInfo, _facetContentGroup));
    }
  }
  
  private static final QualifiedName _REGION_RTYPE_QNAME =
    QualifiedName.getQualifiedName(null, "viewId");

  private HashMap _pageLayoutValueToElementDef;
  private final ElementDef _base;
  private final JDevXmlContext _xmlContext;
  private final PageLayoutRegistry _registry;
  private final ContentGroup _facetContentGroup;
}
