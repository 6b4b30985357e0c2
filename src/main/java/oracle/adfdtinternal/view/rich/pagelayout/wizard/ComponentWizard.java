/*
 * Drives the wizard that creates a declarative component: it builds a ComponentWizardModel and a
 * ComponentPanel, and on finish runs the model's FinishTask list behind a non-cancelable progress
 * window before committing the model. finish starts the ProgressBar, whose runnable calls
 * invokeFinishTasks and then createFile, even after a failure. createFile queues the commit on the
 * event thread and then dismisses the bar. These steps share _progressBar and _completionStatus:
 * updateProgressMessage does nothing once the bar is cleared, and it shows a percentage only after
 * the first visible task raises the status above -1.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard;

import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.adfdtinternal.view.rich.pagelayout.wizard.gui.ComponentPanel;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.ComponentWizardModel;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.resource.BundleHelper;
import oracle.jdeveloper.webapp.facelets.FaceletsConfigurationManager;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.webapp.WebappArb;

public class ComponentWizard
  extends BaliWizard
{
  /**
   * Class encapsulating a task which should be invoked from the completion
   * of a single step.
   */
  public static final class FinishTask
  {
    /**
     * A task whose progress text is null or empty still runs but is neither counted nor shown in
     * the progress window; stepText is the indented sub-status shown beside progressText.
     */
    public FinishTask(String progressText, String stepText, Runnable task)
    {
      _progressText = progressText;
      _stepText = stepText;
      _task = task;
    }

    public String getProgressText()
    {
      return _progressText;
    }

    public String getStepText()
    {
      return _stepText;
    }

    public Runnable getTask()
    {
      return _task;
    }

    private final String   _progressText;
    private final String   _stepText;
    private final Runnable _task;
  }

  /** Construct a ComponentWizard */
  public ComponentWizard()
  {
    super();
      wizName = getTitle();
  }

  @Override
  public boolean invoke(final Context context)
  {
     //check if we are in facelets mode
    if (!FaceletsConfigurationManager.getFaceletsConfigurationManager().creatingJSFCheckForFaceletsCheck(context))
    {
       // Reached only when the facelets check returns false; a true result skips the wizard, and
       // invoke returns false.
       return super.invoke(context);
    }
    return false;
  }



  /**
   * Builds the wizard model.
   */
  @Override
  protected BaliWizardState buildState(Context context)
  {
    return new ComponentWizardModel(context);
  }

  /**
   * Construct the wizard panel.
   */
  @Override
  protected BaliWizardPanel buildPanel(Context context,
                                       BaliWizardState state)
  {
    BaliWizardPanel panel = new ComponentPanel(context);
      // Ties the panel to its context-help topic.
      HelpUtils.setHelpID((JComponent) panel,
                          "f1_createjsfjspdeclcomponent_html");
      
    return panel;
  }

  /**
   * Helper method to easily get a resource string from the appropriate
   * properties file.
   * @param key the key to retrieve from the properties file
   */
  public static String getResource(String key)
  {
    // A new BundleHelper is built on every call, using the locale resolved from the IDE main
    // window.
    BundleHelper helper =
      new BundleHelper(ResourceBundle.getBundle("oracle.adfdtinternal.view.rich.pagelayout.resource.PageLayoutBundle",
                                                LocaleUtils.getDefaultableLocale(Ide.getMainWindow())));
    return helper.getString(key);
  }

  public static String getResource(String key, String part)
  {
    String resource = getResource(key);

    // A missing resource is returned as null without formatting; otherwise the parts fill the
    // message's placeholders through FastMessageFormat.
    if (resource == null)
    {
      return null;
    }
    else
    {
      return FastMessageFormat.formatMessage(resource, part);
    }
  }

  public static String getResource(String key, String part1, String part2)
  {
    String resource = getResource(key);

    if (resource == null)
    {
      return null;
    }
    else
    {
      return FastMessageFormat.formatMessage(resource, part1, part2);
    }
  }

  /**
   * Updates the progress window with a new progress message.
   * @param progressText the non-indented text
   * @param stepText the indented text, typically for displaying sub status
   */
  protected void updateProgressMessage(String progressText, 
    String stepText)
  {
    if (_progressBar != null)
    {
      // -1 means no visible task has run yet, so only text is shown; after that the accumulated
      // percentage is passed too.
      if (_completionStatus == -1)
      {
        _progressBar.updateProgress(progressText, stepText);
      }
      else
      {
        _progressBar.updateProgress(_completionStatus, progressText, 
          stepText);
      }

      // Force the UI to repaint
      _progressBar.sleepForUIToRepaint();
    }
  }

  protected void finish()
  {
    // Captured on the calling thread before the progress runnable runs, and passed on as the wait
    // flag for every finish task.
    final boolean onEventThread = SwingUtilities.isEventDispatchThread();
    
    // create the progress bar
    _progressBar = new ProgressBar(Ide.getMainWindow(),
                                   getFinishingProgressTitle(),
                                   new Runnable()
                                   {
                                     public void run()
                                     {
                                      try
                                      {
                                        invokeFinishTasks(onEventThread);
                                      }
                                      finally
                                      {
                                        // Runs even if a task throws, so the model is still
                                        // committed and the progress bar still dismissed.
                                        createFile();
                                      }
                                     }
                                   }, false);
    _progressBar.setCancelable(false);
    _progressBar.start(getInitialProgressText(),
                       getInitialStepText());
  }

  /**
   * Commits the wizard state on the event thread and then dismisses
   * the progress bar.
   */
  protected void createFile()
  {
    try
    {
      updateProgressMessage(WebappArb.getString(84),
                            " ");
    }
    finally
    {
      // The commit goes to the event thread, and dismissal sits in a finally so the bar closes
      // even if the commit throws.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          try
          {
            state.commitWizardState();
          }
          finally
          {
            dismissProgressBar();
          }
        }
      });
    }
  }

  private void dismissProgressBar()
  {
    if (_progressBar != null)
    {
      final ProgressBar progressBar = _progressBar;
      // Clearing the field before the deferred done call makes any later updateProgressMessage do
      // nothing.
      _progressBar = null;
      IdeUtil.invokeAfterRepaint(new Runnable()
      {
        public void run()
        {
          progressBar.setDoneStatus();
        }
      });
    }
  }
  
  private void invokeFinishTasks(final boolean wait)
  {    
    ComponentWizardModel model = ((ComponentWizardModel)state);
    List                 tasks = model.getFinishTasks();
    int                  totalTasks = 0;
    
    // Calculate the number of update progress events we will trigger
    Iterator tasksIter = tasks.iterator();
    
    while (tasksIter.hasNext())
    {
      FinishTask task = (FinishTask)tasksIter.next();
      
      if (ModelUtil.hasLength(task.getProgressText()))
      {
        totalTasks++;
      }
    }
    
    // Each visible task gets an equal integer share: for example, three visible tasks give a step
    // of 33, and since the status starts at -1 the bar shows 32, 65 and 98.
    int stepSize = 100 / totalTasks;
    
    tasksIter = tasks.iterator();

    while (tasksIter.hasNext())
    {
      FinishTask task = (FinishTask)tasksIter.next();

      // Only record progress for visible tasks
      if (ModelUtil.hasLength(task.getProgressText()))
      {
        _completionStatus += stepSize;
        updateProgressMessage(task.getProgressText(), task.getStepText());
      }

      // Every task runs in list order, including those with no progress text.
      invokeOnEventThread(task.getTask(), wait);
    }
  }
  
  private static void invokeOnEventThread(Runnable task, boolean wait)
  {
    // If we're on the event thread, run it immediately, even if the
    // client requested that the event be deferred to the event thread
    if (SwingUtilities.isEventDispatchThread())
    {
      // Running inline also avoids SwingUtilities.invokeAndWait, which cannot be called from the
      // event thread.
      task.run();
    }
    else if (wait)
    {
      try
      {
        // Blocks until the task has run; an exception is printed, and the remaining tasks still
        // run.
        SwingUtilities.invokeAndWait(task);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      // Without wait, the task is handed to IdeUtil.invokeAfterRepaint, and the loop moves on
      // without waiting for it.
      IdeUtil.invokeAfterRepaint(task);
    }
  }
 
  public String getShortLabel()
  {
    return getResource("COMPONENT_WIZ_SHORT_DESC");
  }

  public String getLongLabel()
  {
    return getResource("COMPONENT_WIZ_LONG_LABEL");
  }

  public Icon getIcon()
  {
    return OracleIcons.getIcon("declarativecomponent.png");
  }
  
  protected String getTitle()
  {
    return getResource("COMPONENT_WIZ_TITLE");
  }

  protected String getHeaderDescription()
  {
    return getResource("COMPONENT_WIZ_DESC");
  }
  
  protected String getFinishingProgressTitle()
  {
    return WebappArb.getString(82) + " " + getTitle();
  }
  
  protected String getInitialProgressText()
  {
    return WebappArb.getString(83);
  }
  
  protected String getInitialStepText()
  {
    return "";
  }
  
  private ProgressBar _progressBar;
  private int         _completionStatus = -1;
}
