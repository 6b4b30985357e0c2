// Stand-in for the host IDE's dialog launcher: shows the dialog modally and answers whether it was closed with OK.
package oracle.ide.dialogs;

import java.awt.GraphicsEnvironment;
import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;

public class WizardLauncher
{
  /**
   * Without a display nothing is shown and the answer is false.
   */
  public static boolean runDialog(JEWTDialog dialog)
  {
    if (GraphicsEnvironment.isHeadless())
      return false;
    final boolean[] ok = new boolean[1];
    // added last, so it hears the closing event only when no earlier listener vetoed it
    dialog.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent evt)
      {
        if (JEWTDialog.isDialogClosingEvent(evt))
          ok[0] = true;
      }
    });
    dialog.setModal(true);
    dialog.setVisible(true);
    return ok[0];
  }
}
