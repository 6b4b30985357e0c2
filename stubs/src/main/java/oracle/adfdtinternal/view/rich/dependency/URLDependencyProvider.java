// Stand-in for the host IDE's URL dependency provider: the registered providers are kept in a list.
package oracle.adfdtinternal.view.rich.dependency;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.model.AbstractModel;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public abstract class URLDependencyProvider
{
  public abstract URL getDependencyURL(Project project, AbstractModel owningModel, Element elem);

  public static void addURLDependencyProvider(URLDependencyProvider provider)
  {
    _PROVIDERS.add(provider);
  }

  public static List<URLDependencyProvider> getURLDependencyProviders()
  {
    return _PROVIDERS;
  }

  private static final List<URLDependencyProvider> _PROVIDERS =
    new ArrayList<URLDependencyProvider>();
}
