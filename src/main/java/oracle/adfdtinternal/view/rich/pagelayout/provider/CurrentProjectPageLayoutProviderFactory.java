/*
 * Creates a new CurrentProjectPageLayoutProvider for each project passed in; the factory keeps no
 * state, and each provider runs its metadata check in its own constructor.
 */
package oracle.adfdtinternal.view.rich.pagelayout.provider;

import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderFactory;
import oracle.ide.model.Project;

/**
 * Factory to create CurrentProjectPageLayoutProviders.
 */
public class CurrentProjectPageLayoutProviderFactory implements PageLayoutProviderFactory
{
  public CurrentProjectPageLayoutProviderFactory()
  {
  }

  @Override
  public PageLayoutProvider createPageLayoutProvider(Project project)
  {
    return new CurrentProjectPageLayoutProvider(project);
  }
}
