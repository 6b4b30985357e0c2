// Stand-in for the host IDE's named transaction task: runs performTask in a transaction of the model's DOM.
package oracle.bali.xml.model.task;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;

public abstract class FixedNameTransactionTask
{
  public FixedNameTransactionTask(String name)
  {
    _name = name;
  }

  protected abstract void performTask(AbstractModel model) throws XmlCommitException;

  /**
   * Runs the task in a transaction (nested in an open one). True when it completed and was
   * committed; false when it threw, and its changes were rolled back.
   */
  public boolean run(AbstractModel model)
  {
    boolean completed = false;
    model.beginTransaction();
    try
    {
      performTask(model);
      completed = true;
    }
    catch (XmlCommitException | RuntimeException e)
    {
      _LOGGER.log(Level.WARNING, "Transaction \"" + _name + "\" failed", e);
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

  private final String _name;

  private static final Logger _LOGGER = Logger.getLogger(FixedNameTransactionTask.class.getName());
}
