// Stand-in for the host IDE's wizard page: a component with a title and its validators.
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class WizardPage
{
  public WizardPage(Component content, String title)
  {
    _content = content;
    _title = title;
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    _validateListeners.add(listener);
  }

  public Component getContent()
  {
    return _content;
  }

  public String getTitle()
  {
    return _title;
  }

  /**
   * Runs the validators in order; false when one of them cancelled the event.
   */
  public boolean validatePage()
  {
    WizardEvent event = new WizardEvent(this);
    for (WizardValidateListener listener : _validateListeners)
    {
      listener.wizardValidatePage(event);
      if (event.isCancelled())
      {
        return false;
      }
    }
    return true;
  }

  private final Component _content;
  private final String _title;
  private final List<WizardValidateListener> _validateListeners =
    new ArrayList<WizardValidateListener>();
}
