// Stand-in for the host IDE's library deployment callback: told before a project is jarred as a library.
package oracle.adfdt.common.deploy;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;

public interface AdfLibraryListener
{
  /**
   * libraryRoot is the folder (URL ending in "/") whose contents become the library jar.
   */
  void libraryDeploying(Project project, URL libraryRoot) throws DeployException;
}
