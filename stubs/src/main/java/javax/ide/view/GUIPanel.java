// Stand-in for the host IDE's GUI panel holder: keeps the root component of an embedded panel.
package javax.ide.view;

public final class GUIPanel
{
  public GUIPanel(Object rootComponent, Object focusableComponent)
  {
    _rootComponent = rootComponent;
  }

  public Object getRootComponent()
  {
    return _rootComponent;
  }

  private final Object _rootComponent;
}
