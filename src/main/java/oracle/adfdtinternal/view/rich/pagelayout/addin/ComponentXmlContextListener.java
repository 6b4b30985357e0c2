/*
 * When an XML editing context is set up, this hook attaches a model listener suited to the edited
 * document. Declarative component and page template metadata files get a MetadataModelListener
 * flagged for their kind. JSP documents get a ComponentModelListener only if their source model
 * holds a template or component definition. Contexts of other kinds, and other node types, get no
 * listener. doAdditionalWork is an empty hook for subclasses and runs only after a
 * ComponentModelListener has been attached.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.jdeveloper.model.JspSourceNode;

import org.w3c.dom.Element;

/**
 * Listen for when templates get opened so that we can set up a model listener.
 */
public class ComponentXmlContextListener implements XmlContextSetupHook
{
      public void setup(XmlContext context)
  {
      // Only a JDevXmlContext exposes the IDE document that decides which listener applies, so any
      // other context is left untouched.
      if (!(context instanceof JDevXmlContext))   return;
      // retrieve JDev specific xml context
      JDevXmlContext jDevXmlContext = (JDevXmlContext) context;

  		  // retrieve IDeNode associated with the context
  	  	XMLSourceNode node = jDevXmlContext.getIdeDocument();

        // return if not JspNode
        if (! (node instanceof JspSourceNode))
        {
          // handle adding model listeners to the metadata XML files 
          if (node instanceof DeclarativeCompMetadataNode)
          {
            // true marks declarative component metadata; the page template branch below passes
            // false.
            context.getModel().addModelListener(new MetadataModelListener(true));
          }
          else if (node instanceof PageTemplateMetadataNode)
          {
            context.getModel().addModelListener(new MetadataModelListener(false));
          }
          // Every non-JSP node returns here, whether or not a listener was added, so the
          // definition checks and doAdditionalWork apply to JSP documents alone.
          return;
        }
        // The definition checks read the source model, while the listener is attached to
        // context.getModel().
        AbstractModel sourceModel = context.getSourceModel();
        // avoid setting up for non-template docs
        if (!isComponentOrPageTemplate(sourceModel)) return;
        // determine whether this is a component
        context.getModel().addModelListener(new ComponentModelListener(isComponent(sourceModel)));


        doAdditionalWork();
  }

    protected void doAdditionalWork()
    {
    }

    private boolean isComponentOrPageTemplate(AbstractModel model)
    {
      // The tree is walked only while holding the read lock, and the finally block releases it
      // even if the search throws.
      model.acquireReadLock();
      try {
          TreeTraversal traversal = model.getTreeTraversal();
          Element root = model.getDocument().getDocumentElement();
          // A match on either qualified name is enough to treat the document as a template or
          // component definition.
          return (XMLUtils.findEitherOrFirstElement(traversal, root,
                                                    PageLayoutConstants.TEMPLATEDEF_QNAME,
                                                    PageLayoutConstants.COMPONENTDEF_QNAME)) != null;
        }
        finally {
          model.releaseReadLock();
        }
    }

  private boolean isComponent(AbstractModel model)
  {
    model.acquireReadLock();
    try {
      TreeTraversal traversal = model.getTreeTraversal();
      Element root = model.getDocument().getDocumentElement();
      // A component definition makes the listener run in component mode; otherwise it handles the
      // document as a page template.
      return (XMLUtils.findFirstElement(traversal, root, PageLayoutConstants.COMPONENTDEF_QNAME)) != null;
    }
    finally {
      model.releaseReadLock();
    }
  }

}
