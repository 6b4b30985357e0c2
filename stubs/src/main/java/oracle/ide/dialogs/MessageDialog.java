// Stand-in for the host IDE's message dialogs: an error is printed to System.err.
package oracle.ide.dialogs;

import java.awt.Component;

public class MessageDialog
{
  public static void error(Component parent, String message, String title, String helpId)
  {
    System.err.println(((title != null) ? title + ": " : "") + message);
  }
}
