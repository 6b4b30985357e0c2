/*
 * Lets the XML editor open a one-page wizard dialog for editing the artifacts of a page template
 * component. isNodeCustomizable resolves the node to its page template component and stores it in
 * _component, so it must run before customizeNode, which reads that field. customizeNode runs
 * inside a NoNameTransactionTask on the XML model and builds an ArtifactsPanel. Subclasses prepare
 * and finish that panel through the protected hooks, and ComponentConfigWizardValidator checks the
 * page. _paramPanel is replaced on each customizeNode call and is shared with the validator and
 * subclasses.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import java.awt.Component;
import java.awt.Frame;
import java.beans.PropertyVetoException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.ComponentWizard;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.task.NoNameTransactionTask;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class implements the NodeCustomizer interface
 * allowing the page template component to be "customized".
 *
 */
public class ComponentDefCustomizer implements NodeCustomizer
{
    

    public ComponentDefCustomizer()
    {
        super();
    }


    public boolean customizeNode(XmlContext xmlContext,
                                 Node n, 
                                 XmlKey key)
    {
       final JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
       
       // The flag returned by run is passed straight back as the customizer's result.
       boolean didTxn = 
         new NoNameTransactionTask()
         {
           protected void performTask(AbstractModel model) 
             throws XmlCommitException 
           {
             ReentrantWizard wizard = new ReentrantWizard();

             // The TransactionManager is built on the same XML context the task runs against.
             TransactionManager transMgr = new JDevTransactionManager(jdevXmlContext);
             Context context = jdevXmlContext.createContext();
             // Built without the methods tab. The model parameter tab is shown only if
             // getModelEnabled returns true, and even then it is disabled. The panel is flagged as
             // being in a wizard.
             _paramPanel = 
                 new ArtifactsPanel(context, 
                                    transMgr, 
                                    _component, 
                                    false, 
                                    getModelEnabled(), 
                                    false,
                                    true);
             // Subclass hook that runs after the panel exists and before the page is shown.
             _setupParamPanel(context);
             WizardPage page = new WizardPage(_paramPanel, getTabText());
             // A null validator, which an override may return, leaves the page without validation.
             WizardValidateListener validator = getWizardValidator();
             if (validator != null)
             {
                 page.addWizardValidateListener(validator);
             }
             wizard.addPage(page);

             WizardDialog dialog = 
                 new WizardDialog(wizard, _getTopMostFrame(jdevXmlContext));
             dialog.setWizardTitle(getTitleText());
             // Blocks until the user closes the dialog; true means the user completed it.
             boolean hasCompleted = dialog.runDialog();

             if (hasCompleted)
             {
               try
               {                   
                 // Open cell edits are committed before the finish hook reads the tables.
                 _paramPanel.cancelCellEditing();
                 _finishParamPanel(jdevXmlContext);
               }
               catch (PropertyVetoException pve)
               {
                   // A veto at this point is only logged; the dialog still closes and the task is
                   // not cancelled.
                   _LOGGER.log(Level.SEVERE, "unexpected property veto exception",
                               pve);
               }
               finally
               {
                 // Disposed in finally so the dialog closes even if the finish hook throws.
                 dialog.dispose();
               }
             }
             else
             {
               dialog.dispose();
               // Dismissing the dialog cancels the transaction task instead of letting it
               // complete.
               cancelTask();
             }
           }
        }.run(xmlContext.getModel());
      return didTxn;
    }


    public boolean isNodeCustomizable(XmlContext context, 
                                      Node n, 
                                      XmlKey key)
    {
        // Returns false when PageTemplateUtils finds no page template component for the node;
        // otherwise it remembers the component for customizeNode.
        Element component = 
            PageTemplateUtils.getPageTemplateComponent(context.getModel(), n);
        if (component == null) return false;
        _component = component;
        return true;
    }


    /**
     * true means the model parameters panel is enabled
     */
    protected boolean getModelEnabled()
    {
       // An override returning true makes customizeNode show the model parameter tab, though still
       // disabled.
       return false;
    }

    protected String getTabText()
    {
        return ComponentWizard.getResource("TEMPLATE_CUSTOMIZER_TAB_TITLE");
    }

    protected String getTitleText()
    {
        return ComponentWizard.getResource("COMPONENT_CUSTOMIZER_TITLE");
    }

    /**
     * Empty hook, called with the panel's IDE context before the dialog opens.
     */
    protected void _setupParamPanel(Context ideContext)
    { }

    protected WizardValidateListener getWizardValidator()
    {
        return new ComponentConfigWizardValidator();
    }

    /**
     * Empty hook, called after the dialog completes and open edits are committed, with the XML
     * context the task runs on.
     */
    protected void _finishParamPanel(XmlContext xmlContext)
        throws PropertyVetoException
    { }

    /**
     * Parents the dialog to the frame that holds the editor's root UI component. When there is no
     * such frame, a new JFrame that is never shown is used as the owner.
     */
    private Frame _getTopMostFrame(JDevXmlContext context) 
    {
      Component c = context.getRootDocumentUIComponent();

      Frame f = null;
      if (c != null) 
      {
        f = WindowUtils.parentFrame(c);
        if (f != null) 
          return f;
      }
      return new JFrame();
    }

    protected class ComponentConfigWizardValidator 
      implements WizardValidateListener 
    {
      public ComponentConfigWizardValidator()
      { }

      /**
       * Calls getViewParameters only for its side effects: it commits the open edit and may throw
       * a PropertyVetoException for the view rows. On a veto, the message is shown in an error
       * dialog and the event is cancelled, so the page fails validation.
       */
      public void wizardValidatePage(WizardEvent event) 
  
      {
        if (_paramPanel != null) 
        {
          try 
          {
            _paramPanel.getViewParameters();
          } 
          catch (PropertyVetoException pve) 
          {
            MessageDialog.error(_paramPanel, pve.getMessage(), 
                                PageTemplateWizard.getResource("ARTIFACTS_PANEL_INVALID_MSG_TITLE"), 
                                null);
            event.cancel();
            return;
          }
        }
      }
     } 
  
  
    /**
     * Replaced by each customizeNode call; read by the validator and the hooks.
     */
    protected ArtifactsPanel _paramPanel;
    /**
     * Set by isNodeCustomizable and read by customizeNode.
     */
    protected Element _component;
    
    private final Logger _LOGGER = 
        Logger.getLogger(ComponentDefCustomizer.class.getName());
}
