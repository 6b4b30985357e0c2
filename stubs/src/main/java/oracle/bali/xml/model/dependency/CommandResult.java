// Stand-in for the host IDE's command result: the severity of a reference update.
package oracle.bali.xml.model.dependency;

import oracle.javatools.status.Severity;

public class CommandResult
{
  public CommandResult(Severity result)
  {
    _result = result;
  }

  public Severity getResult()
  {
    return _result;
  }

  private final Severity _result;
}
