/*
 * Adds editing of a page template's model parameters to the component-definition customizer.
 * _setupParamPanel finds the page definition for the edited document through the project's cpx
 * application, reads its parameters under a read lock, converts each CtrlParameter into a
 * PageLayoutModelParameterInfo and hands them to the shared _paramPanel. _hasModelParams and
 * _pageTemplateBindingContainer, set there, decide whether _finishParamPanel clears and rewrites
 * the parameters inside a transaction and whether the validator checks them. Setup therefore has
 * to run before finish and before getWizardValidator, which captures the flag when it builds the
 * validator.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.CtrlParameter;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.transaction.FetchingTask;
import oracle.adfdt.transaction.Task;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutModelParameterInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateCreateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;

public class PageTemplateDefCustomizer extends ComponentDefCustomizer
{
  public PageTemplateDefCustomizer()
  {
  }

  protected boolean getModelEnabled()
  {
    return true;
  }

  protected String getTitleText()
  {
    return PageTemplateWizard.
            getResource("TEMPLATE_CUSTOMIZER_TITLE");
  }


  protected void _setupParamPanel(Context ideContext)
  {
    super._setupParamPanel(ideContext);
    Project project = ideContext.getProject();
    URL documentUrl = ideContext.getNode().getURL();

    // Reset on each setup; it stays false when no cpx application or no page definition usage is
    // found, which leaves the stored binding container untouched.
    _hasModelParams = false;
    Application application = PageTemplateUtils.findCpxApplication(project);
    if (application != null)
    {
      //get the model parameters if we can
      PageDefinitionUsage pageDefUsage =
               PageTemplateUtils.getPageDefinitionUsageFromJspPath(application,
                                                                   PageTemplateUtils.
                                                                          normalizeRegionDefinitionUrl(project,
                                                                                                       documentUrl));
      if (pageDefUsage != null)
      {

        _hasModelParams = true;
        // Kept for _finishParamPanel, which writes the edited parameters back into this same page
        // definition.
        _pageTemplateBindingContainer = pageDefUsage.findOrCreatePageDefinition();
        Collection modelParams = null;
        // Final copy so the anonymous task can refer to it.
        final PageDefinition taskBC = _pageTemplateBindingContainer;
        FetchingTask getModelParamsTask = new FetchingTask()
        {
          public Object run()
          {
            return taskBC.getParameters();
          }
        };
        modelParams = (Collection)_pageTemplateBindingContainer.getTransactionManager().fetchUnderReadLock(getModelParamsTask);
        if (modelParams != null)
        {
          // let's convert in PageLayoutModelParameterInfo items here ...
          ArrayList convertedModelParams = new ArrayList();
          Iterator modelParamItor = modelParams.iterator();
          // turn into PageLayoutModelParameterInfos
          while (modelParamItor.hasNext()) 
          {
            // Each parameter is cast to CtrlParameter; its id, expression, read-only flag and
            // option flag are copied into the panel's item type.
            CtrlParameter modelParam = (CtrlParameter)modelParamItor.next();
            convertedModelParams.add(new PageLayoutModelParameterInfo(modelParam.getId(),
                                                               modelParam.getExpression(),
                                                               modelParam.isReadOnly(),
                                                               modelParam.getOptionFlag()));
          }
          // only install them if we got any
          if (!convertedModelParams.isEmpty())
          {
            // With no parameters the panel keeps whatever model parameters it already held.
            _paramPanel.setModelParameters(convertedModelParams);
          }
        }
      }
    }
    // Runs on every path, so the panel's model-parameter controls are disabled whenever no page
    // definition was found.
    _paramPanel.updateModelParametersEnabledStatus(_hasModelParams);
  }

  protected void _finishParamPanel(XmlContext xmlContext) throws PropertyVetoException
  {
    super._finishParamPanel(xmlContext);
    if (_hasModelParams)
    {
      // Can throw PropertyVetoException for invalid entries, which leaves this method without
      // touching the page definition; null also skips the write.
      final Collection newModelParams = _paramPanel.getModelParameters();
      if (newModelParams != null)
      {
        // remove old param defs and replace with current ...
        final PageDefinition taskBc = _pageTemplateBindingContainer;
        Task setParamsTask = new Task()
        {
          public void run()
          {
            // Clearing first means parameters deleted in the panel disappear from the page
            // definition; the rest are re-added in the panel's order.
            taskBc.clearParameters();
            Iterator modelParamItor = newModelParams.iterator();
            while (modelParamItor.hasNext())
            {
              PageLayoutModelParameterInfo param = (PageLayoutModelParameterInfo)modelParamItor.next();
              PageTemplateCreateUtils.setModelParameter(taskBc,
                                                        param.getId(),
                                                        param.getExpression(),
                                                        param.isReadOnly(),
                                                        param.getOptionFlag());
            }
          }
        };
        // All clearing and re-adding runs as the single task of one transaction named "add
        // params".
        _pageTemplateBindingContainer.getTransactionManager().runTaskUnderTransaction("add params", setParamsTask);

      }
    }
  }

  protected WizardValidateListener getWizardValidator()
  {
    // The flag is read now, so a validator created before _setupParamPanel would never check model
    // parameters.
    return new PageTemplateConfigWizardValidator(_hasModelParams);
  }

  protected class PageTemplateConfigWizardValidator
          extends ComponentConfigWizardValidator
  {
    public PageTemplateConfigWizardValidator(boolean checkModel)
    {
      super();
      _checkModel = checkModel;
    }

    public void wizardValidatePage(WizardEvent event)
    {
      super.wizardValidatePage(event);
      if (_paramPanel != null)
      {
        try
        {
          if (_checkModel)
          {
            // The result is discarded; the call is made only so that invalid parameter entries
            // raise PropertyVetoException here.
            _paramPanel.getModelParameters();
          }
        }
        catch (PropertyVetoException pve)
        {
          // Shows the error, then cancels the event so the wizard stays on this page.
          MessageDialog.error(PageTemplateDefCustomizer.this._paramPanel,
                              pve.getMessage(),
                              PageTemplateWizard.
                                      getResource("ARTIFACTS_PANEL_INVALID_MSG_TITLE"),
                              null);
          event.cancel();
          return;
        }
      }

    }

    private final boolean _checkModel;
  }


  /**
   * True only after setup found a page definition usage; gates both writing back and validating
   * model parameters.
   */
  private boolean _hasModelParams =
    false;
  private PageDefinition _pageTemplateBindingContainer =  null;
}
