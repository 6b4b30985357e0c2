// Stand-in for the host IDE's message dialogs: an error shows in a dialog over the window it belongs to (not modal, so the caller goes on) and is printed to System.err.
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class MessageDialog
{
  public static void error(final Component parent, final String message, final String title,
                           String helpId)
  {
    System.err.println(((title != null) ? title + ": " : "") + message);
    if (GraphicsEnvironment.isHeadless())
      return;
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // without a parent, the active window (e.g. a modal wizard) owns it, so it is not blocked
        Component owner = (parent != null) ? parent :
          KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        JDialog dialog = new JOptionPane(message, JOptionPane.ERROR_MESSAGE)
          .createDialog(owner, (title != null) ? title : "Error");
        dialog.setModal(false);
        dialog.setVisible(true);
      }
    });
  }
}
