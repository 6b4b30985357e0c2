// Stand-in for the host IDE's XML model adapter of an audit: the XML model of the document being fixed.
package oracle.jdeveloper.audit.xml;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.jdeveloper.audit.model.ModelAdapter;

public class XmlModelAdapter extends ModelAdapter
{
  public XmlModelAdapter(Context ideContext)
  {
    super(ideContext);
  }

  public XmlModel getXmlModel()
  {
    return XMLSourceNode.getXmlContext(getIdeContext()).getModel();
  }
}
