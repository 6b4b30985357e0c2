package oracle.adfdtinternal.view.rich.pagelayout.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;

/**
 * Base metadata provider that resolves facet metadata (preferred, allowed
 * and accepted children, satisfied contracts) from the parent keys cached
 * in the project's transient properties.
 */

public abstract class AbstractComponentMDProvider implements MetadataProvider {

  /**
   * Public Constructor
   * @param context the JDevXmlContext to use for this provider instance
   */
  public AbstractComponentMDProvider(JDevXmlContext context) {
    super();

    _context = context;
  }

  /**
   * The key under which the metadata map will be cached in the project.
   * @return key for the metadata map in the project
   */
  protected abstract String getProjectMetadataKey();

  /**
   * Provide metadata assigned to something other than an XmlKey.
   * @param key not an XmlKey
   * @return empty Map
   */
  public Map getMetadata(Object key) {
    return Collections.EMPTY_MAP;
  }

  /**
   * Return metadata of a specific item for an XmlKey.
   * @param key the XmlKey
   * @param itemKey key name for the metadata we want to retrieve
   * @return the metadata collected from the parent keys, or null
   */
  public Object getMetadataItem(Object key, Object itemKey) {
    // Tag class is never supplied by this provider, whatever the key.
    if (MetadataItemNames.TAG_CLASS.equals(itemKey)) {
      return null;
    }
    Object mdItem = null;
    // Only item keys registered in _facetMDMap are resolved from parents; any other item key
    // yields null. The Boolean value selects nearest parent versus the whole ancestor chain.
    if (_facetMDMap.containsKey(itemKey)) {
      mdItem = _getMetadataFromParent(key,itemKey,
                                      _facetMDMap.get(itemKey).booleanValue());
    }
    return mdItem;
  }

  /**
   * This method will always return null since we have no functions to
   * return.
   * @param prefix prefix for this function
   * @param name name of this function
   * @return always null
   */
  public Object getFunction(String prefix, String name) {
    return null;
  }

  /**
   * This method is part of the contract for MetadataProviders.
   * This MetadataProvider will never return anything from this method for
   * any key that is passed in.
   * @param key the QualifiedName of the Global Metadata being requested or
   *            null if all of the Global Metadata being requested.
   * @return always returns an empty List
   */
  public List<StructuredMetadataBean> getGlobalMetadata(QualifiedName key) {
    return Collections.emptyList();
  }

  /**
   * This method is part of the contract for MetadataProviders
   * This MetadataProvider does not support pseudo XmlKeys
   * @param baseKey base XmlKey that cannot be null.
   * @return empty list
   */
  public Collection getPseudoXmlKeys(Object baseKey) {
    return Collections.EMPTY_LIST;
  }

  /*
   * Determine if the key has parent keys -> if so, look up the itemKey
   * on them in order to retrieve parent facet's metadata when needed
   * @param key
   * @param itemKey
   * @param bAncestors
   * @return
   */
  private Object _getMetadataFromParent(Object key, Object itemKey,
                                        boolean bAncestors) {
    Object returnObj = null;
    // Without a project there is no published cache, so the result is null.
    if (_context.getProject() != null) {
      Map props = _context.getProject().getTransientProperties();
      // This lookup key must equal the getCacheKey value under which the project-side provider
      // publishes its maps; otherwise nothing is found and null is returned.
      if (props.containsKey(getProjectMetadataKey())) {
        Map mdMap = (Map)props.get(getProjectMetadataKey());
        if (mdMap.containsKey(oracle.adfdtinternal.view.rich.pagelayout.
                              metadata.AbstractComponentProjectMDProvider.
                              _FACET_PARENT_MAP)) {
          Map parentKeyMap = (Map)mdMap.
            get(oracle.adfdtinternal.view.rich.pagelayout.
                metadata.AbstractComponentProjectMDProvider.
                _FACET_PARENT_MAP);
          if (parentKeyMap.containsKey(key)) {
            // The list runs from the nearest enclosing element outward. The project provider
            // stores only non-empty lists, so index 0 exists.
            List<XmlKey> parentKeys = (List)parentKeyMap.get(key);
            MetadataEvaluator mdEval = _context.getModel().
              getXmlMetadataResolver().getMetadataEvaluator();
            // For example, with three parent keys, ancestor items query all three, while the
            // others query only the nearest parent.
            int count = bAncestors ? parentKeys.size() : 1;
            //collect info
            List list = null;
            for (int i = 0; i < count; i++) {
              Object mdItem = mdEval.getMetadataItem(parentKeys.get(i),
                                                     itemKey,
                                                     null);
              if (mdItem != null) {
                if (list == null) {
                  list = new ArrayList<Object>();
                }
                // Each parent's item is treated as a Collection, and the results are concatenated
                // in parent order (nearest first).
                list.addAll((Collection)mdItem);
              }
            }
            // This stays null, not an empty list, when no parent supplied the item.
            returnObj = list;
          }
        }
      }
    }
    return returnObj;
  }

  public static final String WEBAPP_MD_NS = "http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp";
  public static final QualifiedName ALLOWABLE_CHILDREN =
    QualifiedName.getQualifiedName(WEBAPP_MD_NS, "allowableChildren");

  /**
   * A value of true means the item is collected from every ancestor; false means only the nearest
   * parent is consulted.
   */
  private static final Map<QualifiedName, Boolean> _facetMDMap =
    new ConcurrentHashMap<QualifiedName, Boolean>(7, 0.075f);
  static {
    // These items are looked up on the immediate parent only
    _facetMDMap.put(JspMetadataResolver.PREFERRED_CHILD_COMPONENTS, false);
    _facetMDMap.put(JspMetadataResolver.ALLOWED_CHILD_COMPONENTS, false);
    _facetMDMap.put(JspMetadataResolver.ACCEPTS_CHILD_COMPONENTS, false);
    _facetMDMap.put(ALLOWABLE_CHILDREN, false);
    _facetMDMap.put(XmlMetadataConstants.ELEMENT_PREFERREDCHILDREN, false);
    // These items need to be run up the tree ... the parent map
    // holds parent's XmlKeys in a list, starting with the parent and moving to
    // ancestors, so that the processing will return the metadata found by
    // running up the tree
    _facetMDMap.put(XmlMetadataConstants.SATISFIED_CONTRACTS, true);
  };

  private JDevXmlContext _context;
}
