package oracle.adfdtinternal.view.rich.pagelayout.registry;

/**
 * Value holder for a facet defined by a page template or declarative component. Two infos are
 * equal when name and description are equal. toString gives the name, which is what a combo box
 * of facets shows and hands back.
 */
public class PageLayoutFacetDefinitionInfo
{
  public PageLayoutFacetDefinitionInfo(String name, String desc)
  {
    _name = name;
    _desc = desc;
  }

  public String getName()
  {
    return _name;
  }

  public String getDesc()
  {
    return _desc;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof PageLayoutFacetDefinitionInfo))
      return false;

    PageLayoutFacetDefinitionInfo other = (PageLayoutFacetDefinitionInfo)o;
    return _equals(_name, other._name) && _equals(_desc, other._desc);
  }

  @Override
  public int hashCode()
  {
    int hash = (_name == null) ? 0 : _name.hashCode();
    return 31 * hash + ((_desc == null) ? 0 : _desc.hashCode());
  }

  private static boolean _equals(String a, String b)
  {
    return (a == null) ? (b == null) : a.equals(b);
  }

  private final String _name;
  private final String _desc;
}
