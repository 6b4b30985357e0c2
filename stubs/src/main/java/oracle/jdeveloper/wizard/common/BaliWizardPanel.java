// Stand-in for the host IDE's wizard panel: reads from and validates into the wizard state.
package oracle.jdeveloper.wizard.common;

public interface BaliWizardPanel
{
  public void initializeFromState(BaliWizardState state);

  public boolean validateAndWriteToState(BaliWizardState state);
}
