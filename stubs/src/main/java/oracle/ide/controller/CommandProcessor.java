// Stand-in for the host IDE's command processor: flushing a node does nothing here (nodes write their own files).
package oracle.ide.controller;

import oracle.ide.model.Node;

public class CommandProcessor
{
  public static CommandProcessor getInstance()
  {
    return _INSTANCE;
  }

  public void flush(Node node)
  {
  }

  private static final CommandProcessor _INSTANCE = new CommandProcessor();
}
