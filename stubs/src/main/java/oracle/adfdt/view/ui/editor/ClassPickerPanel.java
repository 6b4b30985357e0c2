// Stand-in for the host IDE's class picker: a text field for a Java type with a "..." button, disabled (no chooser here).
package oracle.adfdt.view.ui.editor;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;

public class ClassPickerPanel extends JPanel
{
  public ClassPickerPanel(Context context)
  {
    super(new BorderLayout());
    add(_field, BorderLayout.CENTER);
    add(_button, BorderLayout.EAST);
    _button.setEnabled(false);
  }

  public void setBindingButtonText(String text)
  {
    _button.setText(text);
  }

  public void sizeToFitBindingButon()
  {
    _button.setMargin(new Insets(0, 2, 0, 2));
  }

  final JTextField _field = new JTextField();
  private final JButton _button = new JButton();
}
