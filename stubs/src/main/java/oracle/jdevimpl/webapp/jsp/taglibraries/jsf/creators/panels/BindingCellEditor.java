// Stand-in for the host IDE's EL binding cell editor: edits a String value in the text field of an EL field panel.
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import oracle.jdeveloper.el.ELTextFieldPanel;

public class BindingCellEditor extends AbstractCellEditor implements TableCellEditor
{
  /**
   * Edits in the panel's own text field when it has one, else in a plain text field.
   */
  public BindingCellEditor(ELTextFieldPanel panel)
  {
    _field = (panel == null) ? null : _findTextField(panel);
    if (_field == null)
    {
      _field = new JTextField();
      _component = _field;
    }
    else
    {
      _component = panel;
    }
  }

  public Object getCellEditorValue()
  {
    return _field.getText();
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column)
  {
    _field.setText(value == null ? "" : value.toString());
    return _component;
  }

  private static JTextComponent _findTextField(Container container)
  {
    if (container instanceof JTextComponent)
    {
      return (JTextComponent)container;
    }
    for (Component child : container.getComponents())
    {
      if (child instanceof Container)
      {
        JTextComponent field = _findTextField((Container)child);
        if (field != null)
        {
          return field;
        }
      }
    }
    return null;
  }

  private JTextComponent _field;
  private Component _component;
}
