/*
 * Sets up declarative component support when the extension starts. It registers two component
 * provider factories with ComponentRegistry, adds the declarative component translator to the
 * shared JCompiler, attaches an artifact deploy listener to the ADF library integration, and then
 * starts the resource listener.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin;

import oracle.adfdt.common.deploy.IntegrationFactory;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.DeclarativeComponentArtifactDeployListener;
import oracle.adfdtinternal.view.rich.pagelayout.discovery.DeclarativeComponentResourceListener;
import oracle.adfdtinternal.view.rich.pagelayout.provider.CurrentProjectComponentProviderFactory;
import oracle.adfdtinternal.view.rich.pagelayout.provider.ResourceServiceComponentProviderFactory;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.deploy.DeployAddin;

/**
 *    The initialization class for Declarative Component support
 */
public class DeclarativeComponentAddin implements DeployAddin
{
  public void startup()
  {
    // The registrations are static, so both factories apply to every project's ComponentRegistry.
    ComponentRegistry.registerComponentProviderFactory(new CurrentProjectComponentProviderFactory());
    ComponentRegistry.registerComponentProviderFactory(new ResourceServiceComponentProviderFactory());
    
    // Register the Declarative Component translator
    JCompiler compiler = JCompiler.getInstance();
    compiler.registerTranslator(new DeclarativeComponentTranslator());      
    
    // The deploy listener is added to the single IntegrationFactory instance and is notified of
    // ADF library events.
    IntegrationFactory.getInstance().addAdfLibraryListener(new DeclarativeComponentArtifactDeployListener());
    
    // start up the declarative component resource listener
    DeclarativeComponentResourceListener.init();
  }
}
