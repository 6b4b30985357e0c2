/*
 * Reads and writes component metadata for page templates and declarative components, both inside a
 * JSP's XML and in a project-level registry file. Inside the JSP, a component element in
 * COMPONENT_DEF_NAMESPACE holds a display-name, an optional component-class, facets, attribute
 * entries and a component-extension that carries the method-attribute entries. The set and add
 * helpers keep facets before attributes and attributes before the extension. Writes run as
 * FixedNameTransactionTask edits on a node's XML model, and reads take that model's read lock.
 * Further helpers resolve page definition usages, convert paths and type names, and parse method
 * signatures with one shared regex.
 */
package oracle.adfdtinternal.view.rich.pagelayout;

import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.JDevPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutFacetDefinitionInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.adfdtinternal.view.rich.pagelayout.util.TemplateUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.bali.xml.util.NamespaceUtils;
import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Every member is static. The only shared state is the constants and the logger declared at the
 * end of the class.
 */
public class PageTemplateUtils
{

  /**
   * Adds page template component metadata. 
   */
  public static boolean addMetadata(final String tagName,
                                    JspSourceNode node,
                                    final String pageTemplateType,
                                    final String componentNS,
                                    final String taglibURI,
                                    final Collection viewParams,
                                    final Collection facetDefs,
                                    final String componentClass,
                                    final Collection<ComponentMethodInfo> methods,
                                    final String optionalTemplate)
                                    

  {
    // Wraps the JSP node in an IDE context so that its XML model can be fetched as the target of
    // the transaction below.
    Context newCtx = Context.newIdeContext(node);

    // Everything in performTask runs as one named transaction on the JSP's model. didTxn is the
    // boolean that run returns, and the method passes it back unchanged.
    boolean didTxn = (new FixedNameTransactionTask("Add Page Template Metadata") 
    {
      protected void performTask(AbstractModel model) throws XmlCommitException 
      {
        Document doc = model.getDocument();

        // The af:xmlContent wrapper is built fully while still detached and is attached to the
        // page only at the end. If any step before that throws, the page keeps its existing
        // children.
        Element xmlContent = doc.createElementNS("http://xmlns.oracle.com/adf/faces/rich", "xmlContent");
        xmlContent.setPrefix("af");
        
        TreeTraversal traversal = model.getTreeTraversal();
        Element root = doc.getDocumentElement();
        QualifiedName pageLayoutQName = XMLUtils.createADFFacesQualifedName(tagName);
        // Searches from the document element for the first element named tagName in the ADF Faces
        // namespace. If none is found, the IllegalStateException aborts the task before anything
        // is attached.
        Element pageLayout = XMLUtils.findFirstElement(traversal, root, pageLayoutQName);
        if (pageLayout == null)
          throw new IllegalStateException("PageTemplateDef Node doesn't exist");

        // add base component node
        Element component = doc.createElementNS(COMPONENT_DEF_NAMESPACE, "component");
        // Child-building order matters. Facets go in before attributes, and setComponentExtension
        // drops any existing extension along with the method-attribute entries inside it. Methods
        // are therefore added last, which makes addMethodToComponent reuse the extension just
        // created or make a new one.
        xmlContent.appendChild(component);
        DomUtils.setNamedChildValue(component, COMPONENT_DEF_NAMESPACE, "display-name", pageTemplateType);
        
        // add component class
        if (componentClass != null)
          setComponentClass(component, componentClass);
        
        // add facets 
        setFacetDefsToComponent(component, facetDefs);
        
        // add view parameters 
        setViewParamsToComponent(component, viewParams);

        // add component extension information
        setComponentExtension(component, componentNS, taglibURI);
        
        // add the methods
        if (methods != null)
          setMethodsToComponent(component, methods);    
        
        // fixPrefixes uses the base model's default prefix lookup to adjust the namespace prefixes
        // in the detached subtree against pageLayout, where it is about to be inserted.
        DefaultPrefixLookup prefixLookup = 
          model.getBaseModel().getDefaultPrefixLookup();
        
        // update the namespace declarations to look sane
        NamespaceUtils.fixPrefixes(pageLayout, xmlContent, prefixLookup);

        // Appended as the last child of pageLayout, and only after the whole subtree has been
        // built.
        pageLayout.appendChild(xmlContent);
      }

    }).run(JspSourceNode.getXmlContext(newCtx).getModel());

    return didTxn;
  }

