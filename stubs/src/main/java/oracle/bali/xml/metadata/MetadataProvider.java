// Stand-in for the host IDE's metadata provider: metadata maps and items by key.
package oracle.bali.xml.metadata;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

public interface MetadataProvider
{
  Map getMetadata(Object key);

  Object getMetadataItem(Object key, Object itemKey);

  Object getFunction(String prefix, String name);

  List<StructuredMetadataBean> getGlobalMetadata(QualifiedName key);

  Collection getPseudoXmlKeys(Object baseKey);
}
