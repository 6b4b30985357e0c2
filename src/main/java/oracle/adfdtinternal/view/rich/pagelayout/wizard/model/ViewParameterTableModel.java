/*
 * Keeps a Swing table of view parameters in step with the "attribute" elements of a page template
 * component's DOM element. The constructor loads one row per attribute element and then listens to
 * its own table events. Each insert, delete or cell update is replayed onto the DOM inside a
 * transaction run by the transaction manager. After each change the parameter node list is read
 * again, so row i keeps matching node i. Outside the wizard, cell edits are checked before they
 * are stored, and getViewParameters checks every row before returning the rows as info objects.
 */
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
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.java.JavaManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// Table model for the view parameters of a page template component.
public class ViewParameterTableModel extends DefaultTableModel
  implements TableModelListener
{

  // The XML tag names..
  private static final String COMP_NS = "http://xmlns.oracle.com/adf/faces/rich/component";
  /**
   * Child element names under each attribute element; each one matches a table column through
   * _getXmlElementName.
   */
  private static final String XML_ATTR_NAME = "attribute-name";
  private static final String XML_ATTR_TYPE = "attribute-class";
  private static final String XML_DEFAULT_VALUE = "default-value";
  private static final String XML_REQUIRED = "required";

  public ViewParameterTableModel(final Project proj, 
                                 TransactionManager transMgr,
                                 Element component,
                                 boolean inWizard)
  {
    // The header order here must match the COL_ constants: name 0, type 1, default value 2,
    // required 3.
    super(new String[]{PageTemplateWizard.getResource("PARAM_TABLE_MODEL_NAME"), 
                       PageTemplateWizard.getResource("PARAM_TABLE_MODEL_TYPE"),
                       PageTemplateWizard.getResource("PARAM_TABLE_MODEL_DEFAULT_VALUE"),
                       PageTemplateWizard.getResource("PARAM_TABLE_MODEL_REQUIRED")},
          0);
    _manager = JavaManager.getJavaManager(proj);
    _transMgr = transMgr;
    _component = component;
    _isInWizard = inWizard;
    _initViewParamModelFromComp();
    // The listener is registered only after the initial load, so the setValueAt calls made while
    // loading do not fire events back into the DOM.
    addTableModelListener(this);
  }

  public Class getColumnClass(int col)
  {

    // Reporting Boolean for the required column lets JTable draw that column as a checkbox.
    if (COL_REQUIRED == col)
    {
      return Boolean.class;
    }
    return super.getColumnClass(col);
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {

    // Inside the wizard no check is made and every value is stored as given.
    if (_isInWizard)
    {
      super.setValueAt(aValue, rowIndex, columnIndex);
    }
    else
    {
      String xmlElemVal = aValue.toString();
      // A rejected name or type only shows a dialog and leaves the cell unchanged, so no update
      // event reaches the DOM.
      if ((COL_NAME_INDEX == columnIndex) && !_checkValidName(xmlElemVal))
      {
        TraversalException ex = new TraversalException(PageTemplateWizard.getResource("PARAM_TABLE__INVALID_NAME"));
        ex.showMessageDialog(null);
      }
      else if (COL_TYPE == columnIndex && xmlElemVal != null && 
               !"".equals(xmlElemVal) && !_checkValidType(xmlElemVal))
      {
        TraversalException ex = new TraversalException(PageTemplateWizard.getResource("PARAM_TABLE__INVALID_TYPE", xmlElemVal));
        ex.showMessageDialog(null);
      }
      else
      {
        super.setValueAt(aValue, rowIndex, columnIndex);
      }
    }
  }

  public void tableChanged(TableModelEvent e)
  {
    // Only the first row of each event is used, so a DELETE or INSERT spanning several rows
    // changes a single DOM node.
    switch(e.getType())
    {
    case TableModelEvent.DELETE:
      _deleteRow(e);
      break;
    case TableModelEvent.INSERT:
      _addRow(e);
      break;
    case TableModelEvent.UPDATE:
      _updateValue(e);
    }
  }

  // Return the validated view parameters of the table.
  public Collection getViewParameters() throws PropertyVetoException
  {

    ArrayList ret = new ArrayList();
    int numRows = getRowCount();
    for (int row = 0; row < numRows; row++)
    {
      // Get the name ...
      String name = (String) getValueAt(row, COL_NAME_INDEX);
      // Get the type ...
      String type = (String) getValueAt(row, COL_TYPE);
      // Both name and type must be non-empty, otherwise the whole collection is refused.
      if ( (null == name) || "".equals(name) ||
           (null == type || "".equals(type)) )
      {
        throw new PropertyVetoException(PageTemplateWizard.getResource("PARAM_TABLE__INVALID_MSG"), null);
      }
      if (!_checkValidType(type))
      {
        throw new PropertyVetoException(PageTemplateWizard.getResource("PARAM_TABLE__INVALID_TYPE", type), null);
      }
      
      // Get the default ..
      String defaultValue = (String) getValueAt(row, COL_DEFAULT_VALUE);
      // Get the required...
      boolean required = false;
      // A required cell that was never set counts as false.
      Boolean requiredBox = (Boolean) getValueAt(row, COL_REQUIRED);
      if (null != requiredBox)
      {
        required = requiredBox.booleanValue();
      }

      ret.add(new PageLayoutViewParameterInfo(name, type, defaultValue, required));
    }
    return ret;
  }
  // Local methods ..
  private void _createParamNodeList()
  {
    // Get all the parameters..
    _paramNodes = _component.
    getElementsByTagNameNS(COMP_NS, 
                           "attribute");
  }

  // Load the model from the parameters of the component.
  private void _initViewParamModelFromComp()
  {
    setRowCount(0);
    int row = 0;
    // Each row index matches the position of its node in this list.
    _createParamNodeList();
    setRowCount(_paramNodes.getLength());
    // Setup the values..
    for ( int i = 0; i < _paramNodes.getLength(); i++ )
    {
      Element attr = (Element) _paramNodes.item(i); 
      // Get the name ..
      String name = PageTemplateUtils.getChildNodeTextValue(attr, 
                                          COMP_NS,
                                          XML_ATTR_NAME);
      // Type..
      String type = PageTemplateUtils.getChildNodeTextValue(attr,
                                          COMP_NS,
                                          XML_ATTR_TYPE);
      // Default value ..
      String defaultValue = PageTemplateUtils.getChildNodeTextValue(attr,
                                                  COMP_NS,
                                                  XML_DEFAULT_VALUE);
      // Required ..
      String requiredText = PageTemplateUtils.getChildNodeTextValue(attr,
                                                  COMP_NS,
                                                  XML_REQUIRED);
      boolean required = false;
      if (null != requiredText)
      {
        // Boolean.valueOf gives true only for "true" in any letter case; any other text, or a
        // missing element, gives false.
        required = Boolean.valueOf(requiredText).booleanValue();
      }
      // Set the values in each column.
      setRowString(row, COL_NAME_INDEX, name);
      setRowString(row, COL_TYPE, type);
      setRowString(row, COL_DEFAULT_VALUE, defaultValue);
      setValueAt(required, row, COL_REQUIRED);
      row++;
    }
  }
  

  private void _deleteRow(TableModelEvent e)
  {
    // The row index of the event picks the DOM node, which relies on the node list still matching
    // the rows from before the delete.
    final Node deleteParam = _paramNodes.item(e.getFirstRow());
    final Element component = _component;
    Task task  = new Task()
    {
      public void run()
      {
        component.removeChild(deleteParam);
      }
    };
    // The list is rebuilt afterwards so later row indexes no longer point at the removed node.
    _transMgr.runTaskUnderTransaction("delete parameter", task);
    // Need to re-create the param node list..
    _createParamNodeList();
  }
  
  private void _addRow(TableModelEvent e)
  {
    final Element component = _component;
    Task task = new Task()
    {
      public void run()
      {
        // Insert the component params..
        Document doc = component.getOwnerDocument();
        Element paramElem = doc.createElementNS(COMP_NS, "attribute");
        PageTemplateUtils.addViewParamToComponent(component, paramElem);
      }
    };
    
    _transMgr.runTaskUnderTransaction("add parameter", task);
    // The list must be rebuilt before the defaults are set: each default goes through setValueAt,
    // which fires an update that looks up the new node by its row index.
    _createParamNodeList();
    _setRowDefaults(e.getFirstRow());
  }
  
  private void _updateValue(TableModelEvent e)
  {
    final Element component = _component;
    final TableModelEvent event = e;
    final int column = e.getColumn();
    Task task = new Task ()
    {
      public void run()
      {
        // An ALL_COLUMNS update rewrites every parameter from the current rows without checking
        // them, rather than editing one child.
        if (column == TableModelEvent.ALL_COLUMNS)
        {
          PageTemplateUtils.setViewParamsToComponent(component, 
                                                     getPartialViewParameters());
        }
        else
        {
          Node param = _paramNodes.item(event.getFirstRow());
          String xmlElemName = _getXmlElementName(column);
          // Get the value..
          String xmlElemVal = getValueAt(event.getFirstRow(), column).toString();
          
          // Find the existing child element for this column.
          Node child = DomUtils.getNamedChild(param, COMP_NS, 
                                              xmlElemName);
          // See if empty or not. and do the right thing.
          if (null == xmlElemVal || xmlElemVal.length() < 1)
          {
            if (null != child)
            {
              // remove it.
              param.removeChild(child);
            }
          } 
          else
          {
            // Set it..
            if (null != child)
            {
              // Exists,Just set the value...
              DomUtils.setNamedChildValue(param, COMP_NS,
                                          xmlElemName, xmlElemVal);
            }
            else
            {
              // Doesn't exist so add the element and
              // set the value..
              int insertIndex = _getInsertIndex(column);
              Document doc = param.getOwnerDocument();
              Element paramChild = doc.createElementNS(COMP_NS,
                                                       xmlElemName);
              DomUtils.setTextNodeValue(paramChild, xmlElemVal);
              DomUtils.insertChildAtIndex(paramChild, param, insertIndex);
            }
          }
        }
      }
    };
    // The task reads the table and the node list only when the transaction manager runs it.
    _transMgr.runTaskUnderTransaction("update value", task);
    _createParamNodeList();
  }

  /**
   * The name is set before the type, and each call fires its own update, which writes that value
   * into the new attribute element.
   */
  private void _setRowDefaults(int row)
  {
    // The name ..
    setValueAt(_generateUniqueParamName(), row, COL_NAME_INDEX);
    // The type ..
    setValueAt("java.lang.String", row, COL_TYPE);
  }
  
  // Return the partial view parameters. with the name and
  // type and return it. ..
  private Collection getPartialViewParameters()
  {
    // Unlike getViewParameters, this version checks nothing, so rows with an empty name or type
    // are passed through as they are.
    ArrayList ret = new ArrayList();
    int numRows = getRowCount();
    for (int row = 0; row < numRows; row++)
    {
      String name = (String) getValueAt(row, COL_NAME_INDEX);
      // Get the type 
      String type = (String) getValueAt(row, COL_TYPE);
      // Get the default ..
      String defaultValue = (String) getValueAt(row, COL_DEFAULT_VALUE);
      // Get the required...
      boolean required = false;
      Boolean requiredBox = (Boolean) getValueAt(row, COL_REQUIRED);
      if (null != requiredBox)
      {
        required = requiredBox.booleanValue();
      }

      ret.add(new PageLayoutViewParameterInfo(name, type, defaultValue, required));

    }
    return ret;
  }
  // Column to XML mapping.
  private String _getXmlElementName(int column)
  {
    switch(column)
    {
    case COL_NAME_INDEX: 
      return XML_ATTR_NAME;
    case COL_TYPE:
      return XML_ATTR_TYPE;
    case COL_DEFAULT_VALUE:
      return XML_DEFAULT_VALUE;
    case COL_REQUIRED:
      return XML_REQUIRED;
    }
    // Any column outside 0 to 3 has no matching element name.
    return null;
  }
  
  // Return the insert position of the XML tags..
  private int _getInsertIndex(int column)
  {
    switch(column){
    case COL_NAME_INDEX: 
      return 0;
    case COL_TYPE:
      return 1;
    case COL_DEFAULT_VALUE:
      return 2;
      // Everyone else gets inserted the last.
    case COL_REQUIRED:
    // The required element and any unknown column go at index 3, after the name, type and default
    // value.
    default: 
      return 3;
    }
  }
  
  // Generate a parameter name not used by any row.
  private String _generateUniqueParamName()
  {
    // Tries attr1, attr2 and so on, and keeps the first one not already used as a row name. For
    // example, with rows attr1 and attr3 the result is attr2.
    final String attr = "attr";
    int append = 1;
    String test = attr + append;
    
    HashSet attrNames = new HashSet();
    int numRows = getRowCount();
    // Every row is gathered, including the newly inserted one, whose name cell may still be null.
    for (int row = 0; row < numRows; row++)
    {
      String name = (String) getValueAt(row, COL_NAME_INDEX);
      attrNames.add(name);
    }
    
    while(attrNames.contains(test))
    {
      append++;
      test = attr + append;
    }
    return test;
  }
  // Make sure you don't set the name to null.
  private void setRowString(int row, int col, String newValue)
  {
    // Null or empty text is skipped, so the cell keeps its earlier value.
    if ((null != newValue) && !"".equals(newValue))
      {
        setValueAt(newValue, row, col);
      }
  }
  
  // Check for valid name ..
  private boolean _checkValidName(String value)
  {
    // The check ignores case, so "ID", "Rendered" and "BINDING" are all rejected, while any other
    // text, even empty, is accepted.
    final String lowcase = value.toLowerCase();
    
    // If any one of the following are true, return false.
    if ("id".equals(lowcase) ||
        "rendered".equals(lowcase) ||
        "binding".equals(lowcase))
    {
      return false;
    }
    return true;
  }

  // Check for valid type ..
  private boolean _checkValidType(String type)
  {
    String simpleType = type;
    
    // Strips each "[[L" prefix and ";" suffix pair in turn. For example, "[[Ljava.lang.String;"
    // becomes "java.lang.String" before the lookup.
    while(simpleType.startsWith("[[L")
          && simpleType.endsWith(";"))
    {
      simpleType = simpleType.substring(3, simpleType.length() - 1);
    }
    // A type counts as valid only if the project's JavaManager can resolve it to a class.
    return (_manager.getClass(simpleType) != null);
  }
   
  /**
   * Column indexes used both by the table and by the column-to-XML mappings below.
   */
  public static final int COL_NAME_INDEX = 0;
  public static final int COL_TYPE = 1;
  public static final int COL_DEFAULT_VALUE = 2;
  public static final int COL_REQUIRED = 3;

  /**
   * Runs every DOM change as a named task, such as "add parameter" or "update value".
   */
  private TransactionManager _transMgr;
  /**
   * Resolves type names for _checkValidType in the project given to the constructor.
   */
  private JavaManager _manager;

  private Element _component;          // The component.
  /**
   * Rebuilt after each DOM change so that row i matches node i.
   */
  private NodeList _paramNodes;        // The parameters.
  /**
   * When true, cell edits are stored without the name and type checks.
   */
  private boolean  _isInWizard;
}
