// Stand-in for the host IDE's utilities: the IDE encoding is UTF-8; deferred work goes to the Swing event queue.
package oracle.ide.util;

import javax.swing.SwingUtilities;

public class IdeUtil
{
  public static String getIdeIanaEncoding()
  {
    return "UTF-8";
  }

  public static void invokeAfterRepaint(Runnable task)
  {
    SwingUtilities.invokeLater(task);
  }
}
