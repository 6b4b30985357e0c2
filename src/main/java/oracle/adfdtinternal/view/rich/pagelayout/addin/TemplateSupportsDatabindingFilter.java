/*
 * Reports a model as supporting databinding unless findFirstElement, starting at the document
 * element, finds an element with COMPONENTDEF_QNAME. The search runs under the model's read lock,
 * which is released in finally. PageLayoutAddin registers this filter with JDevFacesBindingUtils.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.binding.JDevFacesBindingUtils;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Element;

/**
 * SupportsDatabindingFilter that filters out all documents containing
 * a component definition.
 */
public class TemplateSupportsDatabindingFilter
  implements JDevFacesBindingUtils.SupportsDatabindingFilter
{
  public TemplateSupportsDatabindingFilter()
  {
    super();
  }
  
  public boolean supportsDatabinding(AbstractModel am)
  {
    am.acquireReadLock();
    try
    {
      TreeTraversal tt = am.getTreeTraversal();
      Element docEl = am.getDocument().getDocumentElement();
      return XMLUtils.findFirstElement(tt, docEl,  
          PageLayoutConstants.COMPONENTDEF_QNAME) == null;
    }
    finally
    {
      am.releaseReadLock();
    }
  }
}
