// Stand-in for the host IDE's gallery item: a label and a picture.
package oracle.adfdt.view.ui.gallery;

import javax.swing.ImageIcon;

public class FlowItem
{
  public FlowItem(String name, String description, ImageIcon graphic)
  {
    _name = name;
    _graphic = graphic;
  }

  public String getName()
  {
    return _name;
  }

  public ImageIcon getGraphic()
  {
    return _graphic;
  }

  private final String _name;
  private final ImageIcon _graphic;
}
