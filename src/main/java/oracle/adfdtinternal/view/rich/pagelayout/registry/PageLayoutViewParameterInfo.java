/*
 * Holds four values set once in the constructor, with equals and hashCode built from the same
 * fields so that they agree and instances work as keys in hash-based collections. Null strings are
 * allowed.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

/**
 * Value holder for an attribute (view parameter) of a page template or declarative component.
 * Two infos are equal when all four values are equal, so cached and reread attributes compare.
 */
public class PageLayoutViewParameterInfo
{
  public PageLayoutViewParameterInfo(String name, String type, String defaultValue,
                                     boolean required)
  {
    _name = name;
    _type = type;
    _defaultValue = defaultValue;
    _required = required;
  }

  public String getName()
  {
    return _name;
  }

  public String getType()
  {
    return _type;
  }

  public String getDefaultValue()
  {
    return _defaultValue;
  }

  public boolean getRequired()
  {
    return _required;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof PageLayoutViewParameterInfo))
      return false;

    PageLayoutViewParameterInfo other = (PageLayoutViewParameterInfo)o;
    return _equals(_name, other._name) && _equals(_type, other._type) &&
      _equals(_defaultValue, other._defaultValue) && _required == other._required;
  }

  @Override
  public int hashCode()
  {
    // Folds the fields in order with multiplier 31, a null string counting as 0; for example,
    // three null strings and required true give 31*(31*(31*0+0)+0)+1 = 1.
    int hash = (_name == null) ? 0 : _name.hashCode();
    hash = 31 * hash + ((_type == null) ? 0 : _type.hashCode());
    hash = 31 * hash + ((_defaultValue == null) ? 0 : _defaultValue.hashCode());
    return 31 * hash + (_required ? 1 : 0);
  }

  private static boolean _equals(String a, String b)
  {
    // Two nulls are equal, and a null never equals a value, so a missing default value only
    // matches another missing one.
    return (a == null) ? (b == null) : a.equals(b);
  }

  private final String _name;
  private final String _type;
  private final String _defaultValue;
  private final boolean _required;
}
