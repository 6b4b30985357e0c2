// Stand-in for the host IDE's wizard page validator: asked when the user leaves a page with Finish.
package oracle.bali.ewt.wizard;

import java.util.EventListener;

public interface WizardValidateListener extends EventListener
{
  public void wizardValidatePage(WizardEvent event);
}
