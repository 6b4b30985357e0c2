/*
 * Registers PageLayoutAnalyzer as the single analyzer class this audit provider gives to the audit
 * framework.
 */
package oracle.adfdtinternal.view.rich.pagelayout.audit;

import oracle.jdeveloper.audit.AuditProvider;

public class PageLayoutAuditProvider extends AuditProvider
{
  public PageLayoutAuditProvider()
  {
    super();
  }

  @Override
  public Class[] getAnalyzers()
  {
      return new Class[]
      {
      PageLayoutAnalyzer.class
      };
  }
}
