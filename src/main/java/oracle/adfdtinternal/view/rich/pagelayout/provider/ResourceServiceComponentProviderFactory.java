/*
 * Creates a new ResourceServiceComponentProvider for each project; each new provider registers its
 * own listener with that project's resource registry.
 */
package oracle.adfdtinternal.view.rich.pagelayout.provider;

import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderFactory;
import oracle.ide.model.Project;

/**
 * Factory to create ResourceServiceComponentProviders
 */
public class ResourceServiceComponentProviderFactory implements PageLayoutProviderFactory
{
  @Override
  public PageLayoutProvider createPageLayoutProvider(Project project)
  {
    return new ResourceServiceComponentProvider(project);
  }
}
