package oracle.adfdtinternal.view.rich.pagelayout;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * Interface fields are implicitly public, static and final, so these are compile-time constants.
 */
public interface PageLayoutConstants
{
  
  /**
   * The namespace representing the pagelayout component library
   */
  public static final String COMPONENT_NS = 
      "http://xmlns.oracle.com/adf/faces/rich/component";
  /**
   * The tag name of pagelayout elements in markup
   */
  public static final String PAGETEMPLATE_TAGNAME = "pageTemplate";

  /**
   * The tag name of pagelayout definition elements in markup
   */
  public static final String PAGETEMPLATEDEF_TAGNAME = "pageTemplateDef";
  
  /**
   * The attribute name that represents the pageTemplate view id
   */
  public static final String PAGETEMPLATE_ATTR_VIEWID = "viewId";
  
    
  /**
   * A separate attribute name, unlike PAGETEMPLATE_ATTR_VIEWID, PAGETEMPLATE_ATTR_PATH and
   * REGION_ATTR_REGION_TYPE, which all hold viewId.
   */
  public static final String PAGETEMPLATE_ATTR_DT_VIEWID = 
      "dt-viewId";

  /**
   * The tag name of Region elements in markup
   */
  public static final String REGION_TAGNAME = "pageTemplate";

  public static final String COMPONENTDEF_TAGNAME = "componentDef"; 
  public static final String XMLCONTENT_TAGNAME = "xmlContent";
  public static final String FACET_REF_TAGNAME = "facetRef";

  public static final String FACET_REF_ATTR_FACET_NAME = "facetName";     
     
  
  public static final String COMPONENT_TAGNAME = "component";
  
  /**
   * The hyphenated values here are matched as written and differ in style from the camel-case
   * markup names above.
   */
  public static final String COMPONENT_NAME = "display-name";
  public static final String COMPONENT_ATTR = "attribute";
  
  public static final String COMPONENT_METHOD_ATTR = "method-attribute";
  
  public static final String COMPONENT_ATTR_EXTENSION = 
      "attribute-extension";
  public static final String COMPONENT_ATTR_NAME = "attribute-name";
  public static final String COMPONENT_ATTR_CLASS = "attribute-class";
  public static final String COMPONENT_METHOD_ATTR_SIGNATURE = 
      "method-signature";
  
  public static final String COMPONENT_ATTR_DEFAULT = "default-value";
  public static final String COMPONENT_ATTR_REQUIRED = "required";
  public static final String COMPONENT_FACET = "facet";
  public static final String COMPONENT_FACET_EXTENSION = 
        "facet-extension";
  public static final String COMPONENT_FACET_NAME = "facet-name";
  public static final String COMPONENT_DESC = "description";
  public static final String COMPONENT_EXTENSION = "component-extension";
  public static final String COMPONENT_CLASS = "component-class";  
  public static final String COMPONENT_TAG_NS = "component-tag-namespace";
  public static final String COMPONENT_TAGLIB_NAME = 
      "component-taglib-name";
  public static final String COMPONENT_TAGLIB_URI = "component-taglib-uri";
  /**
   * Unlike its neighbours, this value is camel case.
   */
  public static final String COMPONENT_ATTR_COMPONENT_VAR = "componentVar";

  /**
   * The attribute name that represents the pageTemplate path
   */
  public static final String PAGETEMPLATE_ATTR_PATH = "viewId";
  
  /**
   * The attribute name that represents the pageTemplate path
   */
  public static final String REGION_ATTR_REGION_TYPE = "viewId";

  /**
   * The id for a pageTemplate 
   */
  public static final String PAGETEMPLATE_ATTR_ID = "id";
  
  
  /**
   * The id for a pageTemplate 
   */
  public static final String REGION_ATTR_REGION_ID = "id";

  /**
   * The attribute name that represents the pageTemplate value
   */
  public static final String REGION_ATTR_REGION_VALUE = "value";

  /**
   * The attribute name that represents the pageTemplate rendered flag
   */
  public static final String REGION_ATTR_REGION_RENDERED = "rendered";

  
  /**
   * Name of the visibility checker for regions
   */
  public static final String REGION_VISIBILITY_CHECK = "viewable";
  
  
  
  /**
   * Stored without a leading dot.
   */
  public static final String JSP_FRAGMENT_EXT = "jspf";  
  
  
  /**
   * The path to the page layout definition file within a jar. General class 
   * path initiated pagelayout registrations will look under this name since it
   * is located in the META-INF folder.
   */
  public static final String PT_DEFINITION_FILE = 
    "/META-INF/pagetemplate-metadata.xml";
  
  /**
   * Same value as REGION_DEF_FILE_NS; the page template and region names below are kept equal, so
   * changing one alone makes them diverge.
   */
  public static final String PT_DEF_FILE_NS = 
      "http://xmlns.oracle.com/adf/faces/rich/pagetemplate";
  
  /**
   * Same value as REGION_DEF_FILE_NAME.
   */
  public static final String PT_DEF_FILE_NAME = 
      "pageTemplateDefs"; 
  
  public static final String DC_DEFINITION_FILE_NO_SLASH = 
    "META-INF/declarativecomp-metadata.xml";

  /**
   * Built from the no-slash form, so both always name the same entry; edit only the no-slash
   * constant.
   */
  public static final String DC_DEFINITION_FILE = 
      "/" + DC_DEFINITION_FILE_NO_SLASH;

