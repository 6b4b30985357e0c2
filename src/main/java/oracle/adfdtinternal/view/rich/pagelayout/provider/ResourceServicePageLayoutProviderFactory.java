/*
 * Creates a new ResourceServicePageLayoutProvider for each project passed in; each new provider
 * adds another listener to that project's resource registry.
 */
package oracle.adfdtinternal.view.rich.pagelayout.provider;

import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderFactory;
import oracle.ide.model.Project;

/**
 * Factory to create ResourceServicePageLayoutProviders
 */
public class ResourceServicePageLayoutProviderFactory implements PageLayoutProviderFactory
{
  public ResourceServicePageLayoutProviderFactory()
  {
  }

  @Override
  public PageLayoutProvider createPageLayoutProvider(Project project)
  {
    return new ResourceServicePageLayoutProvider(project);
  }
}
