// Stand-in for the host IDE's page definition manager: a new in-memory usage for a page of an application.
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.ide.model.Project;

public final class PageDefinitionManager
{
  public static PageDefinitionUsage findOrCreatePageDefinitionUsage(Application application,
                                                                    Project project,
                                                                    URL pageURL)
  {
    if (application == null)
      return null;
    return new PageDefinitionUsage();
  }

  private PageDefinitionManager()
  {
  }
}
