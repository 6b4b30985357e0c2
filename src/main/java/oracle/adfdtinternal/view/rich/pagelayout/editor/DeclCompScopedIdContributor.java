/*
 * Finds the componentDef element of a declarative component for the shared scoped-id scan. The
 * element's metadata supplies the URL of the DC jspx, which is opened as a JSP model and searched
 * depth-first under a read lock. A missing URL, malformed URL, absent file, missing model or
 * missing document each yields null, and the base class then scopes no facets.
 */
package oracle.adfdtinternal.view.rich.pagelayout.editor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DeclCompScopedIdContributor extends BaseScopedIdContributor {

  public DeclCompScopedIdContributor(XmlContext context) {
    super(context);
  } 
  /**
   * If the element's metadata specifies the URL of a DC jspx, then return
   * the componentDef element within that document.
   * Otherwise return null.
   *
   * @param element
   * @param context
   * @return the componentDef element, or null
   */
  @Override
  protected Element getDefinitionElement(Element element, XmlContext context) {
     MetadataEvaluator evaluator =
        context.getModel().getXmlMetadataResolver().getMetadataEvaluator();
    XmlKey key = ImmutableXmlKey.createElementKey(element.getNamespaceURI(),
                                                  element.getLocalName());
    // The URL comes from the DC_URL_QNAME metadata item keyed by the element's namespace and local
    // name, not from its attributes.
    String urlPath = (String)evaluator.getMetadataItem(key,
                                                       PageLayoutConstants.DC_URL_QNAME,
                                                       element);

    if (urlPath != null && !"".equals(urlPath)) {
      URL url = null;

      try {
        url = new URL(urlPath);
      } catch (MalformedURLException mue) {
        // A malformed URL is logged only at FINE level and leaves url null, so the method falls
        // through to returning null.
        if (_LOGGER.isLoggable(Level.FINE)) {
          _LOGGER.log(Level.FINE, mue.getMessage(), mue);
        }
      }

      if (url != null && URLFileSystem.exists(url)) {
        JDevXmlContext jdevContext = (JDevXmlContext)context;
        XmlModel model = ADFFacesDTUtils.getJspModelFromUrl(jdevContext.createContext(),
                                                            url);

        if (model != null) {
          // The read lock is held while the document is read and searched. The finally releases it
          // even on the early return or an exception.
          model.acquireReadLock();
          try {
            Document doc = model.getDocument();

            if (doc != null) {
              // locate the componentDef element
              return findElement(PageLayoutConstants.COMPONENTDEF_QNAME,
                                 doc.getDocumentElement());
            }
          } finally {
            model.releaseReadLock();
          }
        }
      }
    }

    return null;
  }

  private static final Logger _LOGGER =
    Logger.getLogger(DeclCompScopedIdContributor.class.getName());
}
