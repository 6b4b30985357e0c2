/*
 * Offers the methods declared by the enclosing declarative component as choices in the method
 * expression editor, keeping only those whose signature matches the required method binding.
 * supportsContext must succeed first: it finds the enclosing componentDef, filters the component's
 * methods, and stores the componentVar and the matching names. createGUI builds the combo box from
 * those names, and addPropertyChangeListener, select, getValue and setEnabled all act on that box,
 * so they need createGUI to have run. Values are read and written as #{componentVar.name}, with
 * the name passed through buildMethodElName.
 */
package oracle.adfdtinternal.view.rich.pagelayout.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.resource.TemplateResources;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorExtension;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Method expression editor extension for declcomp.
 */
public class DeclCompMethodBindingExtension
  extends MethodBindingPropertyEditorExtension {

  public Object getID() {
    return _ID;
  }

  /**
   * Returns true only when the element sits inside a componentDef with a non-blank componentVar,
   * and the component declares at least one method whose parsed return type and parameter types
   * equal the binding's.
   */
  public boolean supportsContext(JDevXmlContext jdevXmlContext, Element element,
                                 MethodBinding methodBinding, boolean isAction) {
    // So, we need to first check whether the target element lives inside a
    // componentDef
    Element compDef = _findDeclCompDef(element);
      if (compDef == null)
        return false;
    String componentVar = compDef.getAttributeNS(null, "componentVar");
    // A blank componentVar leaves no prefix for the #{var.method} expression, so the extension
    // does not apply.
    if (componentVar == null || "".equals(componentVar.trim()))
      return false;

    Element component = PageTemplateUtils.getPageTemplateComponent(
                                jdevXmlContext.getModel(), compDef);
    if (component == null) 
      return false;

    Collection<ComponentMethodInfo> methods = PageTemplateUtils.getMethodsFromComponent( component );
    if (methods.isEmpty()) 
      return false;

    // now, let's look inside the component tag's methodSignature
    // we need to compare each of the methods defined and compare it
    // with the MethodBinding interface's requirement
    List<String> methodExprs = new ArrayList<String>();
    for (ComponentMethodInfo method : methods) {
      String methodSig = method.getMethodSignature();
      PageTemplateUtils.MethodSignatureInfo msi =
          PageTemplateUtils.parseMethodSignature(methodSig);

      // A signature that cannot be parsed skips only that method, not the whole check.
      if (msi == null) 
        continue;

      // check return types
      if (!methodBinding.getReturnType().equals(msi.getReturnType())) 
        continue;

      // check parameters
      String[][] reqParams = methodBinding.getParameters();
      List<String> haveParams = msi.getParamTypes();
      // A count mismatch rejects the method before any types are compared. For example, a required
      // (ActionEvent) against a parsed (ActionEvent, String) is 1 against 2.
      if (reqParams.length != haveParams.size()) 
        continue;

      boolean ok = true;
      int i = 0;
      for (String params : haveParams) {
        // Only the first entry of each required parameter row is compared with the parsed type at
        // the same position. The first mismatch rejects the method.
        if (!reqParams[i++][0].equals(params)) {
          ok = false;
          break;
        }
      }

      if (ok) 
        methodExprs.add(method.getName());
    }

    if (methodExprs.isEmpty()) 
        return false;

    // all is okay
    // cache the componentVar and methodExprs
    _componentVar = componentVar;
    _methodExprs = methodExprs;
    return true;
  }

  public String getLabel() {
    return TemplateResources.getResource("DC_METHOD_EXPRESSION_DC_CHOICE");
  }

  public JComponent createGUI(JDevXmlContext jdevXmlContext, Element element,
                              String initialValue, MethodBinding methodBinding) {
    // _methodExprs is null until supportsContext has returned true, so that call must come first.
    _methods = new JComboBox(_methodExprs.toArray());
    return _methods;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    _methods.addPropertyChangeListener(listener);
  }

  public int getShouldBeSelectedWeight(String initialValue) {
    // An initial value exactly equal to one of the generated expressions claims the highest
    // possible weight, so this editor is chosen. Anything else gets 0.
    if (_getNameFromEL(initialValue) != null)
      return Integer.MAX_VALUE;

    return 0;
  }

  public void select(String value) {
    String realValue = _getNameFromEL(value);
    if (realValue != null) {
      _methods.setSelectedItem(realValue);
    }
  }

  public String getValue() throws PropertyVetoException {
    String methodName = (String)_methods.getSelectedItem();
    return String.format("#{%s.%s}", _componentVar,
                              PageTemplateUtils.buildMethodElName(methodName));
  }

  public void guiInitialized() {
    // nothing needs to be done
  }

  public void setEnabled(boolean enabled) {
    _methods.setEnabled(enabled);
  }

  private Element _findDeclCompDef(Element start) {
    Node parent = start.getParentNode();
    // Only ancestors are checked, so an element that is itself a componentDef does not count.
    // Reaching a node with no parent ends the search with null.
    while (parent != null) {
      // found it!
      if (Node.ELEMENT_NODE == parent.getNodeType() &&
          "http://xmlns.oracle.com/adf/faces/rich".equals(parent.getNamespaceURI())  &&
          "componentDef".equals(parent.getLocalName()))
        return (Element)parent;

      parent = parent.getParentNode();
    }

    return null;
  }

  private String _getNameFromEL(String value) {
    // Each candidate is rebuilt exactly as getValue builds it and matched by string equality, so a
    // different var or extra whitespace gives null.
    for (String name : _methodExprs) {
      String elName = String.format("#{%s.%s}", _componentVar,
                                    PageTemplateUtils.buildMethodElName(name));
      if (value != null && value.equals(elName))
        return name;
    }
    return null;
  }

  private static final String _ID = "DECL_COMP_METHOD_BINDING_EXPRESSION";
  private JComboBox _methods;
  private String _componentVar;
  private List<String> _methodExprs;
}
