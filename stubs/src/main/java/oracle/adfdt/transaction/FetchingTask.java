// Stand-in for the host IDE's fetching task: a read that a transaction manager runs and whose result it returns.
package oracle.adfdt.transaction;

public interface FetchingTask
{
  Object run();
}
