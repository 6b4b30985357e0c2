/*
 * Describes one page template and lazily fills its display name, parameters, facets, methods,
 * namespace, component class, tag library URI and form flag. Every getter except getTemplatePath
 * calls the subclass's init while _initialized is false. Nothing here sets that flag to true, so
 * init keeps running on each such call until the subclass sets it. initializeFromRoot and
 * initializeEmpty fill the fields, and invalidate clears them to force another load. isUpToDate
 * compares a freshly read component element against the cached values.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public abstract class IPageTemplateInfo extends PageTemplateInfo
{
  public IPageTemplateInfo(String pageTemplatePath)
  {
    _pageTemplatePath = pageTemplatePath;
  }

  public String getDisplayName()
  {
    if (!_initialized)
    {
      init();
    }

    return _displayName;
  }

  public String getTemplatePath()
  {
    // The path is not lazily loaded; setTemplatePath changes it without invalidating the cached
    // fields.
    return _pageTemplatePath;
  }


  public Collection getParameters()
  {
    if (!_initialized)
    {
      init();
    }

    return _parameters;
  }

  public Collection getFacets()
  {
    if (!_initialized)
    {
      init();
    }

    return _facets;
  }

  public Collection<ComponentMethodInfo> getMethods()
  {
    if (!_initialized)
    {
      init();
    }

    return _methods;
  }

  public String getComponentNS()
  {
    if (!_initialized)
    {
      init();
    }

    return _componentNS;
  }

  public String getComponentClass()
  {
    if (!_initialized)
    {
      init();
    }

    return _componentClass;
  }


  public String getTagLibURI()
  {
    if (!_initialized)
    {
      init();
    }
    
    return _taglibURI;
  }
  
  public void setTemplatePath(String path)
  {
    _pageTemplatePath = path;
  }

  public boolean containsForm()
  {
    if (!_initialized)
    {
      init();
    }

    return _hasForm;
  }

  public void invalidate()
  {
    // Clearing _initialized makes the next getter call init again; the template path is kept.
    _displayName = null;
    _parameters = null;
    _componentClass = null;
    _facets = null;
    _methods = null;
    _componentNS = null;
    _taglibURI = null;
    _hasForm = false;
    _initialized = false;
  }

  /**
   * The default does nothing; subclasses may override it.
   */
  public void configureProject(Project project)
  {
  }

  public abstract boolean isLocal();


  public boolean isUpToDate(Element component)
  {
    // A template that has never been loaded has no cached data that could be stale, so it counts
    // as current.
    if (!_initialized)
    {
      return true;
    }

    String displayName = PageTemplateUtils.getComponentTypeFromComponent(component);

    // This is a null-aware equality check. For example, "A" against a cached "B" returns false,
    // and null against null passes. A null from the element against the "" that initializeEmpty
    // stores counts as a change.
    if ((displayName != null && !displayName.equals(getDisplayName())) ||
        (displayName == null && getDisplayName() != null))
    {
      return false;
    }

    String componentNS = PageTemplateUtils.getComponentNSFromComponent(component);

    if ((componentNS != null && !componentNS.equals(getComponentNS())) ||
        (componentNS == null && getComponentNS() != null))
    {
      return false;
    }

    String taglibURI = PageTemplateUtils.getTagLibURIFromComponent(component);

    if ((taglibURI != null && !taglibURI.equals(getTagLibURI())) ||
        (taglibURI == null && getTagLibURI() != null))
    {
      return false;
    }

    Collection parameters = PageTemplateUtils.getViewParamsFromComponent(component);

    // Sizes are compared first, then each new parameter is looked up in the cache; containment
    // relies on the info classes' equals.
    if (parameters.size() != getParameters().size())
    {
      return false;
    }

    Collection cacheParams = getParameters();

    for (Iterator itr_p = parameters.iterator(); itr_p.hasNext(); )
    {
      PageLayoutViewParameterInfo param = (PageLayoutViewParameterInfo)itr_p.next();

      if (!cacheParams.contains(param))
      {
        return false;
      }
    }

    // Facets use the same size-then-containment check as the parameters.
    Collection facets = PageTemplateUtils.getFacetDefsFromComponent(component);

    if (facets.size() != getFacets().size())
    {
      return false;
    }

    Collection cacheFacets = getFacets();

    for (Iterator itr_f = facets.iterator(); itr_f.hasNext();)
    {
      PageLayoutFacetDefinitionInfo facet = (PageLayoutFacetDefinitionInfo)itr_f.next();

      if (!cacheFacets.contains(facet))
      {
        return false;
      }
    }

    Collection<ComponentMethodInfo> newMethods = PageTemplateUtils.getMethodsFromComponent(component);
    Collection<ComponentMethodInfo> currentMethods = getMethods();

    if (newMethods.size() != currentMethods.size())
    {
      return false;
    }
    else
    {
      for (ComponentMethodInfo info : newMethods)
      {
        if (!currentMethods.contains(info))
        {
          return false;
        }
      }
    }

    String newComponentClass =
      PageTemplateUtils.getComponentClassFromComponent(component);
    String componentClass = getComponentClass();

    // This is the same null-aware equality, written as three cases: cached null only, new null
    // only, or both present but different.
    if ((componentClass == null && newComponentClass != null) ||
        (newComponentClass == null && componentClass != null) ||
        (componentClass != null && !componentClass.equals(newComponentClass)))
    {
      return false;
    }

    // The search starts from the document element of the component's owner document, just as
    // initializeFromRoot searches from its root.
    boolean containsForm =
      PageTemplateUtils.findChild(component.getOwnerDocument().getDocumentElement(),
                                  "http://xmlns.oracle.com/adf/faces/rich",
                                  "form") != null;

    if (containsForm != containsForm())
    {
      return false;
    }

    return true;
  }

  protected abstract void init();

  /**
   * If reading throws, the fields may be partly set. initializeEmpty then fills only those still
   * null, and the error is logged at SEVERE.
   */
  protected final void initializeFromRoot(Element root)
  {
    try
    {
      Element pageTemplateComp = PageTemplateUtils.getPageTemplateComponent(root);
      _displayName = PageTemplateUtils.getComponentTypeFromComponent(pageTemplateComp);
      _parameters = PageTemplateUtils.getViewParamsFromComponent(pageTemplateComp);
      _facets = PageTemplateUtils.getFacetDefsFromComponent(pageTemplateComp);
      _methods = PageTemplateUtils.getMethodsFromComponent(pageTemplateComp);
      _componentNS = PageTemplateUtils.getComponentNSFromComponent(pageTemplateComp);
      _componentClass =
          PageTemplateUtils.getComponentClassFromComponent(pageTemplateComp);
      _taglibURI =
          PageTemplateUtils.getTagLibURIFromComponent(pageTemplateComp);
      _hasForm =
        PageTemplateUtils.findChild(root,
                                    "http://xmlns.oracle.com/adf/faces/rich",
                                    "form") != null;
    }
    catch (Exception e)
    {
      initializeEmpty();
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
  }

  /**
   * Null strings become "" and null collections become empty lists, while values already set are
   * kept. The component class and form flag are left as they are, so the component class may stay
   * null.
   */
  protected final void initializeEmpty()
  {
    if (_displayName == null)
    {
      _displayName = "";
    }

    if (_parameters == null)
    {
      _parameters = Collections.EMPTY_LIST;
    }

    if (_facets == null)
    {
      _facets = Collections.EMPTY_LIST;
    }

    if (_methods == null)
    {
      _methods = Collections.EMPTY_LIST;
    }


    if (_componentNS == null)
    {
      _componentNS = "";
    }

    if (_taglibURI == null)
    {
      _taglibURI = "";
    }
  }

  /**
   * This flag is protected so a subclass's init can mark the load as done.
   */
  protected boolean _initialized = false;

  private String _displayName;
  private Collection _parameters;
  private Collection _facets;
  private Collection<ComponentMethodInfo> _methods;
  private String _componentNS;
  private String _componentClass;
  private String _taglibURI;
  private boolean _hasForm;
  private String _pageTemplatePath;

  private final static Logger _LOGGER =
    Logger.getLogger(IPageTemplateInfo.class.getName());

}
