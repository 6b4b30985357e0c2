// Stand-in for the host IDE's JSP tag utilities: finds a project's tag library by URI (the rich library has the prefix "af").
package oracle.jdeveloper.jsp.utils;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;

public class JSPTagUtils
{
  private static final String _RICH_URI = "http://xmlns.oracle.com/adf/faces/rich";

  public static JspLibrary getJspLibraryByURI(String uri)
  {
    return getJspLibraryByURI(uri, Ide.getActiveProject());
  }

  /**
   * The first library of the project's jars with this URI. The rich library always has the prefix
   * "af", and the host has it built in when no jar brings it.
   */
  public static JspLibrary getJspLibraryByURI(String uri, Project project)
  {
    if (project != null)
    {
      for (JspLibrary library : JspLibraryManager.getInstance().getLibraries(project))
      {
        if (library.getURI().equals(uri))
        {
          if (_RICH_URI.equals(uri))
            return new JspLibrary(uri, "af", library.getJarURL());
          return library;
        }
      }
    }
    if (_RICH_URI.equals(uri))
      return new JspLibrary(uri, "af", null);
    return null;
  }

  public static void updateProjectWithTagLibrary(JspLibrary library, Project project)
  {
  }

  public static void updateProjectWithTagLibraries(JspLibrary[] libraries, Project project)
  {
  }
}
