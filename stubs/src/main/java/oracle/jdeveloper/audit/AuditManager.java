// Stand-in for the host IDE's audit manager: keeps the registered audit providers in a list.
package oracle.jdeveloper.audit;

import java.util.ArrayList;
import java.util.List;

public class AuditManager
{
  private static final AuditManager _INSTANCE = new AuditManager();

  private final List<AuditProvider> _providers = new ArrayList<AuditProvider>();

  public static AuditManager getAuditManager()
  {
    return _INSTANCE;
  }

  public void register(AuditProvider provider)
  {
    _providers.add(provider);
  }

  public List<AuditProvider> getProviders()
  {
    return _providers;
  }
}
