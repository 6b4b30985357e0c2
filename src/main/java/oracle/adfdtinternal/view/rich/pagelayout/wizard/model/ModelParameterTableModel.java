/*
 * Holds the rows of model parameter bindings edited in the wizard: an id, a value expression, an
 * option choice and a read-only flag. setModelParameters fills the rows from
 * PageLayoutModelParameterInfo objects, and getModelParameters turns them back into new info
 * objects, throwing PropertyVetoException on a row with no id. The model listens to its own events
 * so that an inserted row gets a free id such as id1 or id2. The option column holds entries from
 * the shared static list, which map integer option flags to display labels.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.model;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutModelParameterInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;

/**
 * Table model for the model parameter bindings.
 */
public class ModelParameterTableModel extends DefaultTableModel 
  implements TableModelListener
{
  /**
   * Pairs a display label with an integer option flag; toString gives the label, so a cell or
   * combo box shows the label while getValue gives the flag.
   */
  public static class OptionValue 
  {
    public OptionValue(String display, int value)
    {
      _value   = value;
      _display = display;
    }

    public int getValue()
    {
      return _value;
    }

    public String toString()
    {
      return _display;
    }

    int    _value;
    String _display;
  }


  public ModelParameterTableModel()
  {
    super(new String[]{PageTemplateWizard.getResource(
                        "MODEL_PARAM_TABLE_MODEL_ID"),
                       PageTemplateWizard.getResource(
                        "MODEL_PARAM_TABLE_MODEL_VALUE"),
                       PageTemplateWizard.getResource(
                        "MODEL_PARAM_TABLE_MODEL_OPTION"),
                       PageTemplateWizard.getResource(
                        "MODEL_PARAM_TABLE_MODEL_READONLY")},
          0);

    addTableModelListener(this);
  }

  @Override
  public Class getColumnClass(int col)
  {
    // The read-only column is typed Boolean so the table can show it as a check box; the option
    // column is typed OptionValue so cells hold list entries, not strings.
    if (ModelParameterTableModel.COL_READONLY == col)
      return Boolean.class;
    else if (ModelParameterTableModel.COL_OPTION == col)
    {
      return OptionValue.class;
    }
    else
    {
      return super.getColumnClass(col);
    }
  }


  public Collection getModelParameters() 
    throws PropertyVetoException
  {
    ArrayList ret = new ArrayList();

    int numRows = getRowCount();

    for (int row = 0; row < numRows; row++)
    {
      String id = 
        (String)getValueAt(row, ModelParameterTableModel.COL_ID);
      String value = 
        (String)getValueAt(row, ModelParameterTableModel.COL_VALUE);

      // Only the id is required; a null or empty value expression is passed into the info object
      // as it is.
      if (id == null || "".equals(id))
      {
        throw new PropertyVetoException(
                    PageTemplateWizard.getResource(
                      "MODEL_PARAM_TABLE__INVALID_MSG"),
                    null);
      }

      // -1 is used when the option cell is empty, the same flag the empty list entry carries.
      int option = -1;
      OptionValue optionVal =
        (OptionValue)getValueAt(row, ModelParameterTableModel.COL_OPTION);
      if (optionVal != null)
        option = optionVal.getValue();

      boolean readonly = false;
      Boolean readonlyBox =
        (Boolean)getValueAt(row, ModelParameterTableModel.COL_READONLY);
      if (readonlyBox != null)
        readonly = readonlyBox.booleanValue();
      
      PageLayoutModelParameterInfo modelParam =
        new PageLayoutModelParameterInfo(id, value, readonly, option);
      ret.add(modelParam);
    }

    return ret;
  }

  public void setModelParameters(Collection modelParameters)
  {
    // always remove all table model rows
    setRowCount(0);

    // A null collection leaves the table empty. setRowCount fires a single insert event for the
    // whole new range, and tableChanged fills only its first row, so before the loop row 0 holds a
    // generated id and the other rows hold nothing.
    if (modelParameters != null)
    {
      int row = 0;
      setRowCount(modelParameters.size());

      Iterator paramItor = modelParameters.iterator();
      while (paramItor.hasNext())
      {
        PageLayoutModelParameterInfo param =
          (PageLayoutModelParameterInfo)paramItor.next();

        setRowString(row, ModelParameterTableModel.COL_ID,
                     param.getId());
        setRowString(row, ModelParameterTableModel.COL_VALUE,
                     param.getExpression());
        // A flag that matches no list entry is shown as the empty entry.
        setValueAt(_getOptionValue(param.getOptionFlag()),
                   row, ModelParameterTableModel.COL_OPTION);
        setValueAt(param.isReadOnly(),
                   row, ModelParameterTableModel.COL_READONLY);
        row++;
      }
    }
  }


  public void tableChanged(TableModelEvent e) 
  {
    // Only the first row of the event gets an id; inserting several rows in one event leaves the
    // later rows without one. The update events fired by this setValueAt fall through and are
    // ignored.
    if (e.getType() == TableModelEvent.INSERT)
    {
      setValueAt(_generateUniqueId(), 
                 e.getFirstRow(), 
                 ModelParameterTableModel.COL_ID);
    }
  }


  /**
   * Find the option entry for an option flag, or the empty entry
   * if no entry has that flag.
   */
  private static OptionValue _getOptionValue(int optionFlag)
  {
    // Linear search by flag: flag 2 returns the Optional entry, while an unknown flag such as 7
    // falls through to index 0.
    for (OptionValue option : _optionValues)
    {
      if (option.getValue() == optionFlag)
        return option;
    }
    return _optionValues.get(0);
  }


  /**
   * Support function that generates a unique model parameter
   * id that doesn't already exist in the model.
   */
  private String _generateUniqueId()
  {
    // Example: with ids id1 and id3 in the table, id1 is taken, id2 is free, so id2 is returned.
    // Null ids go into the set but never match a candidate.
    String id  = "id";
    int    append = 1;

    String test = id + append;

    HashSet idNames = new HashSet();

    int numRows = getRowCount();

    for (int row = 0; row < numRows; row++)
    {
      String name = 
        (String)getValueAt(row, ModelParameterTableModel.COL_ID);
      idNames.add(name);
    }

    while (idNames.contains(test))
      test = id + ++append;

    return test;
  }

  /**
   * Set a row and column string value.
   */
  private void setRowString(int row, int col, String newValue)
  {
    // A null or empty value leaves the cell unchanged, so a generated id in that cell survives.
    if (newValue != null && !"".equals(newValue))
      setValueAt(newValue, row, col);
  }


  public static final int COL_ID    = 0;
  public static final int COL_VALUE = 1;
  public static final int COL_OPTION = 2;
  public static final int COL_READONLY  = 3;

  /**
   * Order matters: index 0 must stay the empty entry, because _getOptionValue falls back to it.
   */
  public static final Vector<OptionValue> _optionValues = 
    new Vector<OptionValue>();


  static
  {
    // The values are used for Binding Model option flags
    _optionValues.add(new OptionValue("",          -1));
    _optionValues.add(new OptionValue("Final",      1));
    _optionValues.add(new OptionValue("Optional",   2));
    _optionValues.add(new OptionValue("Mandatory",  3));
  }
}
