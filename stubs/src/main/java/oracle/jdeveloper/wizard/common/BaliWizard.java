// Stand-in for the host IDE's single-panel wizard: invoke shows the panel in a modal Swing dialog; Finish validates it into the state and calls finish().
package oracle.jdeveloper.wizard.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Context;

/**
 * invoke stores the built state in the protected field before building the panel, so finish() and
 * subclasses read that same object. The modal dialog blocks until Finish passes validation or
 * Cancel or closing the window hides it. Only a finished run commits the state.
 */
public abstract class BaliWizard
{
  public BaliWizard()
  {
  }

  /**
   * Builds the state and the panel, shows them modally and returns true when the user finished.
   */
  public boolean invoke(Context context)
  {
    state = buildState(context);
    final BaliWizardPanel panel = buildPanel(context, state);
    panel.initializeFromState(state);

    final JDialog dialog =
      new JDialog((Window)null, getTitle(), JDialog.ModalityType.APPLICATION_MODAL);
    final boolean[] finished = new boolean[1];

    JLabel title = new JLabel(getTitle());
    title.setFont(title.getFont().deriveFont(Font.BOLD));
    JPanel header = new JPanel(new BorderLayout());
    header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    header.add(title, BorderLayout.NORTH);
    // wrapped, so a long description does not widen the dialog
    header.add(new JLabel("<html><body style='width: 480px'>" + getHeaderDescription()),
               BorderLayout.CENTER);

    JButton finishButton = new JButton("Finish");
    finishButton.setName("finish");
    finishButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (panel.validateAndWriteToState(state))
        {
          finished[0] = true;
          dialog.setVisible(false);
        }
      }
    });
    JButton cancelButton = new JButton("Cancel");
    cancelButton.setName("cancel");
    cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dialog.setVisible(false);
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(finishButton);
    buttons.add(cancelButton);

    JPanel body = new JPanel(new BorderLayout());
    body.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
    body.add((Component)panel, BorderLayout.CENTER);

    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(header, BorderLayout.NORTH);
    dialog.getContentPane().add(body, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
    dialog.dispose();

    if (finished[0])
    {
      finish();
    }
    return finished[0];
  }

  protected abstract BaliWizardState buildState(Context context);

  protected abstract BaliWizardPanel buildPanel(Context context,
                                                BaliWizardState state);

  protected String getTitle()
  {
    return "";
  }

  protected String getHeaderDescription()
  {
    return "";
  }

  protected void finish()
  {
    state.commitWizardState();
  }

  protected BaliWizardState state;
  protected String wizName;
}
