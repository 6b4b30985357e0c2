// Stand-in for the host IDE's wizard dialog: a modal Swing dialog showing the first page with Finish and Cancel; Finish runs the page validators.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WizardDialog extends JDialog
{
  public WizardDialog(BaseWizard wizard, Frame owner)
  {
    super(owner, ModalityType.APPLICATION_MODAL);
    _wizard = wizard;
  }

  public void setWizardTitle(String title)
  {
    setTitle(title);
  }

  /**
   * Shows the first page modally; true when it was closed with Finish.
   */
  public boolean runDialog()
  {
    _finished = false;
    // Only the first page is shown, with no Back or Next, so this stub never reaches later pages,
    // unlike the library's wizard dialog, which steps through them.
    final WizardPage page =
      _wizard.getPages().isEmpty() ? null : _wizard.getPages().get(0);

    JButton finishButton = new JButton("Finish");
    finishButton.setName("finish");
    finishButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (page == null || page.validatePage())
        {
          _finished = true;
          setVisible(false);
        }
      }
    });
    JButton cancelButton = new JButton("Cancel");
    cancelButton.setName("cancel");
    cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setVisible(false);
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(finishButton);
    buttons.add(cancelButton);

    JPanel content = new JPanel(new BorderLayout(0, 8));
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    if (page != null)
    {
      content.add(new JLabel(page.getTitle()), BorderLayout.NORTH);
      content.add(page.getContent(), BorderLayout.CENTER);
    }
    getContentPane().removeAll();
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(content, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(finishButton);
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _finished;
  }

  private final BaseWizard _wizard;
  private boolean _finished;
}
