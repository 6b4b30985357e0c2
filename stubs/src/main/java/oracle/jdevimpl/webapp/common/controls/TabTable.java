// Stand-in for the host IDE's editable table: a plain Swing table.
package oracle.jdevimpl.webapp.common.controls;

import javax.swing.JTable;

public class TabTable extends JTable
{
  public TabTable()
  {
  }
}
