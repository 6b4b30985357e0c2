// Stand-in for the host IDE's DataBindings.cpx node: no binding application is read yet.
package oracle.adfdtinternal.model.ide.navigator.nodes;

import oracle.adfdt.model.objects.Application;

public class CpxNode
{
  public Application getAppDef()
  {
    return null;
  }
}
