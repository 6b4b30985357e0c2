// Stand-in for the host IDE's unnamed transaction task: runs performTask in a transaction that the task may cancel.
package oracle.bali.xml.model.task;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

public abstract class NoNameTransactionTask
{
  protected abstract void performTask(AbstractModel model) throws XmlCommitException;

  /**
   * Marks the running task cancelled: its changes are rolled back when performTask returns.
   */
  protected void cancelTask()
  {
    _cancelled = true;
  }

  /**
   * Runs the task in a transaction (nested in an open one). True when it completed and was
   * committed; false when it threw or was cancelled, and its changes were rolled back.
   */
  public boolean run(AbstractModel model)
  {
    boolean completed = false;
    _cancelled = false;
    model.beginTransaction();
    try
    {
      performTask(model);
      completed = !_cancelled;
    }
    catch (XmlCommitException | RuntimeException e)
    {
      _LOGGER.log(Level.WARNING, "Transaction failed", e);
    }
    finally
    {
      if (completed)
        model.commitTransaction();
      else
        model.rollbackTransaction();
    }
    return completed;
  }

  private boolean _cancelled;

  private static final Logger _LOGGER = Logger.getLogger(NoNameTransactionTask.class.getName());
}
