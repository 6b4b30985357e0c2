// Stand-in for the host IDE's resource change event: names the resource type that changed.
package oracle.adfdt.library.event;

import java.util.EventObject;

public class ResourceChangeEvent
  extends EventObject
{
  public ResourceChangeEvent(Object source, String resourceType)
  {
    super(source);
    _resourceType = resourceType;
  }

  public String getResourceType()
  {
    return _resourceType;
  }

  private final String _resourceType;
}
