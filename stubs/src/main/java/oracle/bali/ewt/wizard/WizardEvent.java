// Stand-in for the host IDE's wizard event: sent to page validators; cancelling it keeps the wizard open.
package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

public class WizardEvent extends EventObject implements Cancelable
{
  public WizardEvent(Object source)
  {
    super(source);
  }

  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private boolean _cancelled;
}
