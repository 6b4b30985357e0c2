/*
 * Audits page template, declarative component and JSP documents as the audit framework walks them.
 * enter(Document) decides whether the document is a JSF page or fragment and loads the project's
 * registered templates. enter(Element) and exit(Element) then run for each element, and
 * exit(Document) reports cross-element findings and clears state. All per-document state lives in
 * fields, so each enter/exit pair must complete before the next document starts. Facet definitions
 * and facetRef uses are collected during the walk and compared only at the end. Attribute
 * required/default data is gathered inside an attribute element and judged when that element
 * closes.
 */
package oracle.adfdtinternal.view.rich.pagelayout.audit;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.view.rich.binding.JDevFacesBindingUtils;
import oracle.adfdtinternal.view.rich.fragment.FragmentSourceNode;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.model.JspSourceNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PageLayoutAnalyzer extends Analyzer
{

  @Override
  public Rule[] getRules()
  {
    // All rules are enabled each time they are requested.
    _ptMultipleRoots.setEnabled(true);
    _ptTypeNotFoundRule.setEnabled(true);
    _ptDisplayWithSpacesRule.setEnabled(true);
    _ptFacetRule.setEnabled(true);
    _ptFacetReferencesRule.setEnabled(true);
    _ptAttrRequiredDefaultRule.setEnabled(true);
    _ptMissingModelRule.setEnabled(true);
    _ptNestedFormsRule.setEnabled(true);
    
    // The visitors check isEnabled() on these same Rule instances and pass them to context.report,
    // so disabling one after this call turns its checks off.
    return new Rule[]
    {
      _ptMultipleRoots, _ptTypeNotFoundRule, _ptDisplayWithSpacesRule,
      _ptFacetRule, _ptFacetReferencesRule, _ptAttrRequiredDefaultRule,
      _ptMissingModelRule, _ptNestedFormsRule
    };
  }

  /**
   * Runs before any element of a document is visited. Only a JspSourceNode can set the JSF flag: a
   * fragment node qualifies outright, and any other JSP page qualifies only if its source model
   * supports JSF data binding. For other nodes the flag keeps the false value left by the previous
   * exit(Document). Template infos are loaded only for qualifying documents. The facet maps are
   * rebuilt every time because exit(Document) nulls them.
   */
  public void enter(
    AuditContext context,
    Document document)
  {
    Node node = context.getModel().getNode();
    Context ideContext = context.getIdeContext();

    if (node instanceof JspSourceNode)
    {

      AbstractModel sourceModel =
        JspSourceNode.getXmlContext(ideContext).getSourceModel();

      _isJSFOrPageLayoutDocument =
          node instanceof FragmentSourceNode ||
          JDevFacesBindingUtils.supportsJSFDatabinding(sourceModel);
    }

    if (_isJSFOrPageLayoutDocument)
      _pageLayoutInfos =
          PageLayoutRegistry.getInstance(context.getProject()).getPageLayoutInfos();

    _facets = new HashMap();
    _facetRefs = new HashMap();
  }

  /**
   * Cross-checks the facets gathered during the walk in both directions, then drops the
   * per-document state. A repeated name keeps only the last element seen, so each name is reported
   * at most once per rule.
   */
  public void exit(
    AuditContext context,
    Document document)
  {
    if (_ptFacetRule.isEnabled())
    {
      Iterator keys = _facets.keySet().iterator();

      while (keys.hasNext())
      {
        String key = (String)keys.next();

        // Example: facet-name entries "header" and "footer" with one facetRef facetName="header"
        // report pt-facet once, for "footer", at its facet-name element.
        if (!_facetRefs.containsKey(key))
        {
          ViolationReport violationReport =
              context.report(_ptFacetRule, _facets.get(key));
          violationReport.addParameter(null, key);
        }
      }
    }
    if (_ptFacetReferencesRule.isEnabled())
    {
      Iterator keys = _facetRefs.keySet().iterator();

      while (keys.hasNext())
      {
        String key = (String)keys.next();

        // The reverse case: a facetRef to "main" with no facet-name "main" reports
        // pt-facet-references at that facetRef element.
        if (!_facets.containsKey(key))
        {
          ViolationReport violationReport =
              context.report(_ptFacetReferencesRule, _facetRefs.get(key));
          violationReport.addParameter(null, key);
        }
      }
    }
  
    // The next enter(Document) reloads the infos and rebuilds the maps.
    _isJSFOrPageLayoutDocument = false;
    _isDCDef = false;
    _pageLayoutInfos = null;
    _facets = null;
    _facetRefs = null;
  }

  /**
   * Called for each element before its children. The form, componentDef, display-name, facet and
   * attribute checks run for every audited document. Only the root-count and pageTemplate checks
   * after the JSF gate depend on how enter(Document) classified the document.
   */
  public void enter(
    AuditContext context,
    Element element)
  {
    //for _ptNestedFormsRule
    if ("http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()) &&
        "form".equals(element.getLocalName()))
    {
      // Lets a pageTemplate met inside this form be checked for a second form; exit(Element)
      // clears the flag when a form closes.
      _inForm = true;
    }

    if ("componentDef".equals(DomUtils.getLocalName(element)) &&
        "http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()))
    {
      // Once set, this stays true until exit(Document), so display names later in the same
      // document are checked.
      _isDCDef = true;
    }

    // for _ptDisplayWithSpacesRule
    if (_ptDisplayWithSpacesRule.isEnabled() && _isDCDef &&
        "display-name".equals(DomUtils.getLocalName(element)) &&
        "http://xmlns.oracle.com/adf/faces/rich/component".equals(element.getNamespaceURI()))
    {
      org.w3c.dom.Node parent = element.getParentNode();
      // Only a display-name that is a direct child of component is checked; display names anywhere
      // else are ignored.
      if ("component".equals(DomUtils.getLocalName(parent)) &&
          "http://xmlns.oracle.com/adf/faces/rich/component".equals(parent.getNamespaceURI()))
      {
        String displayName = PageTemplateUtils.getTextNodeValue(element);
        if (displayName != null && displayName.contains(" "))
        {
          ViolationReport violationReport =
              context.report(_ptDisplayWithSpacesRule);
          violationReport.addParameter(null, displayName);
          // A display-name element matches none of the later checks, so returning here skips
          // nothing else for it.
          return;
        }
      }
    }

    //check for facetTag
    if (_ptFacetReferencesRule.isEnabled() || _ptFacetRule.isEnabled())
    {
      if ("facet-name".equals(DomUtils.getLocalName(element)) &&
          "http://xmlns.oracle.com/adf/faces/rich/component".equals(element.getNamespaceURI()))
      {
        String facetName = PageTemplateUtils.getTextNodeValue(element);

        // Missing or blank names are not recorded. A repeated name replaces the earlier element,
        // which then becomes the report location in exit(Document).
        if (facetName != null && !"".equals(facetName))
        {
          _facets.put(facetName, element);
        }
      }
      if ("facetRef".equals(DomUtils.getLocalName(element)
                            ) && "http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()))
      {
        String facetName = DomUtils.getAttributeNS(element, null, "facetName");
        if (facetName != null && !"".equals(facetName))
        {
          _facetRefs.put(facetName, element);
        }
      }
    }
    
    // for _ptAttrRequiredDefaultRule
      if (_ptAttrRequiredDefaultRule.isEnabled())
      {
        // The attribute element opens the state. Its attribute-name, default-value and required
        // descendants fill it in until exit(Element) reaches the closing attribute.
        if ("attribute".equals(DomUtils.getLocalName(element)
                                   ) && "http://xmlns.oracle.com/adf/faces/rich/component".equals(element.getNamespaceURI()))
          _isInAttr = true;
        if (_isInAttr)
        {
          if ("attribute-name".equals(DomUtils.getLocalName(element)
                                     ) && "http://xmlns.oracle.com/adf/faces/rich/component".equals(element.getNamespaceURI()))
            _attrName = PageTemplateUtils.getTextNodeValue(element);
            
          if ("default-value".equals(DomUtils.getLocalName(element)
                                     ) && "http://xmlns.oracle.com/adf/faces/rich/component".equals(element.getNamespaceURI()))
          {
            String defaultValue = PageTemplateUtils.getTextNodeValue(element);
            // An empty default-value leaves _attrDefault null, so it does not count as a default.
            if (defaultValue != null && !defaultValue.isEmpty())
              _attrDefault = defaultValue;
          }
          if ("required".equals(DomUtils.getLocalName(element)
                                ) && "http://xmlns.oracle.com/adf/faces/rich/component".equals(element.getNamespaceURI()))
          {
            String requiredText = PageTemplateUtils.getTextNodeValue(element);
            boolean required = false;
            if (requiredText != null)
              required = Boolean.valueOf(requiredText); 
            _isAttrRequired = required;
          }
        }
      }


    // The checks below apply only to JSF pages and fragments.
    if (!_isJSFOrPageLayoutDocument)
      return;

    /*
     * Every element child after the first one is reported as an extra root;
     * xmlContent children are skipped.
     */
    if (_ptMultipleRoots.isEnabled() && ("pageTemplateDef".equals(DomUtils.getLocalName(element)
                                                                  ) || "componentDef".equals(DomUtils.getLocalName(element)
                                                                                           )) && "http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()))
    {
      // Runs once on the definition element and looks at its direct children, not the whole
      // subtree. Example: for children xmlContent, panelStretchLayout, outputText and spacer,
      // xmlContent is skipped and panelStretchLayout is the allowed root. outputText and spacer
      // are then each reported at their own element. Text and comment nodes are ignored.
      boolean foundElement = false;
      for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child =
           child.getNextSibling())
      {
        if (org.w3c.dom.Node.ELEMENT_NODE == child.getNodeType())
        {
          if (!"xmlContent".equals(DomUtils.getLocalName(child)) ||
              !"http://xmlns.oracle.com/adf/faces/rich".equals(child.getNamespaceURI()))
          {
            if (foundElement)
            {
              context.report(_ptMultipleRoots, child);
            }
            foundElement = true;
          }
        }
      }
    }
    if ("pageTemplate".equals(DomUtils.getLocalName(element)) && "http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()))
    {
      XMLSourceNode node = (XMLSourceNode)context.getModel().getNode();
      
      JDevXmlContext xmlContext =
        XMLSourceNode.getXmlContext(context.getIdeContext());

      String pageTemplatePath =
        DynamicPageTemplateUtils.getViewIdFromPageTemplate(xmlContext, element);
      
      // Without a view id none of the template checks can run.
      if (pageTemplatePath == null)
        return;
      
      // Looked up by exact path among the infos loaded in enter(Document).
      IPageTemplateInfo ptInfo = _getPageTemplateInfoBasedOnPath(pageTemplatePath);
      
      //ptInfo can by null for: 
      //file system page template, DT removed page template, etc.
      if (_ptTypeNotFoundRule.isEnabled() && ptInfo == null)
      {
        ViolationReport violationReport =
            context.report(_ptTypeNotFoundRule);
        
        violationReport.addParameter(null, pageTemplatePath);
        return;
      }
      // The checks below need the template's info.
      if (ptInfo == null)
        return;
      
      //check for multiple forms
      if (_ptNestedFormsRule.isEnabled() && _inForm && ptInfo.containsForm())
      {
        // Reported when the page wraps the template in a form and the template itself contains a
        // form.
        ViolationReport violationReport = context.report(_ptNestedFormsRule);
        violationReport.addParameter(null, pageTemplatePath);        
      }
      
      // for _ptMissingModelRule
      if (_ptMissingModelRule.isEnabled())
      {
        //check for missing pageTemplateBinding value attribute
          String valueBinding =
            DomUtils.getAttributeNS(element, null, "value");
          
        // Only a template that has its own page definition usage needs a value binding. For such a
        // template, a missing or empty value attribute is reported on this pageTemplate element,
        // which is the element the quick fix receives.
        PageDefinitionUsage pdUsage =
            PageTemplateUtils.getPageDefinitionUsageFromTemplateInfo(context.getProject(),
                                                              ptInfo);
        if (pdUsage != null)
            if (valueBinding == null || "".equals(valueBinding))
            {
          ViolationReport violationReport =
            context.report(_ptMissingModelRule, element);
          violationReport.addParameter(null, pageTemplatePath);
            }
              
        
        }
      // A pageTemplate element has no further checks.
      return;
    }
  }
  
  /**
   * Called after an element's children; it closes the form and attribute state opened in
   * enter(Element).
   */
  public void exit(
    AuditContext context,
    Element element)
  {
    //for _ptNestedFormsRule
    if ("http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()) &&
        "form".equals(element.getLocalName()))
    {
      _inForm = false;
    }
    
    // for _ptAttrRequiredDefaultRule
    if (_ptAttrRequiredDefaultRule.isEnabled())
    {
      if ("attribute".equals(DomUtils.getLocalName(element)
                                 ) && "http://xmlns.oracle.com/adf/faces/rich/component".equals(element.getNamespaceURI()))
      {
        // Example: attribute-name "title", default-value "Untitled" and required "true" report
        // pt-attr-required-default at the attribute element with parameter "title". With required
        // "false", or an empty default, nothing is reported.
        if (_isAttrRequired)
        {
          if (_attrDefault != null)
          {
            ViolationReport violationReport = context.report(_ptAttrRequiredDefaultRule, element);
            violationReport.addParameter(null, _attrName);
          }
        }
        // reset attribute state
        _isInAttr = false;
        _isAttrRequired = false;
        _attrDefault = null;
        _attrName = null;
      }
    }
  }

  /**
   * Searches linearly and returns the first info whose template path equals the given path
   * exactly. Returns null when no infos were loaded, as for a non-JSF document, or when none
   * match.
   */
  private IPageTemplateInfo _getPageTemplateInfoBasedOnPath(String path)
  {
    if (_pageLayoutInfos == null)
      return null;
    
    Iterator ptItor = _pageLayoutInfos.iterator();
    while (ptItor.hasNext())
    {
      IPageTemplateInfo ptInfo = (IPageTemplateInfo)ptItor.next();
      if (path.equals(ptInfo.getTemplatePath()))
        return ptInfo;
    }

    return null;
  }

  /**
   * One resource bundle serves the category, the rule messages and both transforms.
   */
  private static final Localizer _PT_LOCALIZER =
    Localizer.instance("oracle.adfdtinternal.view.rich.pagelayout.resource.PageLayoutAuditBundle");
  private final Category _PT_CATEGORY =
    new Category("pt-category", _PT_LOCALIZER);

  /**
   * The transform is built with the same id string, pt-multiple-root, as this rule.
   */
  private final Rule _ptMultipleRoots =
    new Rule("pt-multiple-root", _PT_CATEGORY, Severity.WARNING,
             _PT_LOCALIZER,
             new PageLayoutMultipleRootsTransform(_PT_LOCALIZER));

  private final Rule _ptTypeNotFoundRule =
    new Rule("pt-type-not-found", _PT_CATEGORY, Severity.ERROR,
             _PT_LOCALIZER);

  private final Rule _ptDisplayWithSpacesRule =
    new Rule("pt-display-spaces", _PT_CATEGORY, Severity.ERROR,
             _PT_LOCALIZER);

  private final Rule _ptFacetRule =
    new Rule("pt-facet", _PT_CATEGORY, Severity.WARNING,
             _PT_LOCALIZER);

  private final Rule _ptFacetReferencesRule =
    new Rule("pt-facet-references", _PT_CATEGORY, Severity.WARNING,
             _PT_LOCALIZER);

  private final Rule _ptAttrRequiredDefaultRule =
    new Rule("pt-attr-required-default", _PT_CATEGORY, Severity.WARNING,
             _PT_LOCALIZER);

  private final Rule _ptNestedFormsRule =
    new Rule("pt-nested-forms", _PT_CATEGORY, Severity.ERROR,
             _PT_LOCALIZER);
    
  /**
   * The transform is built with the same id string, pt-missing-model, as this rule.
   */
  private final Rule _ptMissingModelRule =
    new Rule("pt-missing-model", _PT_CATEGORY, Severity.ERROR,
             _PT_LOCALIZER, new PageLayoutMissingModelTransform(_PT_LOCALIZER));

  /**
   * Per-document state: set in enter(Document) and enter(Element), read by the checks, and nulled
   * or reset by exit(Document).
   */
  public Collection _pageLayoutInfos;
  public boolean _isJSFOrPageLayoutDocument = false;
  public HashMap _facets;
  public HashMap _facetRefs;
  /**
   * Per-attribute state for the required/default check, filled between the opening and the closing
   * of one attribute element.
   */
  public boolean _isInAttr = false;
  public boolean _isAttrRequired = false;
  public String _attrDefault = null;
  public String _attrName = null;
  
  
  private boolean _inForm = false;
  private boolean _isDCDef = false;
}
