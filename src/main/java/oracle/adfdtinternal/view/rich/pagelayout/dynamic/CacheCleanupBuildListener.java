/*
 * Listens to IDE build events and removes the project's cached viewId evaluations for page
 * templates, so EL viewIds are evaluated again after a build starts or a clean finishes. The
 * clean-start and build-finished callbacks do nothing.
 */
package oracle.adfdtinternal.view.rich.pagelayout.dynamic;

import oracle.ide.Context;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.compiler.BuildSystemVetoException;
import oracle.ide.model.Project;

/**
 * Clears the dynamic page template viewId cache when a build starts or a
 * clean finishes.
 */
public class CacheCleanupBuildListener implements BuildSystemListener {

  public CacheCleanupBuildListener() {
    super();
  }

  @Override
  public void buildWillStart(Context context)
    throws BuildSystemVetoException {
    _clearCache(context);
  }

  @Override
  public void buildFinished(int errorCount, int warningCount, int infoCount)
    throws BuildSystemVetoException {

  }

  @Override
  public void cleanWillStart(Context context)
    throws BuildSystemVetoException {

  }

  @Override
  public void cleanFinished(Context context) {
    _clearCache(context);
  }

  private void _clearCache(Context context) {
    Project project =  context.getProject();
    // A context without a project has no transient properties to clear. A later lookup recreates
    // the cache lazily.
    if (project != null) {
      project.getTransientProperties().remove(DynamicPageTemplateUtils.__CACHE_KEY);
    }
  }
}
