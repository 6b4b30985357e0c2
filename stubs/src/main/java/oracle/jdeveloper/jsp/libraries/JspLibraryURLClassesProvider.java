// Stand-in for the host IDE's class-path provider of JSP tag libraries: adds design-time classes for a library.
package oracle.jdeveloper.jsp.libraries;

import java.net.URL;
import java.util.Collection;

import oracle.ide.Context;

public interface JspLibraryURLClassesProvider
{
  Collection<URL> getAdditionalClasses(JspLibrary library, Context context,
                                       Collection<URL> currentClasses);
}
