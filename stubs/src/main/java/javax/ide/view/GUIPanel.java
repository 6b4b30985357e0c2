// Stand-in for the host IDE's GUI panel holder: keeps the root and focusable components of an embedded panel.
package javax.ide.view;

public final class GUIPanel
{
  public GUIPanel(Object rootComponent, Object focusableComponent)
  {
    _rootComponent = rootComponent;
    _focusableComponent = focusableComponent;
  }

  public Object getRootComponent()
  {
    return _rootComponent;
  }

  public Object getFocusableComponent()
  {
    return _focusableComponent;
  }

  private final Object _rootComponent;
  private final Object _focusableComponent;
}
