// Stand-in for the host IDE's gallery list: a single-selection Swing list of gallery items in fixed-size cells that wrap.
package oracle.adfdt.view.ui.gallery;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Shows gallery items as fixed-size cells, each with its icon above its centred name, wrapping
 * across rows as the list's width allows; one item at a time is selectable.
 */
public class FlowList extends JList
{
  public FlowList(int cellWidth, int cellHeight)
  {
    setFixedCellWidth(cellWidth);
    setFixedCellHeight(cellHeight);
    setLayoutOrientation(JList.HORIZONTAL_WRAP);
    setVisibleRowCount(-1);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value,
                                                    int index,
                                                    boolean isSelected,
                                                    boolean cellHasFocus)
      {
        JLabel label =
          (JLabel)super.getListCellRendererComponent(list, value, index,
                                                     isSelected, cellHasFocus);
        FlowItem item = (FlowItem)value;
        label.setText(item.getName());
        label.setIcon(item.getGraphic());
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setVerticalTextPosition(SwingConstants.BOTTOM);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        return label;
      }
    });
  }

  /**
   * Shows the items in order and selects the first.
   */
  public void setFlowItems(List<? extends FlowItem> items)
  {
    setListData(new Vector<FlowItem>(items));
    if (!items.isEmpty())
    {
      setSelectedIndex(0);
    }
  }
}
