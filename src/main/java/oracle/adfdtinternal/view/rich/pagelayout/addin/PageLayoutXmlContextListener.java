/*
 * Sets up JDeveloper XML contexts that edit JSP source documents. It does so only when the source
 * model supports JSF databinding, and then registers a transform factory that turns component
 * descriptors into document fragments. Unless the document contains a page template definition
 * element, it also adds the page layout grammar extension and then calls the overridable
 * doAdditionalWork hook. PageLayoutAddin registers one instance as an XmlContext setup hook.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.binding.JDevFacesBindingUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.grammar.PageLayoutGrammarExtension;
import oracle.adfdtinternal.view.rich.pagelayout.transform.ComponentDescriptorToDocFragTransformFactory;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.jdeveloper.model.JspSourceNode;

import org.w3c.dom.Element;

/**
 * Listener XmlContextListener for page layout design time support.
 */
public class PageLayoutXmlContextListener implements XmlContextSetupHook
{
    public PageLayoutXmlContextListener()
    {
      super();
    }

    /**
     * Sets up an XML context for page layouts if appropriate
     */
    public void setup(XmlContext xc)
    {
        // Xml Context only for JDeveloper
        if (!(xc instanceof JDevXmlContext))
            return;

        // Only JSP source documents
        if (!(((JDevXmlContext)xc).getIdeDocument() instanceof JspSourceNode))
          return;

        AbstractModel am = xc.getSourceModel();
        // A model that fails this check gets nothing from this hook, not even the transform
        // factory.
        if (JDevFacesBindingUtils.supportsJSFDatabinding(am))
        {
          // The transform factory is registered even for page template definition documents; only
          // the grammar extension and doAdditionalWork are skipped for them.
          xc.getDataTransferPluginRegistry().registerFactory(
            new ComponentDescriptorToDocFragTransformFactory(xc));
          
          // Don't add PageLayoutGrammarExtension to pagetemplate.xml files
          if (!isPageTemplateDef(am))
          {
            xc.getGrammarResolver().
              addGrammarExtension(new PageLayoutGrammarExtension(xc));
            // Subclasses override this to add more setup; it runs only after the grammar extension
            // has been added.
            doAdditionalWork();
          }
        }
    }

    /**
     * Does addition work required for richclient
     */
    protected void doAdditionalWork()
    {
      // Default noop
    }
    
    /**
     * Returns true when findFirstElement, starting at the document element, finds an element with
     * TEMPLATEDEF_QNAME. The read lock is held for the whole search and released in finally, even
     * if the lookup throws.
     */
    private boolean isPageTemplateDef(AbstractModel am)
    {
      am.acquireReadLock();
      try
      {
        TreeTraversal tt = am.getTreeTraversal();
        Element docEl = am.getDocument().getDocumentElement();
        Element ptEl = XMLUtils.findFirstElement(tt, docEl, 
          PageLayoutConstants.TEMPLATEDEF_QNAME);
        
        return (ptEl != null);
      }
      finally
      {
        am.releaseReadLock();
      }
    }    
}
