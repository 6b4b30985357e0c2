package oracle.adfdtinternal.view.rich.pagelayout.addin;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryURLClassesProvider;
import oracle.jdeveloper.jsp.libraries.JspLibraryUtils;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;

/**
 *    JspLibraryURLClassesProvider for ADF DeclarativeComp support
 */
public class DeclarativeComponentClassesProvider implements JspLibraryURLClassesProvider
{
  // this checks if the jsp library's jar files contain the 
  // ADF DeclarativeComp metadata file; 
  // if so, this adds the "ADF Faces Runtime 11" classpath
  public Collection<URL> getAdditionalClasses(JspLibrary library, Context context, 
                                              Collection<URL> currentClasses)
  {
    // see if library is supporting Declarative Component 
    if(_isDeclarativeComponentLibrary(library, context.getProject()))
    {
      // LinkedHashSet drops duplicate classpath entries while keeping their order.
      Collection<URL> urls = new LinkedHashSet<URL>();
      // get adf lib entry: "ADF Faces Runtime 11"
      JLibrary afLib = JLibraryManager.findLibrary("ADF Faces Runtime 11");
      // If this library is not registered, an empty set is returned and no classes are added.
      if(afLib!=null)
      {
        URLPath classPath = afLib.getClassPath();
        for( URL libUrl : classPath.getEntries())
          urls.add(libUrl);
      }        
      return urls;
    }
    // Libraries without declarative component metadata contribute nothing.
    return Collections.emptyList();
  }

  /**
   * Determine if a library is a Declarative Component library.
   */
  public boolean _isDeclarativeComponentLibrary(JspLibrary library, Project project)
  {
    // Returns true on the first archive containing META-INF/declarativecomp-metadata.xml;
    // directory entries are never checked.
    for (URL libURL : JspLibraryUtils.getLibraryUrls(library, project))
    {
      if (JarUtil.isArchive(libURL.getPath()) || JarUtil.isJarURL(libURL))
      {
        URL decCompMd = URLFactory.newJarURL(libURL, "META-INF/declarativecomp-metadata.xml");
        // The jar URL may be null, and the check moves on to the next library URL.
        if (decCompMd != null && URLFileSystem.exists(decCompMd))
          return true;
      }
    }
    return false;
  }


}
