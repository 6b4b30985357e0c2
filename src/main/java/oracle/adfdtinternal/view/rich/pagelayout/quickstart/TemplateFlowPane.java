/*
 * Shows a single FlowList of 96 by 96 cells, with a 2-pixel empty border, as the panel's only
 * child. setItems replaces the list's contents, and getSelectedValue returns the chosen item.
 */
package oracle.adfdtinternal.view.rich.pagelayout.quickstart;

import java.util.List;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import oracle.adfdt.view.ui.gallery.FlowItem;
import oracle.adfdt.view.ui.gallery.FlowList;
import oracle.adfdt.view.ui.util.InterfaceUtils;

/**
 *  <code>TemplateFlowPane</code> is a panel to display selections of
 *  {@link PageTemplateFlowLayout}s.
 */
public class TemplateFlowPane extends JPanel
{
  public TemplateFlowPane()
  {
    _flowList.setBorder(new EmptyBorder(2, 2, 2, 2));
    InterfaceUtils.setSingleComponent(this, _flowList);
  }

  public void setItems(List<? extends FlowItem> items)
  {
    _flowList.setFlowItems(items);
  }

  public FlowItem getSelectedValue()
  {
    // Casting to FlowItem holds for items supplied through setItems, which accepts only FlowItem
    // subtypes.
    return (FlowItem) _flowList.getSelectedValue();
  }

  /**
   * The list is created with the pane, so the constructor can set its border before adding it.
   */
  private final FlowList _flowList = new FlowList(96, 96);
}
