package oracle.adfdtinternal.view.rich.pagelayout.wizard.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutFacetDefinitionInfo;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is the data model for the Facet Reference dialog.
 */
public class FacetRefWizardModel
{
  /**
   * The node must be a DOM Element or the cast throws. State is read right away by init.
   */
  public FacetRefWizardModel(XmlContext context, Node facetRef)
  {
    _context = context;
    _facetRef = (Element)facetRef;
    init();
  }

  public void setFacetName(String facetName)
  {
    _facetName = facetName;
  }

  public String getFacetName()
  {
    return _facetName;
  }

  public Collection getFacetDefs()
  {
    return _facetDefs;
  }
  
  /**
   * Gets the current facet definition, which matches the name from the
   * facet reference in the page template.
   * @return Facet definition.  If no match is found then it returns null.
   */
  public Object getCurrentFacetDef()
  {
    // Compares by exact name. _facetName must be non-null, which init guarantees but
    // setFacetName(null) does not.
    for (Iterator facetIter = _facetDefs.iterator(); facetIter.hasNext();)
    {
      PageLayoutFacetDefinitionInfo facetDef =
        (PageLayoutFacetDefinitionInfo)facetIter.next();

      if (_facetName.equals(facetDef.getName()))
        return facetDef;
    }

    return null;
  }

  /**
   * Initialize this model by reading in current state, which is typically from
   * a facet reference node.
   */
  public void init()
  {
    // Defaults are set first, so if reading fails the model holds an empty name and an empty list.
    // Errors are logged at WARNING, not rethrown.
    _facetDefs = Collections.EMPTY_LIST;
    _facetName = "";

    XmlModel model = _context.getModel();
    // The read lock is released in the finally block, even when reading throws.
    model.acquireReadLock();
    try
    {
      NamedNodeMap map = _facetRef.getAttributes();
      Node node = map.getNamedItem("facetName");
      if (node != null)
      {
        _facetName = node.getNodeValue();
      }

      Element pageTemplateComp =
        PageTemplateUtils.getPageTemplateComponent(model,
                                                   model.getDocument().getDocumentElement());
      if (pageTemplateComp != null)
      {
        _facetDefs = PageTemplateUtils.getFacetDefsFromComponent(pageTemplateComp);
      }
    }
    catch(Exception e)
    {
     _LOGGER.log(Level.WARNING, e.getMessage(), e);
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  public boolean commitChanges()
  {
    FixedNameTransactionTask txnTask =
      new FixedNameTransactionTask("commit facet ref changes")
      {
        protected void performTask(AbstractModel model)
          throws XmlCommitException
        {
          XmlModel xmlModel = (XmlModel)model;

          /* Check if the name in the reference does not match the facet
           * definition.  This could happen if there are no facet
           * definitions, in this case we need to add an entry to the
           * metadata.
           */ 
          if (getCurrentFacetDef() == null && !(_facetName.length() == 0))
          {
            // Only when the name matches no definition does a new one get added, with an empty
            // description. Nothing is added when no page template component is found.
            Element component =
              PageTemplateUtils.getPageTemplateComponent(xmlModel,
                                                         _facetRef);
            if (component != null)
            {
              // Collections.EMPTY_LIST is immutable, so it is swapped for a new list before
              // adding.
              if (_facetDefs == Collections.EMPTY_LIST)
              {
                _facetDefs = new ArrayList();
              }
              _facetDefs.add(new PageLayoutFacetDefinitionInfo(_facetName,
                                                               ""));
              PageTemplateUtils.setFacetDefsToComponent(component,
                                                        _facetDefs);
            }
          }

          // An empty name is never written. The attribute is created when absent and overwritten
          // otherwise.
          if (!(_facetName.length() == 0))
          {
            NamedNodeMap map = _facetRef.getAttributes();
            Node node = map.getNamedItem("facetName");
            if (node  == null)
            {
              DomUtils.setAttribute(_facetRef,
                                    null,
                                    "facetName",
                                    _facetName);
            }
            else
              node.setNodeValue(_facetName);
          }
        }
    };
    
    // Returns the transaction's result; the changes are made only inside that transaction.
    boolean didTxn = txnTask.run(_context.getModel());
    return didTxn;
  }

  private String _facetName;
  private final XmlContext _context;
  private final Element _facetRef;
  private Collection _facetDefs;
  private static final Logger _LOGGER =
    Logger.getLogger(FacetRefWizardModel.class.getName());
}
