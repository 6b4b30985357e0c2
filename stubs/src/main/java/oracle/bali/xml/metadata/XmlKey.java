// Stand-in for the host IDE's metadata key of an XML construct: element path, optional attribute, namespace.
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public interface XmlKey
{
  QualifiedName getAttributeQName();

  QualifiedName getElementQName();

  List<QualifiedName> getElementQNamePath();

  String getNamespace();
}
