// Stand-in for the host IDE's XML-context transaction manager: runs each task in a transaction of the context's model.
package oracle.adfdt.jdev.transaction;

import oracle.adfdt.transaction.FetchingTask;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.transaction.TransactionManager;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

public class JDevTransactionManager
  implements TransactionManager
{
  public JDevTransactionManager(JDevXmlContext context)
  {
    _context = context;
  }

  public void runTaskUnderTransaction(String name, final Task task)
  {
    new FixedNameTransactionTask(name)
    {
      protected void performTask(AbstractModel model) throws XmlCommitException
      {
        task.run();
      }
    }.run(_context.getModel());
  }

  public Object fetchUnderReadLock(FetchingTask task)
  {
    XmlModel model = _context.getModel();
    model.acquireReadLock();
    try
    {
      return task.run();
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  private final JDevXmlContext _context;
}
