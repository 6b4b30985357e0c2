// Stand-in for the host IDE's listener list: keeps listeners in order; enumerations are over a snapshot.
package oracle.bali.share.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.List;

public class ListenerManager
{
  public synchronized void addListener(EventListener listener)
  {
    if (listener != null && !_listeners.contains(listener))
      _listeners.add(listener);
  }

  public synchronized void removeListener(EventListener listener)
  {
    _listeners.remove(listener);
  }

  public synchronized Enumeration getListeners()
  {
    return Collections.enumeration(new ArrayList<EventListener>(_listeners));
  }

  private final List<EventListener> _listeners = new ArrayList<EventListener>();
}
