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
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.java.JavaManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Table model for the method attributes of a component.
 */
public class MethodTableModel extends DefaultTableModel 
  implements TableModelListener
{
  /**
   * Builds the table from the method-attribute elements of the component's first
   * component-extension child, and writes later edits back to that element under the transaction
   * manager. With no such child the table starts empty and row inserts are ignored.
   */
  public MethodTableModel(Project project, 
                          TransactionManager transMgr,
                          Element component,
                          boolean isInWizard)
  {
    super(new String[]{PageTemplateWizard.getResource(
                         "METHOD_TABLE_MODEL_NAME"),
                        PageTemplateWizard.getResource(
                         "METHOD_TABLE_MODEL_METHOD_SIG"),
                        PageTemplateWizard.getResource(
                         "METHOD_TABLE_MODEL_REQUIRED")},
          0);

    _manager = JavaManager.getJavaManager(project);
    _transMgr = transMgr;
    _isInWizard = isInWizard;

    // find the component-extension element
    for (Node compChild = component.getFirstChild(); 
         compChild != null; compChild = compChild.getNextSibling())
    {
      // Only a direct child with this namespace and local name counts, and the first match wins.
      if ("http://xmlns.oracle.com/adf/faces/rich/component".equals(compChild.getNamespaceURI()) && 
          "component-extension".equals(compChild.getLocalName()))
      {
        _componentExtension = (Element)compChild;
        break;
      }
    }

    _initMethodModelFromComp();
    // The listener is added only after the initial load, so filling the rows from the XML fires no
    // events that would write back into the same XML.
    addTableModelListener(this);
  }


  @Override
  public Class getColumnClass(int col)
  {
    // A Boolean column class lets a JTable show the required flag as a check box.
    if (MethodTableModel.COL_REQUIRED == col)
      return Boolean.class;
    else
      return super.getColumnClass(col);
  }


  @Override
  public void setValueAt(Object aValue, 
                         int rowIndex, 
                         int columnIndex)
  {
    // Inside the wizard the value is set without validation
    if (_isInWizard)
    {
      super.setValueAt(aValue,
                       rowIndex,
                       columnIndex);
      return;
    }

    // Outside the wizard, a rejected value is shown in a dialog and never stored. No update event
    // then fires, so the XML keeps its old value.
    boolean failure = false;
    String xmlElemVal = aValue.toString();
    String name = (String)getValueAt(rowIndex,
                                     MethodTableModel.COL_NAME);

    if (MethodTableModel.COL_NAME == columnIndex)
    {
      // Only reserved names are rejected here; duplicate names are not checked.
      if (!_checkValidName(xmlElemVal))
      {
        TraversalException ex = new TraversalException(
          PageTemplateWizard.getResource(
            "PARAM_TABLE__INVALID_NAME"));
        ex.showMessageDialog(null);
        failure = true;
      }
    }
    else if (MethodTableModel.COL_METHOD_SIGNATURE == columnIndex)
    {
      // An empty signature is accepted without checks, and the update handler then removes the
      // method-signature element.
      if (xmlElemVal != null && 
          !"".equals(xmlElemVal))
      {
        try
        {
          // The row's current name is used only to label the error message.
          _checkMethodSignature(xmlElemVal,
                                name);
        }
        catch (Exception ex)
        {
          TraversalException tEx = new TraversalException(
            ex.getMessage());
          tEx.showMessageDialog(null);
          failure = true;
        }
      }
    }

    if (!failure)
      super.setValueAt(aValue,
                       rowIndex,
                       columnIndex);
  }


  public void tableChanged(TableModelEvent e) 
  {
    switch(e.getType())
    {
    case TableModelEvent.DELETE:
      _deleteRow(e);
      break;
    case TableModelEvent.UPDATE:
      _updateValue(e);
      break;
    case TableModelEvent.INSERT:
      _addRow(e);
      break;
    }
  }


  /**
   * Return the collection of ComponentMethodInfos contained in this
   * object.
   */
  public Collection<ComponentMethodInfo> 
  getMethods() 
    throws PropertyVetoException
  {
    // Rows are checked in order, and the first invalid row aborts the whole result.
    ArrayList<ComponentMethodInfo> ret = 
      new ArrayList<ComponentMethodInfo>();

    int numRows = getRowCount();

    for (int row = 0; row < numRows; row++)
    {
      String name = 
        (String)getValueAt(row, MethodTableModel.COL_NAME);
      String methodSignature = 
        (String)getValueAt(row, MethodTableModel.COL_METHOD_SIGNATURE);
      if (name == null || "".equals(name) || 
          methodSignature == null || "".equals(methodSignature))
      {
        throw new PropertyVetoException(
                    PageTemplateWizard.getResource(
                      "METHOD_TABLE_INVALID_REQ"),
                    null);
      }

      _checkMethodSignature(methodSignature,
                            name);

      // A row whose required cell was never set counts as not required.
      boolean required = false;
      Boolean requiredBox =
        (Boolean)getValueAt(row, MethodTableModel.COL_REQUIRED);
      if (requiredBox != null)
        required = requiredBox.booleanValue();
      
      ret.add(
        new ComponentMethodInfo(name,
                                methodSignature,
                                required));
    }

    return ret;
  }


  /**
   * Throws PropertyVetoException if the method signature cannot be parsed
   * or contains any type not present in the class path.
   */
  private void _checkMethodSignature(String methodSig,
                                     String method)
    throws PropertyVetoException
  {
    PageTemplateUtils.MethodSignatureInfo msi =
      PageTemplateUtils.parseMethodSignature(methodSig);
    // The parser returns null for a signature it cannot parse.
    if (msi == null)
      throw new PropertyVetoException(
        PageTemplateWizard.getResource(
          "METHOD_TABLE_INVALID_METHOD_SIG",
          methodSig,
          method),
        null);

    String retType = msi.getReturnType();
    // Types are resolved through the project's JavaManager, so each type must be found on the
    // project's class path to pass.
    if (_manager.getClass(retType) == null)
    {
      throw new PropertyVetoException(
        PageTemplateWizard.getResource(
          "METHOD_TABLE_INVALID_RET_TYPE",
          retType,
          method),
        null);
    }

    for (String paramType : msi.getParamTypes())
    {
      if (_manager.getClass(paramType) == null)
      {
        throw new PropertyVetoException(
          PageTemplateWizard.getResource(
            "METHOD_TABLE_INVALID_PARAM_TYPE",
            paramType,
            method),
          null);
      }
    }
  }


  /**
   * Fill our _methodNodes list with the current 
   * "method-attribute" nodes found under the <component-extension>
   * element.
   */
  private void _refreshParamNodeList()
  {  
    // we may not have been given a component-extension, in which case
    // just leave everything set to null
    if (_componentExtension == null)
    {
      _methodNodes = null;
    }
    else
    {
      // getElementsByTagNameNS matches all descendants in document order, not only direct
      // children. Row n of the table is taken to be the nth element of this list.
      _methodNodes = _componentExtension.getElementsByTagNameNS(
                        "http://xmlns.oracle.com/adf/faces/rich/component",
                        "method-attribute");
    }
  }


  /**
   * Initialize the model based on the method definitions that are 
   * in the associated component.
   */
  private void _initMethodModelFromComp()
  {
    // always remove all table model rows
    setRowCount(0);
    int row = 0;

    _refreshParamNodeList();

    // if we have the method nodes, move them into the
    // model
    if (_methodNodes != null)
    {
      // Rows are allocated up front and filled by index. A field that is missing or empty leaves
      // its cell null.
      setRowCount(_methodNodes.getLength());

      for (int i=0; i < _methodNodes.getLength(); i++)
      {
        Element attr = (Element) _methodNodes.item(i);
        
        String name =
          PageTemplateUtils.getChildNodeTextValue(
            attr,
            "http://xmlns.oracle.com/adf/faces/rich/component",
            "attribute-name");
        String methodSignature =
          PageTemplateUtils.getChildNodeTextValue(
            attr,
            "http://xmlns.oracle.com/adf/faces/rich/component",
            "method-signature");
        String requiredText =
          PageTemplateUtils.getChildNodeTextValue(
            attr,
            "http://xmlns.oracle.com/adf/faces/rich/component",
            "required");

        boolean required = false;
        // Boolean.valueOf gives true only for "true" in any letter case; any other text means
        // false.
        if (requiredText != null)
          required = Boolean.valueOf(requiredText).booleanValue();
      
        setRowString(row, MethodTableModel.COL_NAME, name);
        setRowString(row, MethodTableModel.COL_METHOD_SIGNATURE, 
                     methodSignature);
        // A required value is never rejected by the validating setValueAt.
        setValueAt(required, row, MethodTableModel.COL_REQUIRED);
        row++;
      }
    }
  }


  /**
   * Delete a method row from the view model and also
   * remove the attribute from the component-extension
   * block.
   */
  private void _deleteRow(TableModelEvent e)
  {
    // nothing to delete from without a component-extension
    if (_componentExtension == null)
      return;

    // The node is looked up before the transaction, while the row index still matches its position
    // in the node list.
    final Node methodToDelete = _methodNodes.item(e.getFirstRow());
    final Element component = _componentExtension;

    Task task = new Task()
      {
        public void run()
        {
          component.removeChild(methodToDelete);
        }
      };

    _transMgr.runTaskUnderTransaction("Delete method", task);

    // must refresh _methodNodes list after that
    _refreshParamNodeList();
  }


  /**
   * Add a new method attribute to the component-extension block.
   * This has the side effect of adding in a unique default method
   * name/signature into the new row.
   */
  private void _addRow(TableModelEvent e)
  {
    final Element component = _componentExtension;

    // nothing to add to without a component-extension
    if (component == null)
    {
      return;
    }

    Task task =
      new Task()
      {
        public void run()
        {
          Document doc = component.getOwnerDocument();
          Element paramElem = 
            doc.createElementNS(
              "http://xmlns.oracle.com/adf/faces/rich/component",
              "method-attribute");
          PageTemplateUtils.addViewParamToComponent(
            component,
            paramElem);
        }
      };

    _transMgr.runTaskUnderTransaction(
      "Add method",
      task);

    // must refresh _methodNodes list after that
    _refreshParamNodeList();

    // Setting the defaults fires update events that write into the new method-attribute element
    // through the node list, so the refresh above must come first.
    _setRowDefaults(e.getFirstRow());
  }


  /**
   * Update one of the attribute values found under
   * the corresponding attribute block of a component-extension
   * block.
   */
  private void _updateValue(TableModelEvent e)
  {
    final Element component = _componentExtension;
    // nothing to update without a component-extension
    if (component == null)
      return;
    final TableModelEvent event = e;
    // A column of -1 (TableModelEvent.ALL_COLUMNS) means the whole table changed.
    final int column = e.getColumn();

    Task task = 
      new Task()
      {
        public void run()
        {
          // An event for all columns rewrites every method
          // from the table contents.
          if (column == TableModelEvent.ALL_COLUMNS)
          {
            // Partial infos are used because rows may still hold empty names or signatures that
            // getMethods would reject.
            PageTemplateUtils.setMethodsToComponent(
              (Element)component.getParentNode(),
              getPartialMethodInfos());
          }
          else
          {
            // The element at the row's index is taken to be the one behind that row.
            Node param = _methodNodes.item(event.getFirstRow());
            String xmlElemName = _getXmlElementName(column);
            String xmlElemVal = 
              getValueAt(event.getFirstRow(), 
                         column).toString();
            Node child =
              DomUtils.getNamedChild(
                param,
                "http://xmlns.oracle.com/adf/faces/rich/component",
                xmlElemName);

            // An empty value removes the child element instead of leaving an empty one.
            if (xmlElemVal == null || xmlElemVal.length() < 1)
            {
              if (child != null)
                param.removeChild(child);
            }
            else
            {
              if (child != null)
                DomUtils.setNamedChildValue(
                  param,
                  "http://xmlns.oracle.com/adf/faces/rich/component",
                  xmlElemName,
                  xmlElemVal);
              else
              {
                // New children go at a fixed position so attribute-name, method-signature and
                // required keep that order.
                int insertIndex = _getInsertIndex(column);

                Document doc = param.getOwnerDocument();
                Element paramChild = 
                  doc.createElementNS(
                    "http://xmlns.oracle.com/adf/faces/rich/component",
                    xmlElemName);
                DomUtils.setTextNodeValue(paramChild, xmlElemVal);
                DomUtils.insertChildAtIndex(paramChild,
                                            param,
                                            insertIndex);
              }
            }
          }
        }
      };
    
    _transMgr.runTaskUnderTransaction("Update method", task);

    // must refresh _methodNodes list after that
    _refreshParamNodeList();
  }

  /**
   * Each setValueAt here fires its own update event, so the name and the signature reach the XML
   * one after the other.
   */
  private void _setRowDefaults(int row)
  {
    // Give a unique method name
    setValueAt(_generateUniqueMethodName(), 
               row, 
               MethodTableModel.COL_NAME);
    // Default signature
    setValueAt("void method()",
               row,
               MethodTableModel.COL_METHOD_SIGNATURE);
    // Don't default anything for required flag.  Leave it
    // to default to false
  }


  /**
   * Return the collection of MethodInfos contained in this
   * object, without validating them.
   */
  private Collection<ComponentMethodInfo> 
  getPartialMethodInfos() 
  {
    ArrayList<ComponentMethodInfo> ret = 
      new ArrayList<ComponentMethodInfo>();

    int numRows = getRowCount();

    for (int row = 0; row < numRows; row++)
    {
      String name = 
        (String)getValueAt(row, MethodTableModel.COL_NAME);
      String methodSignature = 
        (String)getValueAt(row, MethodTableModel.COL_METHOD_SIGNATURE);

      boolean required = false;
      Boolean requiredBox =
        (Boolean)getValueAt(row, MethodTableModel.COL_REQUIRED);
      if (requiredBox != null)
        required = requiredBox.booleanValue();
      
      ret.add(
        new ComponentMethodInfo(name,
                                methodSignature,
                                required));
    }

    return ret;
  }

  /**
   * Convert a column to the corresponding xml element name
   */
  private String _getXmlElementName(int column)
  {
    switch (column)
    {
    case COL_NAME :
      return "attribute-name";
    case COL_METHOD_SIGNATURE :
      return "method-signature";
    case COL_REQUIRED :
      return "required";
    default :
      return null;
    }
  }


  /**
   * Get the appropriate xml node insertion index for the element.
   */
  private int _getInsertIndex(int column)
  {
    // Positions follow the child order attribute-name, method-signature, required. Any other
    // column falls back to the last position.
    switch (column)
    {
    case COL_NAME :
      return 0;
    case COL_METHOD_SIGNATURE :
      return 1;
    default :
      return 2;
    }
  }


  /**
   * Support function that generates a unique method attribute
   * name that doesn't already exist in the model.
   */
  private String _generateUniqueMethodName()
  {
    String attr  = "method";
    int    append = 1;

    // Example: with rows named method1 and method2, the loop tries method1 and method2 and then
    // returns method3. Gaps are filled first, so with only method2 present, method1 is returned.
    String test = attr + append;

    HashSet attrNames = new HashSet();

    // A freshly inserted row has a null name, which simply goes into the set.
    int numRows = getRowCount();

    for (int row = 0; row < numRows; row++)
    {
      String name = 
        (String)getValueAt(row, MethodTableModel.COL_NAME);
      attrNames.add(name);
    }

    while (attrNames.contains(test))
      test = attr + ++append;

    return test;
  }

  /**
   * Set a row and column string value.
   */
  private void setRowString(int row, int col, String newValue)
  {
    // Null or empty strings are skipped, so the cell keeps its previous value, which is null for a
    // new row.
    if (newValue != null && !"".equals(newValue))
      setValueAt(newValue, row, col);
  }


  private boolean _checkValidName(String value)
  {
    // make sure we don't use a reserved name
    String lowcase = value.toLowerCase();
    // The comparison ignores case, so "ID" and "Binding" are rejected too.
    if ("id".equals(lowcase) || "rendered".equals(lowcase) ||
        "binding".equals(lowcase))
      return false;

    return true;
  }


  private TransactionManager _transMgr;
  private JavaManager        _manager;

  // stored here so we don't have to search for it
  // each time
  private Element            _componentExtension;

  // node list of the "method-attribute" elements
  // under the <component-extension> element
  private NodeList           _methodNodes;

  public static final int COL_NAME    = 0;
  public static final int COL_METHOD_SIGNATURE = 1;
  public static final int COL_REQUIRED  = 2;

  /**
   * When true, setValueAt stores every value without validation or dialogs.
   */
  private boolean _isInWizard;
}
