package oracle.adfdtinternal.view.rich.pagelayout.deploy;

import oracle.ide.model.Project;

/**
 * Makes the PageLayoutProvider of a project. The registries ask every registered factory, in the
 * order of registration.
 */
public interface PageLayoutProviderFactory
{
  public PageLayoutProvider createPageLayoutProvider(Project project);
}