  /**
   * Add an entry to the particular metadata document.
   */
  public static boolean addToProjectMetadata(Project project, 
                                             String relativeDocumentPath,
                                             Class<? extends Node> metadataClass,
                                             String metadataNS,
                                             String metadataFileName,
                                             String metadataRootName,
                                             String metadataNodeName,
                                             boolean isPageTemplate)
  {

    // Finds the registry file under the first Java source root, or creates it with an empty root
    // element. A null node means that lookup or creation failed, so nothing is edited.
    XMLSourceNode rootNode = 
      findOrCreateMetadataForProject(project,
                                     metadataClass, 
                                     metadataFileName,
                                     metadataNS,
                                     metadataRootName);
    if (rootNode == null)
      return false;


    Context newCtx = Context.newIdeContext(rootNode);

    // Adds one element named metadataNodeName whose text is relativeDocumentPath. It is inserted
    // before the root's current first child, so the newest entry comes first; an empty root just
    // receives it as its only child.
    boolean didTxn = (new FixedNameTransactionTask("Add Component Metadata") 
    {
      protected void performTask(AbstractModel model) throws XmlCommitException 
      {
        Document doc = model.getDocument();
        Element root = doc.getDocumentElement();
                    
        Element elementDef = doc.createElementNS(metadataNS, metadataNodeName);  
        Text textNode = doc.createTextNode(relativeDocumentPath);
        elementDef.appendChild(textNode);
        
        org.w3c.dom.Node rootFirstChild = root.getFirstChild();
        if (rootFirstChild != null)
          root.insertBefore(elementDef, rootFirstChild);
        else
          root.appendChild(elementDef);
      }

    }).run(XMLSourceNode.getXmlContext(newCtx).getModel());

    // If the transaction did not take place, the file is neither saved nor used to reload a
    // registry.
    if (!didTxn)
      return false;

    
    try {
      // Saving comes before the reload so that the registry reads the file with the new entry in
      // it. isPageTemplate selects which registry is refreshed: page layouts or components.
      rootNode.save();
      
      // reload registry
      if (isPageTemplate)
      {
        PageLayoutRegistry regRegistry = 
                        PageLayoutRegistry.getInstance(project);
        regRegistry.reloadPageLayoutInformation();
      }
      else
      {
        ComponentRegistry regRegistry = ComponentRegistry.getInstance(project);
        regRegistry.reloadComponentInformation();
      }
    }
    catch (Exception e)
    {
      // Any failure while saving or reloading is logged at SEVERE and reported as false. The DOM
      // edit already committed by the transaction is not undone here.
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
      return false;
    }
    
    return true;
  }

  
  /**
   * Add an entry to the tld metadata document.
   */
  public static boolean addTLDToProjectMetadata(Project project, 
                                                Class<? extends Node> metadataClass,
                                                String metadataNS,
                                                String metadataFileName,
                                                String metadataRootName,
                                                final String tldName,
                                                final String tldUri,
                                                final String tldPrefix)
  {

    // Uses the same find-or-create step as addToProjectMetadata, and returns false when no
    // XMLSourceNode can be obtained.
    XMLSourceNode rootNode = 
      findOrCreateMetadataForProject(project,
                                     metadataClass, 
                                     metadataFileName,
                                     metadataNS,
                                     metadataRootName);
    if (rootNode == null)
      return false;


    Context newCtx = Context.newIdeContext(rootNode);

    // Builds a declarativecomp-taglib element with taglib-name and taglib-uri children. A
    // taglib-prefix child is added only when tldPrefix is non-null and non-empty. For example, a
    // prefix of "" yields just the two children.
    boolean didTxn = (new FixedNameTransactionTask("Add TLD Metadata") 
    {
      protected void performTask(AbstractModel model) throws XmlCommitException 
      {
        Document doc = model.getDocument();
        Element root = doc.getDocumentElement();
        
        // create declarative taglib node
        Element tldDef = doc.createElementNS(metadataNS, "declarativecomp-taglib");
        // add taglib name node
        Element tldNameElem = doc.createElementNS(metadataNS, "taglib-name");
        Text tldNameText = doc.createTextNode(tldName);
        tldNameElem.appendChild(tldNameText);
        tldDef.appendChild(tldNameElem);
        // add taglib uri node
        Element tldUriElem = doc.createElementNS(metadataNS, "taglib-uri");
        Text tldUriText = doc.createTextNode(tldUri);
        tldUriElem.appendChild(tldUriText);
        tldDef.appendChild(tldUriElem);
        // add taglib prefix node (if required)
        if (tldPrefix != null && tldPrefix.length() > 0) {
          Element tldPrefixElem = doc.createElementNS(metadataNS, "taglib-prefix");
          Text tldPrefixText = doc.createTextNode(tldPrefix);
          tldPrefixElem.appendChild(tldPrefixText);
          tldDef.appendChild(tldPrefixElem);
        }
        
        // Unlike addToProjectMetadata, which puts its entry first, the taglib entry is appended
        // after the root's existing children.
        root.appendChild(tldDef);
      }

    }).run(XMLSourceNode.getXmlContext(newCtx).getModel());

    // A transaction that did not take place means no save and no reload.
    if (!didTxn)
      return false;

    
    try {
      rootNode.save();
      
      // reload registry
      ComponentRegistry regRegistry = ComponentRegistry.getInstance(project);
      // Only the tag-library part of the component registry is reloaded here, not the component or
      // page-layout information.
      regRegistry.reloadTagLibraryInformation();
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
      // Save or reload failures are logged and turned into false. The edited model is left as it
      // is.
      return false;
    }
    
    return true;
  }

  
  /**
   * Search for the specific metadata file and return a node associated with it
   * or create it and return a node associated with it. 
   */
  public static XMLSourceNode findOrCreateMetadataForProject(Project project, 
                                                             Class<? extends Node> metadataClass,
                                                             String metadataFileName,
                                                             String metadataNS,
                                                             String metadataRoot)
  {
    // the metadata file lives in the first root directory of the project's Java content set
    PathsConfiguration config = PathsConfiguration.getInstance(project);
    ContentSet javaContentSet = config.getJavaContentSet();
    // Only the first root directory of the Java content set is used, so a project with several
    // source roots always reads and writes the file under the first one.
    URL srcDirUrl = javaContentSet.getAllRootDirs().getFirstEntry();
    
    // metadataFileName is resolved against that root URL and may contain subdirectories.
    URL componentDefUrl = URLFactory.newURL(srcDirUrl, metadataFileName);
  

    try {
      // Existence is checked before findOrCreate, which yields a node even for a file that is not
      // on disk yet. bExists is what decides whether the file must be initialised.
      boolean bExists = URLFileSystem.exists(componentDefUrl);

      Node ideNode = NodeFactory.findOrCreate(metadataClass, componentDefUrl);
                                              
      // A missing node, or a node of a class that is not an XMLSourceNode, makes the method return
      // null without creating anything.
      if (ideNode == null)
        return null;
      if (!(ideNode instanceof XMLSourceNode))
        return null;

      XMLSourceNode rootNode = (XMLSourceNode) ideNode;

      // A new file gets an XML 1.0 declaration in the IDE's encoding and a single root element. An
      // existing file is returned exactly as found.
      if (!bExists) {

        Context newCtx = Context.newIdeContext(rootNode);
        AbstractModel model = XMLSourceNode.getXmlContext(newCtx).getModel();

        XmlDeclarationInfo declInfo = 
          new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0, 
                                 IdeUtil.getIdeIanaEncoding(), 
                                 null);
        // The declaration is set on the DOM model before the transaction, so it is in place when
        // the root element is added and saved.
        model.getDomModel().setXmlDeclarationInfo(declInfo);

        boolean didTxn = (new FixedNameTransactionTask("Add Metadata") 
        {
          protected void performTask(AbstractModel model) throws XmlCommitException 
          {
            Document doc = model.getDocument();

            Element componentDefs = 
              doc.createElementNS(metadataNS, metadataRoot);
            // Adds an explicit default xmlns declaration so that the saved root element declares
            // metadataNS, which the later child entries also use.
            componentDefs.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", metadataNS);
            doc.appendChild(componentDefs);
          }

        }).run(model);

        // The new file is saved only when the transaction took place. The node is returned either
        // way.
        if (didTxn)
          rootNode.save();
      }

      return rootNode;
    }
    catch (Exception e)
    {
      // Any exception from the lookup, the transaction or the save is logged, and the caller
      // receives null.
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }

