// Stand-in for the host IDE's resource discovery hook: gives the descriptors found in one library jar.
package oracle.adfdt.library;

import java.net.URL;

import java.util.Collection;

import oracle.adf.share.services.URLDescriptor;
import oracle.ide.model.Project;

public interface ResourceDiscoverer
{
  Collection<URLDescriptor> discover(Project project, URL jarURL);
}
