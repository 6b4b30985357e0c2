// Stand-in for the host IDE's XML transform adapter: marks a transform as working on an XML model.
package oracle.jdeveloper.audit.xml;

import oracle.jdeveloper.audit.transform.TransformAdapter;

public class XmlTransformAdapter extends TransformAdapter
{
  public XmlTransformAdapter()
  {
  }
}
