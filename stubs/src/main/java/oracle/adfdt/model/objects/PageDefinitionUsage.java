// Stand-in for the host IDE's page definition usage: a path and the page definition it refers to, kept in memory.
package oracle.adfdt.model.objects;

public class PageDefinitionUsage
{
  public String getPath()
  {
    return _path;
  }

  public void setPath(String path)
  {
    _path = path;
  }

  public void setId(String id)
  {
  }

  public void setAttribute(String name, String value)
  {
  }

  public PageDefinition getPageDefinition()
  {
    return _pageDefinition;
  }

  public PageDefinition findOrCreatePageDefinition()
  {
    if (_pageDefinition == null)
      _pageDefinition = new PageDefinition();
    return _pageDefinition;
  }

  private String _path;
  private PageDefinition _pageDefinition;
}
