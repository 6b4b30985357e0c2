// Stand-in for the host IDE's JSP library utilities: the class-path URLs of a tag library.
package oracle.jdeveloper.jsp.libraries;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.model.Project;

public class JspLibraryUtils
{
  public static Collection<URL> getLibraryUrls(JspLibrary library, Project project)
  {
    if (library.getJarURL() == null)
      return Collections.emptyList();
    return Collections.singletonList(library.getJarURL());
  }
}
