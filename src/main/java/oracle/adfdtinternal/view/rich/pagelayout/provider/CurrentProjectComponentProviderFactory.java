/*
 * Creates a new CurrentProjectComponentProvider for each project passed in; the factory holds no
 * state, so each call returns a separate provider bound to that project.
 */
package oracle.adfdtinternal.view.rich.pagelayout.provider;

import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProvider;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.PageLayoutProviderFactory;
import oracle.ide.model.Project;

/**
 * Factory to create CurrentProjectComponentProviders.
 */
public class CurrentProjectComponentProviderFactory implements PageLayoutProviderFactory
{

  @Override
  public PageLayoutProvider createPageLayoutProvider(Project project)
  {
    return new CurrentProjectComponentProvider(project);
  }
}
