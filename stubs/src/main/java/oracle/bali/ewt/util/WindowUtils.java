// Stand-in for the host IDE's window helpers: finds the frame that holds a component.
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

public final class WindowUtils
{
  public static Frame parentFrame(Component component)
  {
    if (component instanceof Frame)
    {
      return (Frame)component;
    }
    return (Frame)SwingUtilities.getAncestorOfClass(Frame.class, component);
  }
}
