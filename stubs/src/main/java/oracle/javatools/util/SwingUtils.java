// Stand-in for the host IDE's Swing helpers: finds the frame that holds a component, or null.
package oracle.javatools.util;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

public class SwingUtils
{
  public static Frame findFrame(Component component)
  {
    if (component instanceof Frame)
      return (Frame)component;
    if (component == null)
      return null;
    Object window = SwingUtilities.getWindowAncestor(component);
    return (window instanceof Frame) ? (Frame)window : null;
  }
}
