// Stand-in for the host IDE's transaction task: a unit of work run by a transaction manager.
package oracle.adfdt.transaction;

public interface Task
{
  void run();
}
