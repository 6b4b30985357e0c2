// Stand-in for the host IDE's method-expression editor extension: one choice of the method binding editor.
package oracle.jdeveloper.webapp.faces.methodbinding;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;

import org.w3c.dom.Element;

/**
 * Abstract contract for one choice in a method binding editor: abstract methods only, with no
 * state or shared code.
 */
public abstract class MethodBindingPropertyEditorExtension
{
  public abstract Object getID();

  public abstract boolean supportsContext(JDevXmlContext jdevXmlContext, Element element,
                                          MethodBinding methodBinding, boolean isAction);

  public abstract String getLabel();

  public abstract JComponent createGUI(JDevXmlContext jdevXmlContext, Element element,
                                       String initialValue, MethodBinding methodBinding);

  public abstract void addPropertyChangeListener(PropertyChangeListener listener);

  public abstract int getShouldBeSelectedWeight(String initialValue);

  public abstract void select(String value);

  public abstract String getValue() throws PropertyVetoException;

  public abstract void guiInitialized();

  public abstract void setEnabled(boolean enabled);
}
