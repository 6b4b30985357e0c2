// Stand-in for the host IDE's EL text field: a Swing text field with a binding button, disabled (no EL builder here).
package oracle.jdeveloper.el;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;

public class ELTextFieldPanel extends JPanel
{
  public ELTextFieldPanel(Context context, String text, ELType type)
  {
    super(new BorderLayout());
    add(new JTextField(text), BorderLayout.CENTER);
    add(_button, BorderLayout.EAST);
    _button.setEnabled(false);
  }

  public void setBindingButtonText(String text)
  {
    _button.setText(text);
  }

  public void sizeToFitBindingButon()
  {
    _button.setPreferredSize(null);
    _button.setPreferredSize(_button.getPreferredSize());
  }

  private final JButton _button = new JButton();
}
