// Stand-in for the host IDE's qualified name: namespace and local name, optionally fixed by one attribute value; compares by value.
package oracle.bali.xml.grammar;

import java.util.Objects;

public final class QualifiedName
{
  private QualifiedName(String namespace, String name, String attrNamespace,
                        String attrName, String attrValue)
  {
    _namespace = namespace;
    _name = name;
    _attrNamespace = attrNamespace;
    _attrName = attrName;
    _attrValue = attrValue;
  }

  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    return new QualifiedName(namespace, name, null, null, null);
  }

  public static QualifiedName getQualifiedName(String namespace, String name,
                                               String attrNamespace, String attrName,
                                               String attrValue)
  {
    return new QualifiedName(namespace, name, attrNamespace, attrName, attrValue);
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getName()
  {
    return _name;
  }

  public String getAttributeValue()
  {
    return _attrValue;
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof QualifiedName))
      return false;
    QualifiedName other = (QualifiedName)o;
    return Objects.equals(_namespace, other._namespace) && Objects.equals(_name, other._name) &&
      Objects.equals(_attrNamespace, other._attrNamespace) &&
      Objects.equals(_attrName, other._attrName) && Objects.equals(_attrValue, other._attrValue);
  }

  public int hashCode()
  {
    int h = Objects.hashCode(_namespace);
    h = 31 * h + Objects.hashCode(_name);
    h = 31 * h + Objects.hashCode(_attrNamespace);
    h = 31 * h + Objects.hashCode(_attrName);
    return 31 * h + Objects.hashCode(_attrValue);
  }

  public String toString()
  {
    String s = (_namespace == null ? "" : "{" + _namespace + "}") + _name;
    if (_attrName != null)
      s += "[" + (_attrNamespace == null ? "" : "{" + _attrNamespace + "}") + _attrName + "=" +
        _attrValue + "]";
    return s;
  }

  private final String _namespace;
  private final String _name;
  private final String _attrNamespace;
  private final String _attrName;
  private final String _attrValue;
}