  public static final String DC_DEF_FILE_NS = 
      "http://xmlns.oracle.com/adf/faces/rich/declarativecomp";
  
  public static final String DC_DEF_FILE_NAME = 
      "declarativeCompDefs";  
  
   /**
    * Held as a string, so this interface needs no compile-time dependency on that class.
    */
   public static final String DC_BASE_COMPONENT_CLASS = 
       "oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent";
  
    /**
   * The path to the page layout definition file within a jar. General class 
   * path initiated pagelayout registrations will look under this name since it
   * is located in the META-INF folder.
   */
  public static final String REGION_DEFINITION_FILE = 
    "/META-INF/pagetemplate-metadata.xml";
  
  /**
   * Must stay equal to PT_DEF_FILE_NS.
   */
  public static final String REGION_DEF_FILE_NS = 
      "http://xmlns.oracle.com/adf/faces/rich/pagetemplate";
  
  /**
   * Must stay equal to PT_DEF_FILE_NAME.
   */
  public static final String REGION_DEF_FILE_NAME = 
      "pageTemplateDefs";   
   
  
  /**
   * Extension name for the resources related to pageTemplate defintions
   */
  public static final String PT_JSP_FRAGMENT_EXTENSION =
    "pagetemplate-jsp-ui-def";
  
   /**
   * Extension name for the resources related to declarativecomp defintions
   */
  public static final String DC_JSP_FRAGMENT_EXTENSION =
    "declarativecomp-jsp-ui-def";
  
  /**
   * Extension name for the taglibs related to declarativecomp defintions
   */
  public static final String DC_TLD_FRAGMENT_EXTENSION =
    "declarativecomp-taglib";
  
  /**
   * Extension name for the resources related to region defintions
   */
  public static final String PT_LIBRARY_NAME_EXTENSION =
    "region-library";
    
  /**
   * The name of the taglib used by declarativecomp components
   */
  public static final String DC_TLD_NAME =
      "taglib-name";
   
  /**
   * The uri of the taglib used by declarativecomp components
   */                          
  public static final String DC_TLD_URI =
      "taglib-uri";
   
   /**
   * The prefix of the taglib used by declarativecomp components
   */                          
  public static final String DC_TLD_PREFIX =
      "taglib-prefix";
   
  /**
   * context parameter string used to provide the name of the library name for
   * which regsitered pageTemplates will be associated.
   */
  public static final String REGION_LIBRARY_CONTEXT_PARAM = 
    "oracle.adf.view.faces.webapp.Region.libraryName";
    
  /**
   * context parameter string used to provide deployment path that will override
   * the default deployPath.  This path indicates where pane definition files 
   * will be deployed.
   */
  public static final String REGION_DEPLOY_PATH_CONTEXT_PARAM = 
    "oracle.adf.view.faces.webapp.Region.deploymentPath";
    
  /**
   * default output path where PageTemplates will be deployed
   */
  public static final String REGION_DEPLOY_OUTPUT_PATH = "regionDefinitions";
    
  /**
   * Qualified name of a pagelayout element in a JSPX document
   */   
  public static final QualifiedName PAGETEMPLATE_QNAME =
    QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich",
                                   PageLayoutConstants.PAGETEMPLATE_TAGNAME);
                                   
  /**
   * Uses the rich faces namespace, not COMPONENT_NS, just like PAGETEMPLATE_QNAME.
   */
  public static final QualifiedName TEMPLATEDEF_QNAME = 
    QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich",
                                   PageLayoutConstants.PAGETEMPLATEDEF_TAGNAME);                                   
  
   /**
   * Qualified name of a componentDef element in a JSPX document
   */   
  public static final QualifiedName COMPONENTDEF_QNAME =
    QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich",
                                   PageLayoutConstants.COMPONENTDEF_TAGNAME);

  // Put metadata namespaces and attributes here
  public static final String PT_METADATA_NS = 
        "http://xmlns.oracle.com/adfdt/faces/rich/template/metadata";
  public static final String IS_ADFFACES_DC_MD = 
    "isAdfFacesDeclarativeComponent";
  public static final String ADFFACES_DC_URL_MD = "declarativeComponentURL";
  /**
   * Both metadata names are qualified by PT_METADATA_NS, not by a component namespace.
   */
  public static final QualifiedName IS_DC_QNAME = 
    QualifiedName.getQualifiedName(PT_METADATA_NS, IS_ADFFACES_DC_MD);
  public static final QualifiedName DC_URL_QNAME = 
    QualifiedName.getQualifiedName(PT_METADATA_NS, ADFFACES_DC_URL_MD);
  
  /**
   * applyPageTemplate uses this both as the nested binding id and inside the value expression, so
   * the two always agree.
   */
  public static final String REGION_BINDING_DEFAULT_ID = "pageTemplateBinding";

  /**
   * Element key for componentRef in the rich faces namespace.
   */
  public static final XmlKey COMPONENT_REF_XML_KEY =
    ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/adf/faces/rich", 
                                     "componentRef");
  
  /**
   * {@code javax.faces.ViewHandler} resource type that represents a pageTemplate
   */
  public static final String PAGETEMPLATE_RESOURCE_TYPE = 
    "oracle.adf.view.PageTemplate";

  /**
   * {@code javax.faces.ViewHandler} resource type that represents a declarativeComponent
   */
  public static final String DECLARATIVECOMPONENT_RESOURCE_TYPE = 
    "oracle.adf.view.DeclarativeComponent";
}
