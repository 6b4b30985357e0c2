// Stand-in for the host IDE's page definition manager: finds a page's usage through the page map, or adds one named after the page.
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdtinternal.model.ide.navigator.nodes.CpxNode;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.J2eeSettings;

public final class PageDefinitionManager
{
  /**
   * The usage mapped to the page, else the usage of /a/b/page.jspx: id a_b_pagePageDef, path
   * a.b.pagePageDef (added to the application when missing; the page map is the caller's to set).
   */
  public static PageDefinitionUsage findOrCreatePageDefinitionUsage(Application application,
                                                                    Project project,
                                                                    URL pageURL)
  {
    String pagePath = getPagePath(project, pageURL);
    if (application == null || pagePath == null)
      return null;
    PageDefinitionUsage usage = _findMappedUsage(application, pagePath);
    if (usage != null)
      return usage;

    int slash = pagePath.lastIndexOf('/');
    String name = pagePath.substring(slash + 1);
    if (name.lastIndexOf('.') > 0)
      name = name.substring(0, name.lastIndexOf('.'));
    String path = pagePath.substring(1, slash + 1).replace('/', '.') + name + "PageDef";
    return application.findOrCreatePageDefinitionUsage(path.replace('.', '_'), path);
  }

  /**
   * The usage that the project's DataBindings.cpx maps to the page, or null.
   */
  public static PageDefinitionUsage findPageDefinitionUsage(Project project, URL pageURL)
  {
    CpxNode node = ApplicationManager.findCpxNode(project);
    String pagePath = getPagePath(project, pageURL);
    if (node == null || pagePath == null)
      return null;
    return _findMappedUsage(node.getAppDef(), pagePath);
  }

  /**
   * The page's path under the HTML root ("/a/b.jspx"), or null when it is not under it.
   */
  public static String getPagePath(Project project, URL pageURL)
  {
    String root = J2eeSettings.getInstance(project).getHtmlRootDirectory().getPath();
    String path = (pageURL == null) ? null : pageURL.getPath();
    return (path != null && path.startsWith(root)) ? path.substring(root.length() - 1) : null;
  }

  private static PageDefinitionUsage _findMappedUsage(Application application, String pagePath)
  {
    String id = application.findPageMapEntry(pagePath);
    return (id == null) ? null : application.findPageDefinitionUsage(id);
  }
}
