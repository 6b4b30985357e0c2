// Stand-in for the host IDE's audit provider: names the analyzer classes an audit runs.
package oracle.jdeveloper.audit;

public abstract class AuditProvider
{
  public AuditProvider()
  {
  }

  public abstract Class[] getAnalyzers();
}
