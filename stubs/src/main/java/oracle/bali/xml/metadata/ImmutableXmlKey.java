// Stand-in for the host IDE's immutable metadata key: element path plus optional attribute, compared by value.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.bali.xml.grammar.QualifiedName;

public final class ImmutableXmlKey implements XmlKey
{
  private ImmutableXmlKey(List path, QualifiedName attribute)
  {
    _path = Collections.unmodifiableList(new ArrayList<QualifiedName>(path));
    _attribute = attribute;
  }

  public static XmlKey createElementKey(QualifiedName element)
  {
    return new ImmutableXmlKey(Collections.singletonList(element), null);
  }

  public static XmlKey createElementKey(String namespace, String localName)
  {
    return createElementKey(QualifiedName.getQualifiedName(namespace, localName));
  }

  public static XmlKey createElementKey(List path)
  {
    return new ImmutableXmlKey(path, null);
  }

  public static XmlKey createAttributeKey(List path, String attribute)
  {
    return createAttributeKey(path, QualifiedName.getQualifiedName(null, attribute));
  }

  public static XmlKey createAttributeKey(List path, QualifiedName attribute)
  {
    return new ImmutableXmlKey(path, attribute);
  }

  public static XmlKey createAttributeKey(QualifiedName element, String attribute)
  {
    return createAttributeKey(Collections.singletonList(element), attribute);
  }

  public static XmlKey createFixedAttributeElementKey(List path, String attrNamespace,
                                                      String attrName, String attrValue)
  {
    List<QualifiedName> fixedPath = new ArrayList<QualifiedName>(path);
    int last = fixedPath.size() - 1;
    QualifiedName element = fixedPath.get(last);
    fixedPath.set(last, QualifiedName.getQualifiedName(element.getNamespace(), element.getName(),
                                                       attrNamespace, attrName, attrValue));
    return new ImmutableXmlKey(fixedPath, null);
  }

  public QualifiedName getAttributeQName()
  {
    return _attribute;
  }

  public QualifiedName getElementQName()
  {
    return _path.isEmpty() ? null : _path.get(_path.size() - 1);
  }

  public List<QualifiedName> getElementQNamePath()
  {
    return _path;
  }

  public String getNamespace()
  {
    QualifiedName element = getElementQName();
    return (element == null) ? null : element.getNamespace();
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof ImmutableXmlKey))
      return false;
    ImmutableXmlKey other = (ImmutableXmlKey)o;
    return _path.equals(other._path) && Objects.equals(_attribute, other._attribute);
  }

  public int hashCode()
  {
    return 31 * _path.hashCode() + Objects.hashCode(_attribute);
  }

  public String toString()
  {
    return _path + ((_attribute == null) ? "" : "@" + _attribute);
  }

  private final List<QualifiedName> _path;
  private final QualifiedName _attribute;
}
