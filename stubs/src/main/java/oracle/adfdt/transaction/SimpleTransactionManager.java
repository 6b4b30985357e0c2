// Stand-in for the host IDE's plain transaction manager: runs each task directly.
package oracle.adfdt.transaction;

public class SimpleTransactionManager
  implements TransactionManager
{
  public void runTaskUnderTransaction(String name, Task task)
  {
    task.run();
  }

  public Object fetchUnderReadLock(FetchingTask task)
  {
    return task.run();
  }
}
