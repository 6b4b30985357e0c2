// Stand-in for the host IDE's page validation error: its message dialog is the host's error dialog.
package oracle.ide.panels;

import java.awt.Component;

import oracle.ide.dialogs.MessageDialog;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  public void showMessageDialog(Component parent)
  {
    MessageDialog.error(parent, getMessage(), null, null);
  }
}
