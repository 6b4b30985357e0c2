// Stand-in for the host IDE's Java class generator: writes an empty class extending the given superclass into the project's src/ folder.
package oracle.jdevimpl.webapp.faces.config.flateditor.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;

import oracle.ide.model.Project;

public final class ClassGenerator
{
  public static void generateClass(String className, String superClassName,
                                   Project project, boolean unused1,
                                   String[] imports, boolean unused2)
    throws IOException, URISyntaxException
  {
    int dot = className.lastIndexOf('.');
    String packageName = dot < 0 ? null : className.substring(0, dot);
    String simpleName = className.substring(dot + 1);

    String superName = superClassName;
    if (imports != null && Arrays.asList(imports).contains(superClassName))
    {
      superName = superClassName.substring(superClassName.lastIndexOf('.') + 1);
    }

    StringBuilder source = new StringBuilder();
    if (packageName != null)
    {
      source.append("package ").append(packageName).append(";\n\n");
    }
    if (imports != null && imports.length > 0)
    {
      for (String imported : imports)
      {
        source.append("import ").append(imported).append(";\n");
      }
      source.append("\n");
    }
    source.append("public class ").append(simpleName);
    if (superName != null)
    {
      source.append(" extends ").append(superName);
    }
    source.append("\n{\n}\n");

    URL url = new URL(project.getURL(),
                      "src/" + className.replace('.', '/') + ".java");
    File file = new File(url.toURI());
    file.getParentFile().mkdirs();
    OutputStream out = new FileOutputStream(file);
    try
    {
      out.write(source.toString().getBytes("UTF-8"));
    }
    finally
    {
      out.close();
    }
  }
}
