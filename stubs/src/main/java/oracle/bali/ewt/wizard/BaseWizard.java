// Stand-in for the host IDE's wizard: the ordered list of its pages.
package oracle.bali.ewt.wizard;

import java.util.ArrayList;
import java.util.List;

public class BaseWizard
{
  public void addPage(WizardPage page)
  {
    _pages.add(page);
  }

  public List<WizardPage> getPages()
  {
    return _pages;
  }

  private final List<WizardPage> _pages = new ArrayList<WizardPage>();
}
