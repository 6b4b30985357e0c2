// Stand-in for the host IDE's JSP tag utilities: finds a project's tag library by URI; JSF core (f), html (h) and rich (af) are built in.
package oracle.jdeveloper.jsp.utils;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;

public class JSPTagUtils
{
  private static final String _RICH_URI = "http://xmlns.oracle.com/adf/faces/rich";
  private static final String[][] _BUILT_IN =
  {
    { "http://java.sun.com/jsf/core", "f" },
    { "http://java.sun.com/jsf/html", "h" },
    { _RICH_URI, "af" }
  };

  public static JspLibrary getJspLibraryByURI(String uri)
  {
    return getJspLibraryByURI(uri, Ide.getActiveProject());
  }

  /**
   * The first library of the project's jars with this URI. The rich library always has the prefix
   * "af"; the built-in libraries answer when no jar brings them.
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
    for (String[] builtIn : _BUILT_IN)
    {
      if (builtIn[0].equals(uri))
        return new JspLibrary(uri, builtIn[1], null);
    }
    return null;
  }

  public static void updateProjectWithTagLibrary(JspLibrary library, Project project)
  {
  }

  public static void updateProjectWithTagLibraries(JspLibrary[] libraries, Project project)
  {
  }
}
