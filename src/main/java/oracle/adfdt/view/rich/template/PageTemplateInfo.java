package oracle.adfdt.view.rich.template;

import java.net.URL;
import java.util.Collection;

import oracle.ide.model.Project;

/**
 *  This class provides meta-data about a page layout definition.  All of the
 *  information that is needed for design/runtime support is provided via
 *  this object.
 * 
 */
public abstract class PageTemplateInfo 
{
  /**
   * Return the display name of the pageTemplate.
   */
  public abstract String getDisplayName();

  /**
   * Return the path used to render the pageTemplate. 
   */
  public abstract String getTemplatePath(); 

  /**
   * Return a Collection of java.lang.String objects. These are 
   * the names of the variables that are used to pass in facet
   * names to the pageTemplate.
   */
  public abstract Collection getParameters();

  /**
   * Return a Collection of PageLayoutFacetDefinitionInfo 
   * instances. These are the facets that are defined by the 
   * pageTemplate.
   */
  public abstract Collection getFacets();

  /**
   * Returns true if the page template is specified in the Project 
   * properties, otherwise false.
   */
  public abstract boolean isLocal();

  /**
   * Returns true if the page template and its facets contains a form, otherwise false.
   */
  public abstract boolean containsForm();

  /**
   * Get the resolved URL of the page template.
   */
  public abstract URL getUrl();
  
  /**
  * Configure the project before the page is generated. This can be done by 
  * adding additional libraries.
  */
  public abstract void configureProject(Project project);
    
}
