// Stand-in for the host IDE's washed-out icon: paints the given icon half transparent; a null icon paints nothing.
package oracle.javatools.controls;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

public class WashedIcon implements Icon
{
  public WashedIcon(Icon icon)
  {
    _icon = icon;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    if (_icon == null)
      return;
    Graphics2D g2 = (Graphics2D)g.create();
    try
    {
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));
      _icon.paintIcon(c, g2, x, y);
    }
    finally
    {
      g2.dispose();
    }
  }

  public int getIconWidth()
  {
    return (_icon == null) ? 0 : _icon.getIconWidth();
  }

  public int getIconHeight()
  {
    return (_icon == null) ? 0 : _icon.getIconHeight();
  }

  private final Icon _icon;
}
