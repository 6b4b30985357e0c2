// Stand-in for the host IDE's XML model of a document: the DOM, its declaration, prefixes and model listeners.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.bali.xml.util.NamespaceUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlModel extends AbstractModel
{
  public XmlModel(XmlContext context, Document document)
  {
    super(context, document);
  }

  @Override
  public XmlModel getBaseModel()
  {
    return this;
  }

  @Override
  public XmlModel getDomModel()
  {
    return this;
  }

  public DefaultPrefixLookup getDefaultPrefixLookup()
  {
    return new DefaultPrefixLookup(getDocument());
  }

  public void fixPrefixes(Node parent, Node child)
  {
    NamespaceUtils.fixPrefixes(parent, child, getDefaultPrefixLookup());
  }

  public XmlDeclarationInfo getXmlDeclarationInfo()
  {
    return _declarationInfo;
  }

  public void setXmlDeclarationInfo(XmlDeclarationInfo info)
  {
    _declarationInfo = info;
  }

  public void addModelListener(XmlModelAdapter listener)
  {
    _listeners.add(listener);
  }

  @Override
  protected void fireModelChanged()
  {
    XmlModelEvent event = new XmlModelEvent(this, true);
    for (XmlModelAdapter listener : new ArrayList<XmlModelAdapter>(_listeners))
      listener.modelChanged(event);
  }

  private XmlDeclarationInfo _declarationInfo;
  private final List<XmlModelAdapter> _listeners = new ArrayList<XmlModelAdapter>();
}
