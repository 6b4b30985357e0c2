// Stand-in for the host IDE's table cell editor around its class picker: edits a String value.
package oracle.adfdt.view.ui.editor;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class ClassPickerCellEditor extends AbstractCellEditor implements TableCellEditor
{
  public ClassPickerCellEditor(ClassPickerPanel panel)
  {
    _panel = panel;
  }

  public Object getCellEditorValue()
  {
    return _panel._field.getText();
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column)
  {
    _panel._field.setText(value == null ? "" : value.toString());
    return _panel;
  }

  private final ClassPickerPanel _panel;
}
