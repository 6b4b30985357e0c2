// Stand-in for the host IDE's binding application (DataBindings.cpx): no page is mapped yet, so lookups find nothing.
package oracle.adfdt.model.objects;

public class Application
{
  public String findPageMapEntry(String path)
  {
    return null;
  }

  public PageDefinitionUsage findPageDefinitionUsage(String id)
  {
    return null;
  }
}
