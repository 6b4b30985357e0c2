// Stand-in for the host IDE's creator UI helpers: makes the row panel for a label, a field and a button.
package oracle.adfdtinternal.view.rich.metadata.creators.table;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public final class ADFDTUIUtils
{
  public static JPanel createLabelFieldButtonPanel()
  {
    return new JPanel(new FlowLayout(FlowLayout.LEFT));
  }
}
