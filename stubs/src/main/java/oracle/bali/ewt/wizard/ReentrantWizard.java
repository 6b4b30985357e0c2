// Stand-in for the host IDE's re-enterable wizard: a plain wizard of pages.
package oracle.bali.ewt.wizard;

public class ReentrantWizard extends BaseWizard
{
  public ReentrantWizard()
  {
  }
}
