// Stand-in for the host IDE's XML model listener adapter: receives the events of a model it is added to.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public class XmlModelAdapter
{
  public void modelChanged(XmlModelEvent event)
  {
  }
}
