// Stand-in for the host IDE's method binding editor manager: keeps the registered extension classes in a list.
package oracle.jdeveloper.webapp.faces.methodbinding;

import java.util.ArrayList;
import java.util.List;

public class MethodBindingPropertyEditorManager
{
  private MethodBindingPropertyEditorManager()
  {
  }

  public static MethodBindingPropertyEditorManager getMethodBindingPropertyEditorManager()
  {
    return _INSTANCE;
  }

  public void registerMethodBindingPropertyEditorExtension(Class extensionClass)
  {
    _extensions.add(extensionClass);
  }

  public List<Class> getMethodBindingPropertyEditorExtensions()
  {
    return _extensions;
  }

  private final List<Class> _extensions = new ArrayList<Class>();
  private static final MethodBindingPropertyEditorManager _INSTANCE =
    new MethodBindingPropertyEditorManager();
}
