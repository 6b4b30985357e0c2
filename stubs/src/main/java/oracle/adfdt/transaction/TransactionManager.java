// Stand-in for the host IDE's transaction manager: runs tasks that change a model, and reads under its lock.
package oracle.adfdt.transaction;

public interface TransactionManager
{
  void runTaskUnderTransaction(String name, Task task);

  Object fetchUnderReadLock(FetchingTask task);
}
