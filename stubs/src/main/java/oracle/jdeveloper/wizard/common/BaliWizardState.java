// Stand-in for the host IDE's wizard state: the model a wizard commits on Finish.
package oracle.jdeveloper.wizard.common;

public interface BaliWizardState
{
  public void commitWizardState();
}
