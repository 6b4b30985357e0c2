// Stand-in for the host IDE's XML model event: fired to model listeners after a transaction commits.
package oracle.bali.xml.model;

public class XmlModelEvent
{
  public XmlModelEvent(AbstractModel model, boolean domTreeChanged)
  {
    _model = model;
    _domTreeChanged = domTreeChanged;
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  public boolean isDomTreeChanged()
  {
    return _domTreeChanged;
  }

  private final AbstractModel _model;
  private final boolean _domTreeChanged;
}
