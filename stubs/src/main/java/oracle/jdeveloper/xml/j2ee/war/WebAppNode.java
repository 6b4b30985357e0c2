// Stand-in for the host IDE's web.xml node: finds, or writes a plain, the project's WEB-INF/web.xml.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.J2eeSettings;

public class WebAppNode extends XMLSourceNode
{
  /**
   * The node of the project's HTML root WEB-INF/web.xml. A missing file is written when create is
   * true (a web-app of the version the schema systemId names), else null is returned.
   */
  public static WebAppNode findOrCreateIn(Project project, String systemId, boolean create,
                                          boolean unused)
    throws DeployException
  {
    URL url;
    try
    {
      url = new URL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF/web.xml");
      File file = new File(url.toURI());
      if (!file.exists())
      {
        if (!create)
          return null;
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try
        {
          out.write(_webApp(systemId).getBytes("UTF-8"));
        }
        finally
        {
          out.close();
        }
      }
      return (WebAppNode)NodeFactory.findOrCreate(WebAppNode.class, url);
    }
    catch (Exception e)
    {
      throw new DeployException("Cannot create web.xml: " + e.getMessage(), e);
    }
  }

  private static String _webApp(String systemId)
  {
    StringBuilder out = new StringBuilder();
    out.append("<?xml version = '1.0' encoding = 'UTF-8'?>\n");
    out.append("<web-app xmlns=\"http://java.sun.com/xml/ns/javaee\"");
    out.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
    if (systemId != null)
    {
      out.append(" xsi:schemaLocation=\"http://java.sun.com/xml/ns/javaee ");
      out.append(systemId);
      out.append("\"");
      Matcher version = Pattern.compile("web-app_(\\d+)_(\\d+)\\.xsd$").matcher(systemId);
      if (version.find())
        out.append(" version=\"" + version.group(1) + "." + version.group(2) + "\"");
    }
    out.append(">\n</web-app>\n");
    return out.toString();
  }
}
