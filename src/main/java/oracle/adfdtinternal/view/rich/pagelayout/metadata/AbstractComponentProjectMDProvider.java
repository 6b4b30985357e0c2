/*
 * Builds AdfFaces metadata for components defined in the project, such as templates and
 * declarative components, by reading each component's DOM definition, and layers it over a base
 * provider. getLayerMetadata works lazily: the first request for a component key builds that
 * component's map and also fills in maps for its facet keys, its attribute keys and the matching
 * page-template attribute keys, so later requests for those keys hit the cache. All results live
 * in _metadataMaps, which is published in the project's transient properties under getCacheKey().
 * The same map carries the facet parent-key map under _FACET_PARENT_MAP, which
 * AbstractComponentMDProvider reads back.
 */
package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutFacetDefinitionInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.LayeredMetadataProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataMapper;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataProviderFactory;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is a metadata provider class that will return AdfFaces metadata
 * for content defined in the project, such as templates and declarative
 * components.
 *
 * The metadata that is returned for the keys not returned by a base
 * provider relate to the given location of the key based on whether it is a
 *
 *    - Component
 *    - Attribute
 *    - Facet
 *
 * The computed maps are cached and stored in the project's transient
 * properties.
 */

public abstract class AbstractComponentProjectMDProvider
  extends LayeredMetadataProvider {

  /**
   * Constructor that creates the metadata maps and stores them in the
   * project.
   * @param base
   * @param context
   */
  public AbstractComponentProjectMDProvider(MetadataProvider base,
                                    Context context) {
    super(base);

    _context = context;
    // Keys are XmlKeys plus the single String key _FACET_PARENT_MAP; the arguments are initial
    // capacity, load factor and concurrency level.
    _metadataMaps = new ConcurrentHashMap<Object, Map>(126, 0.75f, 5);

    //store the maps in the project, so that the facet parent keys can be
    //looked up by the component metadata provider
    _facetParentKeyMap = new ConcurrentHashMap<Object, List<XmlKey>>(11, 0.75f, 5);
    // The parent-key map is nested as a live reference, so entries added to _facetParentKeyMap
    // later are visible to anyone who fetched the outer map from the project.
    _metadataMaps.put(_FACET_PARENT_MAP, _facetParentKeyMap);
    // Without a project the maps exist only in this instance, and project-based readers find no
    // parent keys; with one, put replaces whatever map was stored under this cache key.
    if ((context.getProject() != null)) {
      Map props = _context.getProject().getTransientProperties();
      //replace any existing maps for this cache key
      props.put(getCacheKey(), _metadataMaps);
    }
  }

  /**
   * Get the cache key, used to store the map in the project properties
   * transient properties.
   * @return String value
   */
  protected abstract String getCacheKey();

  /**
   * Add the metadata information from the component definition into
   * our Map.
   * @param base XmlKey the base key
   * @param component DOMElementNode that represents the component we are
   *                  working upon
   * @param map Map of the metadata
   */
  protected abstract void addBaseMetadata(XmlKey base, Element component,
                                          Map map);

  /**
   * Add namespace metadata into the Map.
   * @param base XmlKey the base key
   * @return new Map with metadata information
   */
  protected abstract Map addNamespaceMetadata(XmlKey base);

  /**
   * Get the DOM element node for the given key.
   * @param project Project
   * @param baseKey XmlKey we want info for
   * @return the element, or null if not found
   */
  protected abstract Element getComponentNode(Project project, XmlKey baseKey);

  /**
   * Allocates new maps rather than clearing the old ones and republishes them, so the project
   * property and this instance's fields again point at the same pair.
   */
  protected void clearMaps() {
    _metadataMaps = new ConcurrentHashMap<Object, Map>(126, 0.75f, 5);
    _facetParentKeyMap = new ConcurrentHashMap<Object, List<XmlKey>>(11, 
                                                                     0.75f, 5);
    _metadataMaps.put(_FACET_PARENT_MAP, _facetParentKeyMap);
    if ((_context.getProject() != null)) {
      Map props = _context.getProject().getTransientProperties();
      //replace any existing maps for this cache key
      props.put(getCacheKey(), _metadataMaps);
    }
  }

  /**
   * Get metadata for the given key.
   * @param key XmlKey we want info for
   * @return Map of metadata
   */
  protected Map getLayerMetadata(Object key) {

    // Returned, and cached at the end, when the key matches neither a component nor a bare
    // namespace, so that key is not looked up again.
    Map map = Collections.emptyMap();

    // A key that is not an XmlKey makes this cast throw ClassCastException.
    XmlKey xmlKey = (XmlKey)key;

    // A hit may also be a facet or attribute entry filled in earlier while another component key
    // was being built.
    if (_metadataMaps.containsKey(xmlKey)) {
      map = _metadataMaps.get(xmlKey);
    }
    else {
      Project project = _context.getProject();
      Element component = getComponentNode(project, xmlKey);
      if (component != null) {
        map = new ConcurrentHashMap<QualifiedName, Object>(16, 0.75f, 3);

        // Attribute keys skip base metadata and get only facet, extension and view-parameter data.
        if (xmlKey.getAttributeQName() == null) //add to all but attributes
        {
          addBaseMetadata(xmlKey, component, map);
        }

        Collection facets =
          PageTemplateUtils.getFacetDefsFromComponent(component);
        if (!facets.isEmpty()) {
            //find any parents and store them ...
          Map<String, List<XmlKey>> parentKeys =
            _findParentKeys(component.getOwnerDocument());
          // The same list object is stored later under both FACET_NAMES and _PREFERRED_FACETS.
          List list = new ArrayList();
          for (Iterator itr_f = facets.iterator(); itr_f.hasNext(); ) {
            // facetMap is cached under the facet element key; fFacetMap holds only the description
            // and is cached under that facet's "name" attribute key.
            Map facetMap = new ConcurrentHashMap<Object, Object>(3, 0.75f, 5);
            Map fFacetMap = new ConcurrentHashMap<Object, Object>(3, 0.75f, 5);
            PageLayoutFacetDefinitionInfo facet =
              (PageLayoutFacetDefinitionInfo)itr_f.next();
            list.add(facet.getName());
            XmlKey facetKey = _getFacetXmlKey(xmlKey, facet.getName());
            //add parents ...
            if (parentKeys.containsKey(facet.getName())) {
              // Records the ancestor chain found for a facetRef with this facet name, nearest
              // ancestor first.
              _facetParentKeyMap.put(facetKey,
                                     parentKeys.get(facet.getName()));
            }
            Element facetElem =
              PageTemplateUtils.getFacetFromComponent(component,
                                                      facet.getName());
            if (facetElem != null) {
              _addExtensionMetadata("facet-extension", _FACET_METADATA,
                                    facetElem, facetMap);
            }
            //add the description, if any
            String desc =
              PageTemplateUtils.getDescriptionFromElement(facetElem);
            // An empty description is treated as absent.
            if (desc != null && !"".equals(desc)) {
              facetMap.put(XmlMetadataConstants.SHORT_DESCRIPTION, desc);
              fFacetMap.put(XmlMetadataConstants.SHORT_DESCRIPTION, desc);
            }
            //facet description/hint
            if(!fFacetMap.isEmpty()) {
              // Keys the description to the "name" attribute of the facet element, so it can be
              // shown for that attribute.
              XmlKey fFacetKey = 
                  ImmutableXmlKey.createAttributeKey(facetKey.getElementQNamePath(),"name");
              _metadataMaps.put(fFacetKey, fFacetMap);
            }
            
            // Facets with no metadata are left out of the cache, so a later request for that facet
            // key goes through the component lookup.
            if (facetMap.size() > 0) {
              _metadataMaps.put(facetKey, facetMap);
            }
          }
          map.put(MetadataItemNames.FACET_NAMES, list);
          map.put(_PREFERRED_FACETS, list);
        }

        // Runs after the base and facet entries have been put into the map.
        _addExtensionMetadata("component-extension", _COMPONENT_METADATA,
                              component, map);
        Collection attrs =
          PageTemplateUtils.getViewParamsFromComponent(component);
        for (Iterator itr_a = attrs.iterator(); itr_a.hasNext(); ) {
          // Metadata for this attribute on the component itself, cached under the attribute key
          // built below.
          Map attrMap = new ConcurrentHashMap(11, 0.75f, 5);
          PageLayoutViewParameterInfo attr =
            (PageLayoutViewParameterInfo)itr_a.next();
          if (attr.getDefaultValue() != null) {
            attrMap.put(XmlMetadataConstants.DEFAULT_VALUE,
                        attr.getDefaultValue());
          }
          Map fAttrMap = new ConcurrentHashMap<Object, Object>(3, 0.75f, 5);
          // The type must be exactly "java.lang.String"; only then is the value marked
          // translatable.
          if ("java.lang.String".equals(attr.getType())) {
            fAttrMap.put(QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata",
                                                        "translatable"),
                         "true");
          }
          Element attribute = PageTemplateUtils.
            getAttributeFromComponent(component, attr.getName());
          if (attribute != null) {
            _addExtensionMetadata("attribute-extension", _ATTRIBUTE_METADATA, attribute,
                                  attrMap);
          }
          //add the description, if any
          String desc = PageTemplateUtils.getDescriptionFromElement(attribute);
          if (desc != null && !"".equals(desc)) {
            attrMap.put(XmlMetadataConstants.SHORT_DESCRIPTION, desc);
            fAttrMap.put(XmlMetadataConstants.SHORT_DESCRIPTION, desc);
          }
          //view params for templates (need the viewId)
          if (!fAttrMap.isEmpty()) {
            // The element QName's attribute value is used as the template viewId; with a viewId of
            // /t.jspx and an attribute "title", the key is the "value" attribute on a path of the
            // rich pageTemplate element with viewId=/t.jspx, then the JSF core attribute element
            // with name=title.
            QualifiedName elementQName = xmlKey.getElementQName();
            if (elementQName != null) {
              String viewId = elementQName.getAttributeValue();
              if(viewId != null) {
                List qNList = new ArrayList();
                qNList.add(QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich",
                                                          "pageTemplate",
                                                          null, "viewId", 
                                                          viewId));
                qNList.add(QualifiedName.getQualifiedName("http://java.sun.com/jsf/core",
                                                          "attribute",
                                                          null, "name", 
                                                          attr.getName()));
                XmlKey fAttrKey = ImmutableXmlKey.createAttributeKey(qNList, 
                                                                     "value");
                _metadataMaps.put(fAttrKey, fAttrMap);
              }
            }
          }
          if (!attrMap.isEmpty()) {
            // The key is this component's element path plus an unnamespaced attribute QName with
            // the view parameter's name.
            XmlKey attrKey =
              ImmutableXmlKey.createAttributeKey(xmlKey.getElementQNamePath(),
                                                 QualifiedName.getQualifiedName(null,
                                                                                attr.getName()));
            _metadataMaps.put(attrKey, attrMap);
          }
        }
      } else if (xmlKey.getNamespace() != null &&
                 xmlKey.getElementQName() == null &&
                 xmlKey.getAttributeQName() == null) {
        // A key naming only a namespace gets library-level metadata from the subclass; the result
        // must not be null, because ConcurrentHashMap rejects null values.
        map = addNamespaceMetadata(xmlKey); //declarative library metadata
      }
      _metadataMaps.put(xmlKey, map);
    }
    return map;
  }

  /**
   * TAG_CLASS is always answered with null; any other item is read from the built or cached map
   * for the key.
   */
  protected Object getLayerMetadataItem(Object key, Object itemKey) {
    if (MetadataItemNames.TAG_CLASS.equals(itemKey)) {
      return null;
    }

    Map md = getLayerMetadata(key);

    return (md == null) ? null : md.get(itemKey);
  }

  protected Object getLayerFunction(String prefix, String name) {
    return null;
  }

  protected Collection getLayerPseudoXmlKeys(Object baseKey) {
    return Collections.emptyList();
  }

  /**
   * Finds every descendant element named extensionTag in the rich component namespace. Within
   * each, it takes the direct children whose local name equals metadataTag, without checking their
   * namespace. Each element child of those becomes a QName from its namespace and local name, and
   * its text value is offered to the registered mappers in order. Items that no mapper handles are
   * dropped.
   */
  protected void _addExtensionMetadata(String extensionTag, 
                                       String metadataTag,
                                       Element component, Map map) {

    List metadataMappers = FacesMetadataProviderFactory.getMetadataMappers();

    NodeList extens =
      component.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich/component",
                                       extensionTag);
    if (extens != null) {
      for (int i = 0; i < extens.getLength(); i++) {
        Node extNode = extens.item(i);
        Node metadataNode = extNode.getFirstChild();
        while (metadataNode != null) {
          if ((metadataNode.getNodeType() == Node.ELEMENT_NODE) &&
              metadataTag.equals(metadataNode.getLocalName())) {
            Node metadataItem = metadataNode.getFirstChild();
            while (metadataItem != null) {
              if ((metadataItem.getNodeType() == Node.ELEMENT_NODE)) {
                String itemNs = metadataItem.getNamespaceURI();
                String itemName = metadataItem.getLocalName();
                QualifiedName itemQName =
                  QualifiedName.getQualifiedName(itemNs, itemName);
                String itemValue = DomUtils.getTextNodeValue(metadataItem);
                for (int j = 0; j < metadataMappers.size(); j++) {
                  FacesMetadataMapper mapper =
                    (FacesMetadataMapper)metadataMappers.get(j);
                  //the first mapper that handles the item stops the search
                  boolean handled =
                    mapper.processMetadataItem(map, itemQName, itemValue);
                  if (handled) {
                    break;
                  }
                }
              }
              metadataItem = metadataItem.getNextSibling();
            }
          }
          metadataNode = metadataNode.getNextSibling();
        }
      }
    }
  }

  /**
   * Appends the JSF core facet QName to the parent's full element path and fixes its name
   * attribute; for a parent path [P] and facet "top", this gives [P, facet] with name="top".
   */
  protected XmlKey _getFacetXmlKey(XmlKey parent, String facetName) {
    List facetList = new ArrayList();
    facetList.addAll(parent.getElementQNamePath());
    facetList.add(_FACET);

    return ImmutableXmlKey.createFixedAttributeElementKey(facetList, null,
                                                          "name",
                                                          facetName);
  }

  /**
   * Maps each non-empty facetName of a rich facetRef to the XmlKeys of its ancestors. The walk
   * goes up from the facetRef's parent until it reaches a componentDef or pageTemplateDef in the
   * rich namespace. For a facetRef inside facet "a" inside element E inside componentDef, the list
   * is [E/facet name=a, E]. A later facetRef with the same name replaces the earlier list. A
   * facetRef placed directly under the def has no ancestors and is not stored.
   */
  protected Map<String, List<XmlKey>> _findParentKeys(Document doc) {
    Map<String, List<XmlKey>> parentKeys =
      new ConcurrentHashMap<String, List<XmlKey>>(3, 0.75f, 3);
    Element docElem = doc.getDocumentElement();
    NodeList facetRefs =
      docElem.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich", "facetRef");
    if (facetRefs != null && facetRefs.getLength() > 0) {
      for (int i = 0; i < facetRefs.getLength(); i++) {
        Element facetRef = (Element)facetRefs.item(i);
        String name = facetRef.getAttributeNS(null, "facetName");
        if (name != null && !"".equals(name)) {
          List<XmlKey> keys = new ArrayList<XmlKey>();
          Element parent = (Element)facetRef.getParentNode();
          //walk up to the enclosing componentDef or pageTemplateDef
          while (parent != null &&
                 ((!"http://xmlns.oracle.com/adf/faces/rich".equals(parent.getNamespaceURI())) ||
                  (!"componentDef".equals(parent.getLocalName())) &&
                  !"pageTemplateDef".equals(parent.getLocalName()))) {
            keys.add(_getParentXmlKey(parent));
            parent = (Element)parent.getParentNode();
          }
          if (!keys.isEmpty()) {
            parentKeys.put(name, keys);
          }
        }
      }
    }
    return parentKeys;
  }

  /**
   * A facet element yields a key of only its immediate parent's QName plus facet, with the name
   * fixed, unlike _getFacetXmlKey, which uses the full path. Any other element yields a plain
   * element key from its own QName.
   */
  protected XmlKey _getParentXmlKey(Element parent) {
    QualifiedName parentQN =
      QualifiedName.getQualifiedName(parent.getNamespaceURI(),
                                     parent.getLocalName());
    if (_FACET.equals(parentQN)) {
      Element facetParent = (Element)parent.getParentNode();
      QualifiedName facetParentQN =
        QualifiedName.getQualifiedName(facetParent.getNamespaceURI(),
                                       facetParent.getLocalName());
      List facetList = new ArrayList();
      facetList.add(facetParentQN);
      facetList.add(_FACET);
      String facetName = parent.
        getAttributeNS(null, "name");
      return  ImmutableXmlKey.createFixedAttributeElementKey(facetList, null, 
                                                             "name", 
                                                             facetName);
    } else {
      return ImmutableXmlKey.createElementKey(parentQN);
    }
  }

  private static final QualifiedName _PREFERRED_FACETS =
    QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                   "preferredFacets");
  /**
   * Public so that AbstractComponentMDProvider can find the parent-key map inside the cached map.
   */
  public static final String _FACET_PARENT_MAP = "FACET-PARENT-MAP";

  private static final QualifiedName _FACET =
    QualifiedName.getQualifiedName("http://java.sun.com/jsf/core",
                                   "facet");
  /**
   * Local names of the wrapper elements inside component-, attribute- and facet-extension blocks.
   */
  private static final String _COMPONENT_METADATA = "component-metadata";
  private static final String _ATTRIBUTE_METADATA = "attribute-metadata";
  private static final String _FACET_METADATA = "facet-metadata";

  protected Context _context;
  protected Map<Object, Map> _metadataMaps;
  protected Map<Object, List<XmlKey>> _facetParentKeyMap;
}
