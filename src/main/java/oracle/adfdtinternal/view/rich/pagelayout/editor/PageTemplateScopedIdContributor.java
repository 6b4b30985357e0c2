package oracle.adfdtinternal.view.rich.pagelayout.editor;

import java.net.URL;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.dynamic.DynamicPageTemplateUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Contains methods to handle page template scoped id sets.
 */
public class PageTemplateScopedIdContributor
  extends BaseScopedIdContributor {
  public PageTemplateScopedIdContributor(XmlContext context) {
    super(context);
  }

  /**
   * If the PageTemplate specifies a viewId, then this method returns the
   * template definition element of that page template.
   *
   * @param element
   * @param context
   * @return the template definition element, or null
   */
  @Override
  protected Element getDefinitionElement(Element element, XmlContext context) {
    // The context must be a JDevXmlContext. The viewId comes from the attribute, the binding or
    // the dt-viewId f:attribute, possibly via the EL cache.
    String viewId =
        DynamicPageTemplateUtils.getViewIdFromPageTemplate((JDevXmlContext)context, element);

    // Without a resolvable viewId there is no definition, and handleElement visits nothing.
    if (viewId == null) {
      return null;
    }

    Project project = ((JDevXmlContext)context).createContext().getProject();
    // The viewId is resolved against the project. A missing file or model gives null.
    URL url = PageTemplateUtils.findPageTemplateURL(project, viewId);

    if (url != null && URLFileSystem.exists(url)) {
      JDevXmlContext jdevContext = (JDevXmlContext)context;
      XmlModel model = ADFFacesDTUtils.getJspModelFromUrl(jdevContext.createContext(),
                                                          url);

      if (model != null) {
        model.acquireReadLock();
        try {
          Document doc = model.getDocument();

          if (doc != null) {
            // template def
            return findElement(PageLayoutConstants.TEMPLATEDEF_QNAME,
                               doc.getDocumentElement());
          }
        } finally {
          model.releaseReadLock();
        }
      }
    }

    return null;
  }
}
