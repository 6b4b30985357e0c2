package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.net.URL;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Info of a page template or declarative component defined in the project. The path is relative
 * to the project's HTML root. The details are read from the definition's XML model, so edits not
 * yet saved are seen after the info was invalidated.
 */
public class JDevPageTemplateInfo extends IPageTemplateInfo
{
  public JDevPageTemplateInfo(Project project, String pageTemplatePath)
  {
    super(pageTemplatePath);
    _project = project;
  }

  /**
   * Defined in the project.
   */
  public boolean isLocal()
  {
    return true;
  }

  /**
   * The HTML root directory with the template path appended.
   */
  public URL getUrl()
  {
    URL htmlRootUrl = J2eeSettings.getInstance(_project).getHtmlRootDirectory();
    return URLFactory.newURL(htmlRootUrl, getTemplatePath());
  }

  /**
   * A missing definition file gives empty details. The info counts as initialized either way, so
   * the file is read again only after invalidate.
   */
  protected void init()
  {
    try
    {
      Element root = null;
      XmlModel model = null;
      JspSourceNode node =
        PageTemplateUtils.getJspSourceNodeForUrl(_project, getTemplatePath());
      if (node != null)
      {
        model = XMLSourceNode.getXmlContext(Context.newIdeContext(node)).getModel();
      }

      if (model != null)
      {
        model.acquireReadLock();
        try
        {
          Document document = model.getDocument();
          if (document != null)
            root = document.getDocumentElement();

          if (root != null)
            initializeFromRoot(root);
        }
        finally
        {
          model.releaseReadLock();
        }
      }

      if (root == null)
        initializeEmpty();
    }
    finally
    {
      _initialized = true;
    }
  }

  private final Project _project;
}
