// Stand-in for the host IDE's deployment integration: keeps the registered library listeners.
package oracle.adfdt.common.deploy;

import java.util.ArrayList;
import java.util.List;

public class IntegrationFactory
{
  public static IntegrationFactory getInstance()
  {
    return _INSTANCE;
  }

  public void addAdfLibraryListener(AdfLibraryListener listener)
  {
    _listeners.add(listener);
  }

  public List<AdfLibraryListener> getAdfLibraryListeners()
  {
    return _listeners;
  }

  private final List<AdfLibraryListener> _listeners = new ArrayList<AdfLibraryListener>();

  private static final IntegrationFactory _INSTANCE = new IntegrationFactory();
}
