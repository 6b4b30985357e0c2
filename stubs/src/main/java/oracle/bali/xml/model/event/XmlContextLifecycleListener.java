// Stand-in for the host IDE's XML context lifecycle listener: told before a context is disposed.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlContext;

public interface XmlContextLifecycleListener
{
  public void preContextDisposal(XmlContext context);
}
