/*
 * Supplies EL variables to the page editor for componentDef and templateDef elements. The value of
 * the element's var attribute becomes a variable whose child properties are the view parameter
 * names of the enclosing component. For componentDef only, the componentVar value becomes a second
 * variable whose children are "handle" followed by each component method name with its first
 * letter capitalized. _makeVar builds every variable with no class name and wraps each child name
 * as a leaf variable of its own. No unscoped variables are ever produced.
 */
package oracle.adfdtinternal.view.rich.pagelayout.metadata.el;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.ide.Context;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.webapp.metadata.types.DefaultJspVariable;
import oracle.jdeveloper.webapp.metadata.types.JspVariable;
import oracle.jdeveloper.webapp.metadata.types.JspVariableGatherer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ComponentJspVariableGatherer
  extends JspVariableGatherer
{
  /**
   * Figures out what the scoped variables are for a given Node.
   */
  public List gatherScopedVariables(Context context, 
                                    Node node)
  {
    QualifiedName qualifiedName = DomUtils.getQualifiedName(node);
    
    List ret = new ArrayList();
    // The node must match one of the two qualified names and also be an element; anything else
    // yields an empty list.
    if ((PageLayoutConstants.COMPONENTDEF_QNAME.equals(qualifiedName) || 
         PageLayoutConstants.TEMPLATEDEF_QNAME.equals(qualifiedName))
        && DomUtils.isElement(node))
    {
      Element nodeElement = (Element) node;
      JspVariable varVar = _handleVar(nodeElement);
      if (varVar != null)
        ret.add(varVar);
      
      // A templateDef therefore gets at most the var variable, while a componentDef can get both
      // variables.
      if (PageLayoutConstants.COMPONENTDEF_QNAME.equals(qualifiedName))
      {
        JspVariable componentVar = _handleComponent(nodeElement);
        if (componentVar != null)
          ret.add(componentVar);
      }
    }
    
    // The list is wrapped as unmodifiable, so callers cannot add to it; it holds zero, one or two
    // variables.
    return Collections.unmodifiableList(ret);
  }
  
  /**
   * Figures out the what some unscoped variables are for a given Node.
   */
  public List gatherUnscopedVariables(Context context, 
                                      Node node)
  {
    // No unscoped variables are contributed for any node.
    return Collections.EMPTY_LIST; 
  }

  /**
   * Returns null when the var attribute is absent or empty, so gatherScopedVariables adds nothing
   * in that case.
   */
  private JspVariable _handleVar(
    Element nodeElement)
  {
    String varValue = nodeElement.getAttributeNS(null, "var");
    if (ModelUtil.hasLength(varValue))
    {
      List   extraProps = null;
      Element component = PageTemplateUtils.getPageTemplateComponent(nodeElement);
      Collection attrs = PageTemplateUtils.getViewParamsFromComponent(component);
      
      for (Iterator itr_a = attrs.iterator(); itr_a.hasNext();)
      {
        PageLayoutViewParameterInfo attr = 
                            (PageLayoutViewParameterInfo)itr_a.next();
        // extraProps is created lazily, so a component with no view parameters passes null, which
        // _convertAttrsToVariables turns into a variable with no child set.
        if (extraProps == null)
          extraProps = new ArrayList();
          
        extraProps.add(attr.getName());
      }
      
      return _makeVar(varValue,
                      null,
                      extraProps);
    }
    return null;
  }

  /**
   * Works like _handleVar but reads componentVar and derives the children from the component's
   * methods instead of its view parameters.
   */
  private JspVariable _handleComponent(
    Element nodeElement)
  {
    String compVarValue = nodeElement.getAttributeNS(null, "componentVar");
    if (ModelUtil.hasLength(compVarValue))
    {
      List extraProps = null;
      
      Element component = PageTemplateUtils.getPageTemplateComponent(nodeElement);
      Collection<ComponentMethodInfo> methods = PageTemplateUtils.getMethodsFromComponent(component);
      
      for (ComponentMethodInfo cmi: methods)
      {
        if (extraProps == null)
          extraProps = new ArrayList();
          
        // Example: a method named submit becomes the property handleSubmit.
        extraProps.add("handle" + _capitalize(cmi.getName()));
      }
      
      return _makeVar(compVarValue,
                      null,
                      extraProps);
    }
    return null;
  }

  /**
   * Builds a variable with the given name and class name; each entry in extraProps becomes a
   * nested leaf variable through _convertAttrsToVariables.
   */
  private static DefaultJspVariable _makeVar(String name,
                                             String className,
                                             List extraProps)
  {
    return new DefaultJspVariable(name,
                                  className,
                                  _convertAttrsToVariables(extraProps),
                                  1,
                                  0);
  } // method - makeVar


  /**
   * A null or empty list gives null rather than an empty set; otherwise each name becomes a leaf
   * variable with no class and no children, and the HashSet keeps no order.
   */
  private static Set _convertAttrsToVariables(List attrs)
  {
    Set vars;
    if ((attrs == null) || attrs.isEmpty())
    {
      vars = null;
    }
    else
    {
      vars = new HashSet(attrs.size());
      for (Iterator itor = attrs.iterator(); itor.hasNext(); )
      {
        String childProp = (String) itor.next();
        vars.add(_makeVar(childProp, null, null));
      }
    }

    return  vars;
  }
  
  /**
   * Upper-cases only the first character and leaves the rest unchanged, for example save becomes
   * Save; the name must be non-empty, because letters[0] is read unconditionally.
   */
  private String _capitalize(String function)
  {
    char[] letters = function.toCharArray();
    letters[0] = Character.toUpperCase(letters[0]);
    return new String(letters);
  }

} // class - ComponentJspVariableGatherer
