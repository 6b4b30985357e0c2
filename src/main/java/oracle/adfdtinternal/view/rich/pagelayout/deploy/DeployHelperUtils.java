package oracle.adfdtinternal.view.rich.pagelayout.deploy;

import java.net.URL;

import oracle.adfdtinternal.view.rich.pagelayout.util.TemplateUtils;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers for the artifacts written when declarative components are built and deployed.
 */
public class DeployHelperUtils
{
  /**
   * True when the project's WEB-INF/web.xml (under the HTML root) configures Facelets: a
   * javax.faces.DEFAULT_SUFFIX of .xhtml, a Facelets context parameter (facelets.* or
   * javax.faces.FACELETS_*), or a Facelets view handler named as a context parameter value.
   * A project without a readable web.xml does not use Facelets.
   */
  public static boolean supportsFacelets(Project project)
  {
    URL htmlRootUrl = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    if (htmlRootUrl == null)
      return false;

    URL webXmlUrl = URLFactory.newURL(htmlRootUrl, "/WEB-INF/web.xml");
    if (webXmlUrl == null || !URLFileSystem.exists(webXmlUrl))
      return false;

    Document webXml = TemplateUtils.parse(webXmlUrl);
    if (webXml == null)
      return false;

    NodeList params = webXml.getElementsByTagNameNS("*", "context-param");
    for (int i = 0; i < params.getLength(); i++)
    {
      Element param = (Element)params.item(i);
      String name = _getChildText(param, "param-name");
      String value = _getChildText(param, "param-value");
      if (name == null)
        continue;

      if ("javax.faces.DEFAULT_SUFFIX".equals(name))
      {
        if (value != null && value.contains(".xhtml"))
          return true;
      }
      else if (name.startsWith("facelets.") || name.startsWith("javax.faces.FACELETS_"))
      {
        return true;
      }
      else if (value != null && value.contains("FaceletViewHandler"))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * The trimmed text of the first direct child element with that local name, in any namespace
   * (web.xml comes with or without the J2EE namespace).
   */
  private static String _getChildText(Element parent, String localName)
  {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(child.getLocalName()))
        return child.getTextContent().trim();
    }
    return null;
  }
}
