// Stand-in for the host IDE's mapper of a faces metadata item into a metadata map: puts the item under its name.
package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;

public class FacesMetadataMapper
{
  public boolean processMetadataItem(Map map, QualifiedName itemQName, String value)
  {
    if (value == null)
      return false;
    map.put(itemQName, value);
    return true;
  }
}
