// Stand-in for the host IDE's check-box card panel: the check box on top and the shown sub-panel below it.
package oracle.ide.controls;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class JComboCardPanel extends JPanel
{
  public JComboCardPanel(JComboBox combo, JCheckBox checkBox)
  {
    super(new BorderLayout());
    if (combo != null)
      add(combo, BorderLayout.NORTH);
    else if (checkBox != null)
      add(checkBox, BorderLayout.NORTH);
  }

  public void showSubPanel(JComponent subPanel)
  {
    if (_subPanel != null)
      remove(_subPanel);
    _subPanel = subPanel;
    if (subPanel != null)
      add(subPanel, BorderLayout.CENTER);
    revalidate();
  }

  private JComponent _subPanel;
}
