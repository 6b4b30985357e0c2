/*
 * Carries the registry whose template or tag library list changed; getComponentRegistry returns
 * the source cast back to that type.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.util.EventObject;

public class ComponentRegistryChangeEvent extends EventObject
{
  public ComponentRegistryChangeEvent(ComponentRegistry source)
  {
    super(source);
  }

  public ComponentRegistry getComponentRegistry()
  {
    return (ComponentRegistry)getSource();
  }
}