    return null;
  }

  /**
   * Ignores where node sits in the tree. It always starts from the document element of node's
   * owner document and returns the first component element in COMPONENT_DEF_NAMESPACE that the
   * model's traversal reaches.
   */
  public static Element getPageTemplateComponent(XmlModel model, org.w3c.dom.Node node)
  {
    TreeTraversal traversal = model.getTreeTraversal();
    Element root = node.getOwnerDocument().getDocumentElement();
    QualifiedName componentQName = QualifiedName.getQualifiedName(COMPONENT_DEF_NAMESPACE, "component");
    Element compElem = XMLUtils.findFirstElement(traversal, root, componentQName);
    return compElem;
  }
  
  /**
   * Unlike the overload above, this delegates to TemplateUtils.findChild, starting at the given
   * root instead of at the document element.
   */
  public static Element getPageTemplateComponent(org.w3c.dom.Node root)
  {
    return findChild(root, COMPONENT_DEF_NAMESPACE, "component");
  }
  
  /**
   * Scans every attribute element under the component in document order and returns the first one
   * whose attribute-name text equals attrName. attrName must be non-null, because it is the
   * receiver of equals.
   */
  public static Element getAttributeFromComponent(Element component, String attrName)
  {
    NodeList attrs = 
      component.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "attribute");
    if ((attrs != null) && (attrs.getLength() > 0))
    {
      for (int i = 0; i < attrs.getLength(); i++)
      {
        Element attr = (Element)attrs.item(i);
        String name =
          getChildNodeTextValue(attr, COMPONENT_DEF_NAMESPACE, "attribute-name");
        if (attrName.equals(name))
        {
          return attr;
        }
      }
    }
    return null;
  }
  
  /**
   * Works like getAttributeFromComponent but matches facet elements on facet-name. The first match
   * in document order wins, and facetName must be non-null.
   */
  public static Element getFacetFromComponent(Element component, String facetName)
  {
    NodeList facets = 
      component.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "facet");
    if ((facets != null) && (facets.getLength() > 0))
    {
      for (int i = 0; i < facets.getLength(); i++)
      {
        Element facet = (Element)facets.item(i);
        String name =
          getChildNodeTextValue(facet, COMPONENT_DEF_NAMESPACE, "facet-name");
        if (facetName.equals(name))
        {
          return facet;
        }
      }
    }
    return null;
  }

  /**
   * Reads the display-name text, which addMetadata writes from its pageTemplateType argument.
   */
  public static String getComponentTypeFromComponent(Element pageTemplateComp)
  {
    return getChildNodeTextValue(pageTemplateComp, COMPONENT_DEF_NAMESPACE, "display-name");
  }

  /**
   * Reads the component-class text written by setComponentClass.
   */
  public static String getComponentClassFromComponent(Element pageTemplateComp)
  {
    return getChildNodeTextValue(pageTemplateComp, COMPONENT_DEF_NAMESPACE, "component-class");
  }
  
  /**
   * Reads the description child. Facet elements written by setFacetDefsToComponent carry one when
   * a description was given.
   */
  public static String getDescriptionFromElement(Element element)
  {
    return getChildNodeTextValue(element, COMPONENT_DEF_NAMESPACE, "description");
  }

  /**
   * Only the first component-extension element under the component is consulted. A null component
   * returns null instead of throwing.
   */
  public static String getComponentNSFromComponent(Element pageTemplateComp)
  {
    if (pageTemplateComp == null)
      return null;
    NodeList compExts = pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "component-extension");
    if ((compExts != null) && (compExts.getLength() > 0))
    {
      return getChildNodeTextValue((Element)compExts.item(0), COMPONENT_DEF_NAMESPACE, "component-tag-namespace");
    }
    return null;
  }

  /**
   * Works like getComponentNSFromComponent, but returns the component-taglib-uri text from the
   * first component-extension.
   */
  public static String getTagLibURIFromComponent(Element pageTemplateComp)
  {
    if (pageTemplateComp == null)
      return null;
    NodeList compExts = pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "component-extension");
    if ((compExts != null) && (compExts.getLength() > 0))
    {
      return getChildNodeTextValue((Element)compExts.item(0), COMPONENT_DEF_NAMESPACE, "component-taglib-uri");
    }
    return null;
  }

  /**
   * Turns each attribute element into a PageLayoutViewParameterInfo. The empty cases return
   * Collections.EMPTY_LIST, which cannot be modified, so callers should not add to the result.
   */
  public static Collection getViewParamsFromComponent(Element pageTemplateComp)
  {

    if (pageTemplateComp == null)
      return Collections.EMPTY_LIST;

    List ret = new ArrayList();
    
    NodeList attrs = 
      pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "attribute");
    
    // add any view parameters for this component entry
    
    if ((attrs != null) && (attrs.getLength() > 0))
    {
      for (int i = 0; i < attrs.getLength(); i++)
      {
        Element attr = (Element)attrs.item(i);

        String name =
          getChildNodeTextValue(attr, COMPONENT_DEF_NAMESPACE, "attribute-name");
        String type =
          getChildNodeTextValue(attr, COMPONENT_DEF_NAMESPACE, "attribute-class");
        String defaultValue =
          getChildNodeTextValue(attr, COMPONENT_DEF_NAMESPACE, "default-value");
        String requiredText = 
          getChildNodeTextValue(attr, COMPONENT_DEF_NAMESPACE, "required");
        // required stays false when there is no required child. Boolean.valueOf gives true only
        // for "true" in any letter case, so "TRUE" is true and "yes" is false.
        boolean required = Boolean.FALSE;
        if (requiredText != null)
          required = Boolean.valueOf(requiredText);
        ret.add(new PageLayoutViewParameterInfo(name, type, defaultValue, required));

      }
      
      return ret;
    }

    return Collections.EMPTY_LIST;

  }
  
  /**
   * A null collection leaves the component untouched, while an empty collection removes every
   * existing attribute and adds none. The list passed in fully replaces the current attributes.
   */
  public static void setViewParamsToComponent(Element pageTemplateComp, Collection viewParams)
  {
    if (viewParams != null)
    {
      // remove existing attributes (backwards, the node list is live)
      NodeList attrList = 
        pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "attribute");
      // getElementsByTagNameNS returns a live NodeList. Removing from the end keeps the remaining
      // indexes valid; walking forward would skip every other element.
      for (int i = attrList.getLength() - 1; i >= 0; i--)
      {
        pageTemplateComp.removeChild(attrList.item(i));
      }
      // add updated ones
      
      Iterator viewParamItor = viewParams.iterator();
      while (viewParamItor.hasNext())
      {
        // Every element of viewParams must be a PageLayoutViewParameterInfo, or the cast throws
        // ClassCastException.
        PageLayoutViewParameterInfo param = (PageLayoutViewParameterInfo)viewParamItor.next();
        Document doc = pageTemplateComp.getOwnerDocument();
        Element attr = doc.createElementNS(COMPONENT_DEF_NAMESPACE, "attribute");
        DomUtils.setNamedChildValue(attr, COMPONENT_DEF_NAMESPACE, "attribute-name", param.getName());
        DomUtils.setNamedChildValue(attr, COMPONENT_DEF_NAMESPACE, "attribute-class", param.getType());
        String defaultValue = param.getDefaultValue();
        // default-value is written only when it is non-empty, and required only when it is true.
        // This matches getViewParamsFromComponent, which reads an absent required as false.
        if ((defaultValue != null) && (!"".equals(defaultValue)))
          DomUtils.setNamedChildValue(attr, COMPONENT_DEF_NAMESPACE, "default-value", defaultValue);
        boolean required = param.getRequired();
        if (required)
          DomUtils.setNamedChildValue(attr, COMPONENT_DEF_NAMESPACE, "required", Boolean.TRUE.toString());
        // Placement is handled by addViewParamToComponent, which keeps attributes ahead of the
        // component-extension.
        addViewParamToComponent(pageTemplateComp, attr);
      }
    }
  }
  
  /**
   * Collects method-attribute elements, which are nested in the component-extension, as
   * ComponentMethodInfo objects. A null component or no matches gives an immutable empty list.
   */
  public static Collection<ComponentMethodInfo> getMethodsFromComponent(Element component)
  {

    if (component == null)
      return Collections.emptyList();

    ArrayList<ComponentMethodInfo> ret = new ArrayList<ComponentMethodInfo>();
    
    NodeList methods = 
      component.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "method-attribute");
    
    // add any methods for this component entry
    
    if ((methods != null) && (methods.getLength() > 0))
    {
      for (int i = 0; i < methods.getLength(); i++)
      {
        Element method = (Element)methods.item(i);

        String name =
          getChildNodeTextValue(method, COMPONENT_DEF_NAMESPACE, "attribute-name");
        String methodSignature =
          getChildNodeTextValue(method, COMPONENT_DEF_NAMESPACE, "method-signature");
        String requiredText = 
          getChildNodeTextValue(method, COMPONENT_DEF_NAMESPACE, "required");
        // required defaults to false when there is no required child, and is otherwise true only
        // for a case-insensitive "true".
        boolean required = Boolean.FALSE;
        if (requiredText != null)
          required = Boolean.valueOf(requiredText);
      
        ret.add(new ComponentMethodInfo(name, methodSignature, required));

      }
      
      return ret;
    }

    return Collections.emptyList();

  }
    
  /**
   * A null collection changes nothing, and an empty one clears every method. Each new method is
   * created as a method-attribute with attribute-name, method-signature and, only when it is true,
   * required.
   */
  public static void setMethodsToComponent(Element component, 
                                           Collection<ComponentMethodInfo> methods)
  {
    if (methods != null)
    {
      // remove existing methods (backwards, the node list is live; they live
      // inside the component-extension node)
      NodeList oldMethodList = 
        component.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "method-attribute");
      for (int i = oldMethodList.getLength() - 1; i >= 0; i--)
      {
        org.w3c.dom.Node oldMethod = oldMethodList.item(i);
        // Methods sit inside component-extension rather than directly under the component, so each
        // one is removed through its own parent node.
        oldMethod.getParentNode().removeChild(oldMethod);
      }
      // add updated ones
      for (ComponentMethodInfo method : methods)
      {           
        Document doc = component.getOwnerDocument();
        Element methodNode = doc.createElementNS(COMPONENT_DEF_NAMESPACE, "method-attribute");
        DomUtils.setNamedChildValue(methodNode, COMPONENT_DEF_NAMESPACE, 
                                    "attribute-name", 
                                    method.getName());
        DomUtils.setNamedChildValue(methodNode, COMPONENT_DEF_NAMESPACE, 
                                    "method-signature",
                                    method.getMethodSignature());
        boolean required = method.isRequired();
        if (required)
          DomUtils.setNamedChildValue(methodNode, COMPONENT_DEF_NAMESPACE, 
                                      "required", Boolean.TRUE.toString());
        // addMethodToComponent places the new element at the end of the extension, creating the
        // extension if needed, so methods keep the collection's iteration order.
        addMethodToComponent(component, methodNode);
                
      }
      
    }
    
  }
  
  /**
   * Inserts the attribute just before the first component-extension, or appends it when there is
   * none. For example, with children facet, attribute A and component-extension, a new attribute B
   * lands between A and the extension, so attributes stay in the order they are added.
   */
  public static void addViewParamToComponent(Element pageTemplateComp, Element attrElem)
  {
    NodeList extList = 
              pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "component-extension");
    if ((extList != null) && (extList.getLength() > 0))
    {
      DomPosition pos = DomPositionFactory.before(extList.item(0));
      DomUtils.insertNodeAtPosition(pos, attrElem);
    }
    else
    {
      // stick it at the end
      pageTemplateComp.appendChild(attrElem);
    }
  }
  
  /**
   * Methods always go inside a component-extension element, never directly under the component.
   */
  public static void addMethodToComponent(Element component, Element methodElem)
  {
    
    NodeList extList = 
      component.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "component-extension");
    
    Element componentExtension = null;
    
    if ((extList != null) && (extList.getLength() > 0)) {
      componentExtension = (Element)extList.item(0);
    }
    
    if (componentExtension == null)
    {
      // need to create a new component-extension node
      componentExtension =
      component.getOwnerDocument().createElementNS(COMPONENT_DEF_NAMESPACE,
                                          "component-extension");
    
      // attach new component-extension to parent
      DomPosition pos = DomPositionFactory.afterLastChildOrInside(component);
      // A newly created extension is placed after the component's last child, which keeps it
      // behind any facets and attributes already present.
      DomUtils.insertNodeAtPosition(pos, componentExtension);
    }


    // at end of children
    DomPosition pos = DomPositionFactory.afterLastChildOrInside(componentExtension);
    // The method is appended as the last child of the extension, after any component-tag-namespace
    // or component-taglib-uri children.
    DomUtils.insertNodeAtPosition(pos, methodElem);
  }
  
  /**
   * Builds one PageLayoutFacetDefinitionInfo per facet element from its facet-name and description
   * texts. The empty cases return an immutable list.
   */
  public static Collection getFacetDefsFromComponent(Element pageTemplateComp)
  {
    if (pageTemplateComp == null)
      return Collections.EMPTY_LIST;

    List ret = new ArrayList();
    
    NodeList facets = 
      pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "facet");
    if ((facets != null) && (facets.getLength() > 0))
    {
      for (int i = 0; i < facets.getLength(); i++)
      {
        Element facet = (Element)facets.item(i);
        
        String name =
          getChildNodeTextValue(facet, COMPONENT_DEF_NAMESPACE, "facet-name");
        String desc =
          getChildNodeTextValue(facet, COMPONENT_DEF_NAMESPACE, "description");
        ret.add(new PageLayoutFacetDefinitionInfo(name, desc));
      }

      return ret;
    }

    return Collections.EMPTY_LIST;
  }				
  
  /**
   * Follows the same replace-all rule as setViewParamsToComponent. Null keeps the existing facets,
   * and an empty collection removes them all. Every element must be a
   * PageLayoutFacetDefinitionInfo.
   */
  public static void setFacetDefsToComponent(Element pageTemplateComp, Collection facetDefs)
  {
    if (facetDefs != null)
    {
      // remove existing facets (backwards, the node list is live)
      NodeList facetList = 
        pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "facet");
      // Removes in reverse because the live NodeList shrinks as each facet is removed.
      for (int i = facetList.getLength() - 1; i >= 0; i--)
      {
        pageTemplateComp.removeChild(facetList.item(i));
      }
      // add updated ones
      Iterator facetDefItor = facetDefs.iterator();
      while (facetDefItor.hasNext())
      {
        PageLayoutFacetDefinitionInfo facet = 
          (PageLayoutFacetDefinitionInfo)facetDefItor.next();
        Document doc = pageTemplateComp.getOwnerDocument();
        Element facetElem = doc.createElementNS(COMPONENT_DEF_NAMESPACE, "facet");
        String description = facet.getDesc();
        // An empty or null description produces no description child. The facet-name child is
        // always written, even when the name is null.
        if ((description != null) && (!"".equals(description)))
          DomUtils.setNamedChildValue(facetElem, COMPONENT_DEF_NAMESPACE, "description", description);
        DomUtils.setNamedChildValue(facetElem, COMPONENT_DEF_NAMESPACE, "facet-name", facet.getName());
        addFacetDefToComponent(pageTemplateComp, facetElem);
      }
    }
  }

  /**
   * Each facet goes before the first attribute; if there are none, before the component-extension;
   * otherwise at the end. For example, with children display-name, facet X and attribute A, a new
   * facet Y lands between X and A, keeping facet order and keeping facets ahead of attributes.
   */
  public static void addFacetDefToComponent(Element pageTemplateComp, 
                                            Element facetElem)
  {
    // facets always need to be before attributes in the schema layout
    NodeList paramList  =
              pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "attribute");
    NodeList extList = 
              pageTemplateComp.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "component-extension");
    if ((paramList != null) && (paramList.getLength() > 0))
    {
      DomPosition pos = DomPositionFactory.before(paramList.item(0));
      DomUtils.insertNodeAtPosition(pos, facetElem);
    }
    else if ((extList != null) && (extList.getLength() > 0))
    {
      // handle scenario where we have no view parameters but only the 
      // component-extension node
      DomPosition pos = DomPositionFactory.before(extList.item(0));
      DomUtils.insertNodeAtPosition(pos, facetElem);
    }
    else
    {
      // stick it at the end
      pageTemplateComp.appendChild(facetElem);
    }
  }

  /**
   * A null class name leaves the component unchanged.
   */
  public static void setComponentClass(Element componentDef, String componentClass)
  {
    if (componentClass == null)
      return;
    
    DomUtils.setNamedChildValue(componentDef, COMPONENT_DEF_NAMESPACE, "component-class", componentClass);
  }

  /**
   * Replaces any component-extension with a fresh one. Removing the old extension also drops the
   * method-attribute entries inside it, so methods have to be set again after this call.
   */
  public static void setComponentExtension(Element componentDef, String componentNS, String taglibURI)
  {
    // note that we remove any existing component extension nodes
    // (backwards, the node list is live)
    NodeList extList = componentDef.getElementsByTagNameNS(COMPONENT_DEF_NAMESPACE, "component-extension");
    // Removal runs backwards over the live NodeList, so each index stays valid.
    for (int i = extList.getLength() - 1; i >= 0; i--)
    {
      componentDef.removeChild(extList.item(i));
    }
    
    // With both values null, the component ends up with no component-extension at all.
    if ((componentNS == null) && (taglibURI == null))
    {
      // no information to add for component-extension node
      return;
    }

    
    Document doc = componentDef.getOwnerDocument();
    Element compExt = doc.createElementNS(COMPONENT_DEF_NAMESPACE, "component-extension");
    if (componentNS != null)
      DomUtils.setNamedChildValue(compExt, COMPONENT_DEF_NAMESPACE, "component-tag-namespace", componentNS);
    if (taglibURI != null)
      DomUtils.setNamedChildValue(compExt, COMPONENT_DEF_NAMESPACE, "component-taglib-uri", taglibURI);
    // The new extension is appended as the last child, after facets and attributes, which is where
    // the insert helpers expect it.
    componentDef.appendChild(compExt);
  }
  
  /**
   * Finds the Application that owns the template, then looks the template path up in its page map.
   * Any missing step returns null: no URL, no jar URL, no application, or no page-map entry.
   */
  public static PageDefinitionUsage getPageDefinitionUsageFromTemplateInfo(Project project, PageTemplateInfo ptInfo)
  {
    Application application = null;
    
    if (!ptInfo.isLocal())
    {
      // Non-local (e.g. embedded in a Jar file)
      
      URL templateUrl = ptInfo.getUrl();
      if (templateUrl == null) {
        return null;
      }

      URL jarUrl = JarUtil.getJarFileURL(templateUrl);
      if (jarUrl == null) {
        return null;
      }

      // A template packaged in a jar is resolved through the application found for that jar file's
      // URL within the project.
      application = ApplicationManager.findApplication(jarUrl, project);
    }
    else
    {
      // Local project
      application = findCpxApplication(project);
    }

    if (application == null) {
      return null;
    }

    // The template path is used as the page-map key, in the form that normalizeRegionDefinitionUrl
    // produces.
    return getPageDefinitionUsageFromJspPath(application, ptInfo.getTemplatePath());
  }
  
  /**
   * Pass in a document path relative to the HTML root directory, i.e.
   * /view/page.jspx
   */
  public static PageDefinitionUsage getPageDefinitionUsageFromJspPath(Project project, String regionPath)
  {
    // Uses the project's own CPX application. A project without one yields null.
    Application application = findCpxApplication(project);

    if (application != null)
      return getPageDefinitionUsageFromJspPath(application, regionPath);

    return null;
  }
  
  public static PageDefinitionUsage getPageDefinitionUsageFromJspPath(Application application, String jspPath)
  {
    // The page map turns the JSP path into a usage id, and that id then selects the
    // PageDefinitionUsage. An unmapped path returns null.
    String pageDefUsageId = application.findPageMapEntry(jspPath);
    if (pageDefUsageId != null)
      return application.findPageDefinitionUsage(pageDefUsageId);

    return null;
  }
  
  /**
   * Returns null when the project has no CPX node. Otherwise it returns that node's application
   * definition.
   */
  public static Application findCpxApplication(Project project)
  {
    CpxNode cpxNode = ApplicationManager.findCpxNode(project);
    if (cpxNode == null)
      return null;
    
    return cpxNode.getAppDef();
  }
  
  /**
   * Converts the absolute (on-disk) path of a Template definition file into
   * a path relative to the HTML root directory of the project.
   * 
   * For example, if the document can be found at path:
   * 
   * c:/user/Documents/project/html/folderA/folderB/template1.jspx
   * 
   * then the result is:
   *  
   * /folderA/folderB/template1.jspx
   * 
   * 
   * @param project The project for the Template Definition file
   * @param absoluteDocumentUrl the absolute path to the Template Definition file
   * @return The relative path of the Region within the HTML root directory of the project
   */
  public static String normalizeRegionDefinitionUrl(Project project, URL absoluteDocumentUrl)
  {
    String htmlRootPath = J2eeSettings.getInstance(project).getHtmlRootDirectory().getPath();
    
    String documentPath = absoluteDocumentUrl.getPath();
    
    // lastIndexOf chooses the last occurrence of the root path, in case the same text also appears
    // higher up in the absolute path.
    int documentPathIndex = documentPath.lastIndexOf(htmlRootPath);
    
    if (documentPathIndex == -1)
      return null;
     
    // The minus one keeps the root path's final character. For example, with root "/p/html/" and
    // document "/p/html/a/t.jspx", the index is 0 and the length is 8, so substring(7) gives
    // "/a/t.jspx". The leading slash comes from the root's trailing '/'.
    documentPath = documentPath.substring(documentPathIndex + htmlRootPath.length() - 1);
    return documentPath;    
  }
  
  
  
  
  /**
   * Reads the registry file under the model's read lock. Each metadataTag element's trimmed text
   * is a path relative to the HTML root, and only paths whose file exists become
   * JDevPageTemplateInfo entries.
   */
  public static Collection getInfosFromProjectMetadata(XMLSourceNode rootNode, Project project, String metadataTag)
  {
    List ret = new ArrayList();

    Context ctx = Context.newIdeContext(rootNode);
    XmlModel xmlModel = XMLSourceNode.getXmlContext(ctx).getModel();

    xmlModel.acquireReadLock();
    try
    {
      Document document = xmlModel.getDocument();
      Element docElem = document.getDocumentElement();

      // getElementsByTagName matches the tag name as written in the file, without namespace
      // handling, so metadataTag must include any prefix used there.
      NodeList nodes = docElem.getElementsByTagName(metadataTag);
      // The early return of an immutable empty list still goes through finally, so the read lock
      // is released.
      if ((nodes == null) || (nodes.getLength() <= 0))
        return Collections.EMPTY_LIST;

      for (int i = 0; i < nodes.getLength(); i++)
      {
        String infoPath = DomUtils.getTextNodeValue(nodes.item(i));
        infoPath = infoPath.trim();
        URL httpDirUrl = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        // For example, an entry " /view/t.jspx " is trimmed to "/view/t.jspx" and resolved against
        // the HTML root directory URL.
        URL componentDefUrl = URLFactory.newURL(httpDirUrl, infoPath);

        // only include entries whose file exists
        if (URLFileSystem.exists(componentDefUrl))
          ret.add(new JDevPageTemplateInfo(project, infoPath));
      }
    }
    finally
    {
      // Releasing in finally pairs every acquire with a release, even when reading the document
      // throws.
      xmlModel.releaseReadLock();
    }

    return ret;
  }
  
  
  /**
   * Takes the model's read lock only for the duration of the delegated parse of the document.
   */
  public static Collection<ComponentTagLibInfo> getTagLibInfosFromProjectMetadata(XMLSourceNode componentNode,
                                                                                  boolean bReadOnly)
  {
    Context ctx = Context.newIdeContext(componentNode);
    XmlModel xmlModel = XMLSourceNode.getXmlContext(ctx).getModel();

    xmlModel.acquireReadLock();
    try
    {
      Document document = xmlModel.getDocument();
      return getTagLibInfosFromProjectMetadata(document, bReadOnly);
    }
    finally
    {
      xmlModel.releaseReadLock();
    }
  }
  
  /**
   * Delegates unchanged to TemplateUtils. bReadOnly is passed through as given.
   */
  public static Collection<ComponentTagLibInfo> getTagLibInfosFromProjectMetadata(Document document, 
                                                                                  boolean bReadOnly)
  {     
    return TemplateUtils.getTagLibInfosFromProjectMetadata(document, bReadOnly);
  }
  
  /**
   * Resolves pageTemplateUrl against the HTML root. Returns null when the file is absent, when the
   * node cannot be instantiated or accessed, or when the node found is not a JspSourceNode.
   */
  public static JspSourceNode getJspSourceNodeForUrl(Project project, String pageTemplateUrl)
  {
    URL httpDirUrl = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    URL pageTemplateDefUrl = URLFactory.newURL(httpDirUrl, pageTemplateUrl);

    if (!URLFileSystem.exists(pageTemplateDefUrl))
        return null;

    Node ideNode=null;
    try
    {
      ideNode = NodeFactory.findOrCreate(JspSourceNode.class, pageTemplateDefUrl);
    }
    catch (IllegalAccessException iae)
    {
      return null;
    }
    catch (InstantiationException ie)
    {
      return null;
    }
        
    if (ideNode == null)
      return null;
    if (ideNode instanceof JspSourceNode)
    {
      return (JspSourceNode) ideNode;
    }

    return null;
  }
  
  /**
   * Unlike findOrCreateMetadataForProject, this returns null when there is no source root or the
   * file is not on disk, so it never creates the file. The delegate then only finds the existing
   * node.
   */
  public static XMLSourceNode getMetadataForProject(Project project, 
                                                    Class<? extends Node> metadataClass, 
                                                    String metadataFile,
                                                    String metadataNS,
                                                    String metadataRoot)
  {
    PathsConfiguration config = PathsConfiguration.getInstance(project);
    ContentSet javaContentSet = config.getJavaContentSet();
    URL srcDirUrl = javaContentSet.getAllRootDirs().getFirstEntry();
    if (srcDirUrl == null) 
      return null;
    
    URL componentDefUrl = URLFactory.newURL(srcDirUrl, metadataFile);
    if (!URLFileSystem.exists(componentDefUrl))
      return null;
    
    return findOrCreateMetadataForProject(project,
                                          metadataClass,
                                          metadataFile,
                                          metadataNS,
                                          metadataRoot);
                
  }
  
  /**
   * All three helpers here delegate unchanged to TemplateUtils, so their null and missing-child
   * behaviour is whatever that class defines.
   */
  public static String getTextNodeValue(org.w3c.dom.Node node)
  {
    return TemplateUtils.getTextNodeValue(node);
  }
  
  public static Element findChild(org.w3c.dom.Node root, String ns, String localName)
  {
    return TemplateUtils.findChild(root, ns, localName);
  }
  
  public static String getChildNodeTextValue(Element parent, String namespace, String childName)
  {
    return TemplateUtils.getChildNodeTextValue(parent, namespace, childName);
  }
  
  /**
   * Linear search of the registry's page layout infos. The first info whose template path equals
   * viewId supplies the URL. viewId must be non-null, and a miss returns null.
   */
  public static URL findPageTemplateURL(Project project, String viewId)
  {
    Collection infos = PageLayoutRegistry.getInstance(project).getPageLayoutInfos();
    for (Iterator itr_i=infos.iterator(); itr_i.hasNext(); )
    {
      PageTemplateInfo info = (PageTemplateInfo) itr_i.next();
      if (viewId.equals(info.getTemplatePath()))
        return info.getUrl();
    }

    return null;
  }
  
  /**
   * A null type is returned as null. Names that do not start with '[' and end with ';' are only
   * trimmed.
   */
  public static String convertType(String type)
  {
    String newType = type;
    if (newType != null)
    {
      // strip the "[L...;" array notation of class names, appending "[]"
      // for each stripped level
      int dims = 0;
      while (newType.startsWith("[") && newType.endsWith(";"))
      {
        // Each leading "[" that is stripped adds one "[]". For example,
        // "[[Ljava.lang.String;" becomes "java.lang.String[][]". Any other name is returned only
        // trimmed. Trimming happens after the loop, so leading spaces stop any stripping.
        newType = newType.substring(1);
        ++dims;
      }
      // After the brackets are stripped, a leading 'L' and the final ';' are removed. A primitive
      // array such as "[I" has no ';', so the loop never runs and "[I" comes back unchanged.
      if (dims > 0 && newType.startsWith("L"))
        newType = newType.substring(1, newType.length() - 1);

      newType = newType.trim();
       
      // One "[]" is appended for each bracket removed, so the dimensions match the count from the
      // loop.
      for (int i = 0; i < dims; ++i)
      {
        newType = newType.concat("[]");
      }
    }
    
    return newType;
  }

  /**
   * The whole string must match _METHOD_SIG_PATTERN, which is not trimmed here, so a leading space
   * fails. methodSignature must be non-null. For example, "void f(java.lang.String, int)" passes,
   * while "void f(String s)" fails the check for spaces inside a parameter.
   */
  public static boolean isValidMethodSignature(String methodSignature)
  {
    Matcher matcher = _METHOD_SIG_PATTERN.matcher(methodSignature);
    if (!matcher.matches())
      return false;

    if (matcher.groupCount() != 3)
      return false;
    
    /*
      Group 1 is the return type. You can assume it's valid
      Group 2 are parameters - expect comma separated
      Group 3 is only used by the pattern to match multiple parameters
     */

    String paramsRaw = matcher.group(2).trim();

    if ("".equals(paramsRaw))
    {
      return true;
    }
    else
    {
    
      // we have params, validate that they are separated by 
      // commas and nothing more. We also want to ensure that each
      // param does not have any spaces separating the chunks

      if ((paramsRaw.startsWith(",")) || (paramsRaw.endsWith(",")))
        return false; // can't start or end without anything

      // Each comma-separated piece is trimmed, so spaces around commas are allowed and only a
      // space inside a type name is rejected.
      String[] paramArray = paramsRaw.split(",");

      for (String s : paramArray)
      {
        String param = s.trim();
        if (param.indexOf(" ") != -1)
          return false; // no space allowed
      }
    }
  
    return true;


  }

  
  /**
   * Applies the same rules as isValidMethodSignature, except that the input is trimmed first and
   * failures return null. For example, " java.lang.String get(int, long) " gives return type
   * "java.lang.String" and parameters [int, long]. The method name is matched but not kept.
   */
  public static MethodSignatureInfo parseMethodSignature(String methodSignature)
  {
    if (methodSignature == null)
      return null;

    methodSignature = methodSignature.trim();

    Matcher matcher = _METHOD_SIG_PATTERN.matcher(methodSignature);
    if (!matcher.matches())
      return null;

    if (matcher.groupCount() != 3)
      return null;
    
    /*
      Group 1 is the return type. You can assume it's valid
      Group 2 are parameters - expect comma separated
      Group 3 is only used by the pattern to match multiple parameters
     */
    
    List<String> params = new ArrayList<String>();
    // Group 1 is the return type text exactly as matched. The regex allows only word characters
    // and dots, so generics and arrays are not accepted.
    String returnType = matcher.group(1);

    String paramsRaw = matcher.group(2).trim();

    // Empty parentheses leave params as an empty list rather than null.
    if ("".equals(paramsRaw))
    {
      // build a MethodSignatureInfo object with no params
    }
    else
    {
    
      // we have params, validate that they are separated by 
      // commas and nothing more. We also want to ensure that each
      // param does not have any spaces separating the chunks

      if ((paramsRaw.startsWith(",")) || (paramsRaw.endsWith(",")))
        return null; // can't start or end without anything

      String[] paramArray = paramsRaw.split(",");

      for (String s : paramArray)
      {
        String param = s.trim();
        if (param.indexOf(" ") != -1)
          return null; // no space allowed
      
        params.add(param);
      }
    }
  
    MethodSignatureInfo msi = new MethodSignatureInfo(returnType, params);
    return msi;


  }
  
  /**
   * For example, "submit" becomes "handleSubmit". An empty name makes _capitalize throw an
   * ArrayIndexOutOfBoundsException.
   */
  public static String buildMethodElName(String methodName)
  {
    return "handle" + _capitalize(methodName);
  }

  
   /**
    * Upper-cases only the first character and leaves the rest as it is, so "myAction" becomes
    * "MyAction".
    */
   private static String _capitalize(String function)
   {
     char[] letters = function.toCharArray ();
     letters[0] = Character.toUpperCase(letters[0]);
       
     return new String(letters);
   }
  
  /**
   * Helper class to store information about a chunk of Java code
        that looks like:
       
       return_type method(args, ...)
   */
  
  public static class MethodSignatureInfo
  {

    /**
     * The constructor is private, and parseMethodSignature creates instances from the matched
     * return type and the parameter list.
     */
    private MethodSignatureInfo(String returnType, List<String> paramTypes)
    {
      this._returnType = returnType;
      this._paramTypes = paramTypes;
    }

    public String getReturnType()
    {
      return _returnType;
    }

    public List<String> getParamTypes()
    {
      // Returns the stored list itself, so a caller's changes to it show up in this object.
      return _paramTypes;
    }

    private final String _returnType;
    private final List<String> _paramTypes;

    /**
     * The method name is not stored, so the output always uses the word "method". For example,
     * "void" with [int, java.lang.String] prints "void method(int, java.lang.String)".
     */
    @Override
    public String toString()
    {
      StringWriter writer = new StringWriter();
      writer.append(_returnType);
      writer.append(" method(");
      boolean isFirst = true;
      for (String paramType : _paramTypes)
      {
        if (isFirst)
        {
          isFirst = false;
        }
        else
        {
          writer.append(", ");
        }
        writer.append(paramType);
      }
      writer.append(")");
      return writer.toString();
    }

  } /* MethodSignatureInfo */
  
  
  /**
   * Namespace used in the component metadata.
   */
  private static final String COMPONENT_DEF_NAMESPACE = "http://xmlns.oracle.com/adf/faces/rich/component";
  private static final String _TEMPLATE_BASE_PATH = "/oracle/adfdtinternal/view/rich/pagelayout/resource/templates/";
  private static final String _INCLUDE_PATH = "/oracle/adfdtinternal/view/rich/pagelayout/resource/includes/";
  private static final String _PANEL_PAGE_MAIN_DECO_NAME = "panelPageMainDecoration.jspx";
  private static final String _PANEL_PAGE_PRIMARY_DECO_NAME = "panelPagePrimaryDecoration.jspx";
  private static final String _PANEL_PAGE_SECONDARY_DECO_NAME = "panelPageSecondaryDecoration.jspx";
  
  /**
   * Group 1 is the return type, group 2 the whole parameter list, and group 3 the last repeated
   * parameter chunk. Exactly one whitespace character must separate the return type from the name,
   * so "void  f()" with two spaces does not match.
   */
  private static final Pattern _METHOD_SIG_PATTERN = 
                                        Pattern.compile("([\\w\\.]+)\\s\\w+\\((([\\w\\.]+\\s*\\,?\\s*)*)\\)");
  
  /**
   * Shared by the metadata write methods to log failures at SEVERE with the exception attached.
   */
  private static final Logger _LOGGER = Logger.getLogger(PageTemplateUtils.class.getName());

}
