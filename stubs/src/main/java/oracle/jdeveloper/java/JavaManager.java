// Stand-in for the host IDE's Java type service: resolves primitives, void and classes of the JDK and of the project's output and jars.
package oracle.jdeveloper.java;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.JavaProject;

public class JavaManager
{
  public static JavaManager getJavaManager(Project project)
  {
    return new JavaManager(project);
  }

  private JavaManager(Project project)
  {
    List<URL> urls = new ArrayList<URL>();
    if (project != null && project.getURL() != null)
    {
      JavaProject javaProject = JavaProject.getInstance(project);
      urls.add(javaProject.getOutputDirectory());
      for (URL url : javaProject.getClassPath().getEntries())
        urls.add(url);
    }
    _loader = new URLClassLoader(urls.toArray(new URL[urls.size()]),
                                 JavaManager.class.getClassLoader());
  }

  /**
   * The type of a fully qualified name (arrays as "T[]"), or null when unknown: its class, or
   * a named type when its class file is on the class path but cannot be loaded.
   */
  public Type getClass(String name)
  {
    if (name == null)
      return null;
    String type = name.trim();
    int dims = 0;
    while (type.endsWith("[]"))
    {
      type = type.substring(0, type.length() - 2).trim();
      dims++;
    }
    Class<?> cls = _PRIMITIVES.get(type);
    if (cls == null)
    {
      try
      {
        cls = Class.forName(type, false, _loader);
      }
      catch (ClassNotFoundException e)
      {
        return null;
      }
      catch (LinkageError e)
      {
        // e.g. an API jar's classes without method bodies: the class file is there
        if (_loader.getResource(type.replace('.', '/') + ".class") == null)
          return null;
        final String typeName = name.trim();
        return new Type()
        {
          public String getTypeName()
          {
            return typeName;
          }
        };
      }
    }
    if (dims > 0)
    {
      if (cls == void.class)
        return null;
      cls = Array.newInstance(cls, new int[dims]).getClass();
    }
    return cls;
  }

  private final ClassLoader _loader;

  private static final Map<String, Class<?>> _PRIMITIVES = new HashMap<String, Class<?>>();
  static
  {
    Class<?>[] types = { void.class, boolean.class, byte.class, char.class, short.class,
                         int.class, long.class, float.class, double.class };
    for (Class<?> type : types)
      _PRIMITIVES.put(type.getName(), type);
  }
}
