// Stand-in for the host IDE's resource change listener: told when the resources of a type change.
package oracle.adfdt.library.event;

import java.util.EventListener;

public interface ResourceChangeListener
  extends EventListener
{
  void resourcesChanged(ResourceChangeEvent event);
}
