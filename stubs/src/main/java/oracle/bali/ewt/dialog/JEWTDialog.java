// Stand-in for the host IDE's standard dialog: a modal Swing dialog with OK and Cancel; OK fires a vetoable "closed" event and a veto keeps it open.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog
{
  /**
   * The button mask is ignored in this stub, which always shows OK and Cancel, unlike the
   * library's dialog, where the mask chooses which standard buttons appear.
   */
  public JEWTDialog(Window owner, String title, int buttonMask)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    _okButton.setName("ok");
    _okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _ok();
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
    buttons.add(_okButton);
    buttons.add(cancelButton);
    _contentHolder.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(_contentHolder, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(_okButton);
    addWindowListener(new WindowAdapter()
    {
      public void windowOpened(WindowEvent e)
      {
        if (_initialFocus != null)
        {
          _initialFocus.requestFocusInWindow();
        }
      }
    });
  }

  public static boolean isDialogClosingEvent(PropertyChangeEvent event)
  {
    return "closed".equals(event.getPropertyName());
  }

  public void setContent(Component content)
  {
    _contentHolder.removeAll();
    _contentHolder.add(content, BorderLayout.CENTER);
  }

  public void setInitialFocus(Component component)
  {
    _initialFocus = component;
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    _okButton.setEnabled(enabled);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener)
  {
    _listeners.add(listener);
  }

  /**
   * Sized to its content each time it is shown.
   */
  @Override
  public void setVisible(boolean visible)
  {
    if (visible && !isShowing())
    {
      pack();
      setLocationRelativeTo(getOwner());
    }
    super.setVisible(visible);
  }

  private void _ok()
  {
    PropertyChangeEvent event =
      new PropertyChangeEvent(this, "closed", Boolean.FALSE, Boolean.TRUE);
    try
    {
      for (VetoableChangeListener listener :
           new ArrayList<VetoableChangeListener>(_listeners))
      {
        listener.vetoableChange(event);
      }
    }
    catch (PropertyVetoException e)
    {
      return;
    }
    setVisible(false);
  }

  private final JPanel _contentHolder = new JPanel(new BorderLayout());
  private final JButton _okButton = new JButton("OK");
  private final List<VetoableChangeListener> _listeners =
    new ArrayList<VetoableChangeListener>();
  private Component _initialFocus;
}
