package oracle.adfdtinternal.view.rich.pagelayout.wizard.model;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.adfdt.transaction.Task;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutFacetDefinitionInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * FacetTableModel provides the table model data and mediates data transfer 
 * between the component's facet elements and the facet wizard's table.
 */
public class FacetTableModel extends DefaultTableModel
                             implements TableModelListener
{
  /**
   * Column indices; _getXmlElementName and _getInsertIndex map them to XML child elements.
   */
  public static final int COL_NAME_INDEX = 0;
  public static final int COL_DESC = 1;

  public FacetTableModel(TransactionManager transMgr,
                 Element component)
  {
    // Starts with zero rows; rows come from the component's facet elements.
    super(new String[] { PageTemplateWizard.getResource("FACET_TABLE_MODEL_NAME"),
                         PageTemplateWizard.getResource("FACET_TABLE_MODEL_DESC") },
          0);
    _transMgr = transMgr;
    _component = component;

    // Rows are loaded before this model listens to itself. Otherwise the row-count changes during
    // loading would fire events that write back to the DOM.
    _initFacetModelFromComp();
    addTableModelListener(this);
  }

  /**
   * Throws on the first row whose name is null or empty. Descriptions may be null.
   */
  public Collection getFacetDefinitions()
    throws PropertyVetoException
  {
    ArrayList ret = new ArrayList();
    int numRows = getRowCount();
    for (int row = 0; row < numRows; ++row)
    {
      // check for a valid name
      String name = (String)getValueAt(row, COL_NAME_INDEX);
      if (name == null || "".equals(name))
      {
        throw new PropertyVetoException(PageTemplateWizard.
                                          getResource("FACET_TABLE__INVALID_MSG"),
                                        null);
      }

      String desc = (String)getValueAt(row, COL_DESC);

      ret.add(new PageLayoutFacetDefinitionInfo(name, desc));
    }
    return ret;
  }

   
  /**
   * Called by the table if the model changes.  This listener updates the 
   * component's facet elements.
   * @param e is the table model change event.
   */
  public void tableChanged(TableModelEvent e)
  {
    // Any other event type is ignored.
    switch(e.getType())
    {
      case TableModelEvent.UPDATE:
        _updateValue(e);
        break;
      case TableModelEvent.INSERT:
         _addRow(e);
        break;
      case TableModelEvent.DELETE:
        _deleteRow(e);
        break;
    }
  }
  
  /**
   * Create the node list for the facet elements.
   */
  private void _createFacetNodeList()
  {
    // Searches all descendants of the component, not just direct children. It is rebuilt after
    // every change so that table row i stays matched to item i.
    _facetNodes = 
      _component.getElementsByTagNameNS("http://xmlns.oracle.com/adf/faces/rich/component",
                                        "facet");
  }

  /**
   * Initialize the table model from the information in the facet elements.
   */
  private void _initFacetModelFromComp()
  {
    int row = 0;

    // Sizes the table to the facet count. Cells with a missing or empty value stay null.
    setRowCount(0);
    _createFacetNodeList();
    setRowCount(_facetNodes.getLength());
    for (int i = 0; i < _facetNodes.getLength(); i++)
    {
      Element facet = (Element)_facetNodes.item(i);
      String name = PageTemplateUtils.
                      getChildNodeTextValue(facet,
                                            "http://xmlns.oracle.com/adf/faces/rich/component",
                                            "facet-name");
      String desc = PageTemplateUtils.
                      getChildNodeTextValue(facet,
                                            "http://xmlns.oracle.com/adf/faces/rich/component",
                                            "description");
      setRowString(row, COL_NAME_INDEX, name);
      setRowString(row, COL_DESC, desc);
      row++;
    }
  }

  /**
   * Removes only the facet at the event's first row, read before the list is rebuilt. removeChild
   * needs that facet to be a direct child of the component and throws DOMException otherwise.
   */
  private void _deleteRow(TableModelEvent e)
  {
    // grab a local reference to delete so the inner class
    // can use it during the transaction
    final Node deleteFacet = _facetNodes.item(e.getFirstRow());
    final Element component = _component;

    Task task = new Task()
    {
      public void run()
      {
        component.removeChild(deleteFacet);
      }
    };
    _transMgr.runTaskUnderTransaction("delete parameter", task);
    // Rebuilt after the removal so later row indices line up with the remaining facets.
    _createFacetNodeList();
  }

  private void _addRow(TableModelEvent e)
  {
    final Element component = _component;

    Task task = new Task()
    {
      public void run()
      {
        Document doc = component.getOwnerDocument();
        Element facetElem =
          doc.createElementNS("http://xmlns.oracle.com/adf/faces/rich/component",
                              "facet");
        // The new facet starts empty; its name is set afterwards by _setRowDefaults.
        PageTemplateUtils.addFacetDefToComponent(component, facetElem);
      }
    };
    _transMgr.runTaskUnderTransaction("add facet", task);
    _createFacetNodeList();
    // Must follow the rebuild. setValueAt fires an UPDATE event, and _updateValue then looks up
    // the facet for this row in the rebuilt list to write the name.
    _setRowDefaults(e.getFirstRow());
  }

  private void _updateValue(TableModelEvent e)
  {
    final Element component = _component;
    final TableModelEvent event = e;
    final int column = e.getColumn();
    
    Task task = new Task()
    {
      public void run()
      {
        // The whole facet set is rewritten from the current rows, including rows whose name is
        // still null or empty.
        if (column == TableModelEvent.ALL_COLUMNS)
        {
          // If the column is all columns then this is a change from the
          // wizard.
          PageTemplateUtils.setFacetDefsToComponent(component,
                                                    getPartialFacetDefinitions());
        }
        else
        {
          // This must be a change from the table so lets update the model.
          Node facet = _facetNodes.item(event.getFirstRow());
          String xmlElemName = _getXmlElementName(column);
          String xmlElemVal = getValueAt(event.getFirstRow(), column).toString();

          // figure out if element is present
          Node child = 
            DomUtils.getNamedChild(facet,
                                   "http://xmlns.oracle.com/adf/faces/rich/component",
                                   xmlElemName);
          // A non-empty value updates or creates the child element. An empty value removes the
          // child if present.
          if ((xmlElemVal != null) && xmlElemVal.length()>= 1)
          {
            if (child != null)
            {
              // set value in existing element
              DomUtils.setNamedChildValue(facet,
                                          "http://xmlns.oracle.com/adf/faces/rich/component",
                                          xmlElemName,
                                          xmlElemVal);
            } 
            else 
            {
              // add element
              int insertIndex = _getInsertIndex(column);
              // A missing element is created at a fixed child index: description at 0, facet-name
              // at 1.
              Document doc = facet.getOwnerDocument();
              Element facetChild = 
                doc.createElementNS("http://xmlns.oracle.com/adf/faces/rich/component",
                                    xmlElemName);
              DomUtils.setTextNodeValue(facetChild, xmlElemVal);            
              DomUtils.
                insertChildAtIndex(facetChild, facet, insertIndex);
            }
          } else {
            // empty value, remove old value
            if (child != null)
            {
              facet.removeChild(child);
            }
          }                                                                       
        }
      }
    };
    _transMgr.runTaskUnderTransaction("update value", task);
    _createFacetNodeList();
  }

  /**
   * Put reasonable default values into the row to be filled by the user.
   * @param row row number to be set.
   */
  private void _setRowDefaults(int row)
  {
    // Setting the cell fires an UPDATE event, which stores the generated name in the facet's XML.
    setValueAt(_generateUniqueFacetName(), row, COL_NAME_INDEX);
  }

  /**
   * Unlike getFacetDefinitions, this does no validation, so names may be null or empty.
   */
  private Collection getPartialFacetDefinitions()
  {
    ArrayList ret = new ArrayList();
    int numRows = getRowCount();
    for (int row = 0; row < numRows; ++row)
    {
      String name = (String)getValueAt(row, COL_NAME_INDEX);
      String desc = (String)getValueAt(row, COL_DESC);
      ret.add(new PageLayoutFacetDefinitionInfo(name, desc));
    }
    return ret;
  }

  /**
   * matches column number to XML element name and returns name
   * or null if there is no match
   * @param column selected column number
   * @return corresponding XML element name
   */
  private String _getXmlElementName(int column)
  {
    switch (column)
    {
      case COL_NAME_INDEX:
        return "facet-name";
      case COL_DESC:
        return "description";
      default:
        return null;
    }
  }

  /**
   * Returns the insert index for the XML element
   * matching the currently edited column. 
   * @param column current column
   * @return index in XML node xml list
   */
  private int _getInsertIndex(int column) {
    switch (column)
    {
    case COL_NAME_INDEX:
      return 1;
    default:
      return 0;
    }
  }
  
  /**
   * Null or empty values are skipped, leaving the cell as it was.
   */
  private void setRowString(int row, int col, String newValue)
  {
    if ((newValue != null)&&(!"".equals(newValue)))
    {
      setValueAt(newValue, row, col);
    }
  }

  /**
   * Generate a unique facet name using a naming scheme.
   */
  private String _generateUniqueFacetName()
  {
    // Picks the lowest free "facetN" starting at 1. Rows facet1 and facet3 give facet2; rows
    // facet1 and facet2 give facet3. Null names in the set never match.
    String facet = "facet";
    int append = 1;
    String test = facet + append;

    HashSet facetNames = new HashSet();
    int numRows = getRowCount();
    for (int row = 0; row < numRows; ++row)
    {
      String name = (String)getValueAt(row, COL_NAME_INDEX);
      facetNames.add(name);
    }


    while (facetNames.contains(test))
    {
      test = facet + ++append;
    }

    return test;
  }

  private TransactionManager _transMgr;
  private Element _component;
  private NodeList _facetNodes;
}
