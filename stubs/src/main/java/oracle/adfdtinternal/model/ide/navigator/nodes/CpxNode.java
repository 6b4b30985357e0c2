// Stand-in for the host IDE's DataBindings.cpx node: an XML node whose DOM is read as the binding application.
package oracle.adfdtinternal.model.ide.navigator.nodes;

import oracle.adfdt.model.objects.Application;
import oracle.bali.xml.addin.XMLSourceNode;

public class CpxNode extends XMLSourceNode
{
  public synchronized Application getAppDef()
  {
    if (_application == null)
      _application = new Application(this);
    return _application;
  }

  private Application _application;
}
