/*
 * Wizard that creates a page template. buildState supplies a PageTemplateWizardModel built from
 * the IDE context, and buildPanel supplies the PageTemplatePanel the user works in. The remaining
 * overrides supply the title, labels, header description and icon, reading their text through the
 * inherited getResource lookup.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard;

import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.adfdtinternal.view.rich.pagelayout.wizard.gui.PageTemplatePanel;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.PageTemplateWizardModel;
import oracle.bali.ewt.help.HelpUtils;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * PageTemplateWizard is the main wizard for collaborating with the user to
 * configure a new region component.
 *
 */
public class PageTemplateWizard 
  extends ComponentWizard 
{

  
  @Override
  protected final BaliWizardState buildState(Context context)
  {
    // Creates a new model from the given context each time it is called.
    return new PageTemplateWizardModel(context);
  }

  
  /**
   * define, layout, and wire the GUI panel for this wizard
   */
  @Override
  protected BaliWizardPanel buildPanel(Context context,
                                       BaliWizardState state)
  {
    // The panel is built from the context alone; the state argument is not passed to it.
    BaliWizardPanel panel = new PageTemplatePanel(context);
    // Links the panel to its F1 help topic.
    HelpUtils.setHelpID((JComponent)panel, "f1_createjsfjsptemplate_html");
    return panel;
  }

  @Override
  protected String getTitle()
  {
    return getResource("REGION_WIZ_TITLE");
  }

  @Override
  public String getShortLabel()
  {
    return getResource("REGION_WIZ_SHORT_DESC");
  }

  @Override
  public String getLongLabel()
  {
    return getResource("REGION_WIZ_LONG_LABEL");
  }


  @Override
  public Icon getIcon()
  {
    return OracleIcons.getIcon("pagetemplate.png");
  }

  @Override
  protected String getHeaderDescription()
  {
    return getResource("REGION_WIZ_DESC");
  }
}
