// Stand-in for the host IDE's qualified name: namespace and local name, optionally fixed by one attribute value; compares by value.
package oracle.bali.xml.grammar;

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
    return _eq(_namespace, other._namespace) && _eq(_name, other._name) &&
      _eq(_attrNamespace, other._attrNamespace) && _eq(_attrName, other._attrName) &&
      _eq(_attrValue, other._attrValue);
  }

  public int hashCode()
  {
    int h = _hash(_namespace);
    h = 31 * h + _hash(_name);
    h = 31 * h + _hash(_attrNamespace);
    h = 31 * h + _hash(_attrName);
    return 31 * h + _hash(_attrValue);
  }

  public String toString()
  {
    String s = (_namespace == null ? "" : "{" + _namespace + "}") + _name;
    if (_attrName != null)
      s += "[" + (_attrNamespace == null ? "" : "{" + _attrNamespace + "}") + _attrName + "=" +
        _attrValue + "]";
    return s;
  }

  private static boolean _eq(String a, String b)
  {
    return (a == null) ? b == null : a.equals(b);
  }

  private static int _hash(String s)
  {
    return (s == null) ? 0 : s.hashCode();
  }

  private final String _namespace;
  private final String _name;
  private final String _attrNamespace;
  private final String _attrName;
  private final String _attrValue;
}
