// Stand-in for the host IDE's table with Add and Remove buttons: Add appends an empty row, Remove deletes the selected row.
package oracle.jdevimpl.webapp.common.controls;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class UpdatableTable extends JPanel
{
  public UpdatableTable(TabTable table)
  {
    super(new BorderLayout());
    _table = table;

    JButton addButton = new JButton("Add");
    addButton.setName("add");
    addButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _addRow();
      }
    });
    JButton removeButton = new JButton("Remove");
    removeButton.setName("remove");
    removeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _removeRow();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(addButton);
    buttons.add(removeButton);

    add(new JScrollPane(_table), BorderLayout.CENTER);
    add(buttons, BorderLayout.NORTH);
  }

  public void setModel(TableModel model)
  {
    _table.setModel(model);
  }

  public JTable getTable()
  {
    return _table;
  }

  private void _addRow()
  {
    TableModel model = _table.getModel();
    if (!(model instanceof DefaultTableModel) || !_stopEditing())
    {
      return;
    }
    ((DefaultTableModel)model).addRow(new Object[model.getColumnCount()]);
    int row = model.getRowCount() - 1;
    _table.getSelectionModel().setSelectionInterval(row, row);
  }

  private void _removeRow()
  {
    TableModel model = _table.getModel();
    int row = _table.getSelectedRow();
    if (!(model instanceof DefaultTableModel) || row < 0 || !_stopEditing())
    {
      return;
    }
    ((DefaultTableModel)model).removeRow(row);
  }

  private boolean _stopEditing()
  {
    return !_table.isEditing() || _table.getCellEditor().stopCellEditing();
  }

  private final TabTable _table;
}
