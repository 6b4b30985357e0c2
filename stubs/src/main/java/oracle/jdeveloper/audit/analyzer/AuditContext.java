// Stand-in for the host IDE's audit context: the document being audited and the violations reported on it.
package oracle.jdeveloper.audit.analyzer;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.audit.model.ModelAdapter;

public class AuditContext
{
  private final Context _ideContext;
  private final ModelAdapter _model;
  private final List<ViolationReport> _reports = new ArrayList<ViolationReport>();
  private Object _construct;

  public AuditContext(Context ideContext)
  {
    _ideContext = ideContext;
    _model = new ModelAdapter(ideContext);
  }

  public ModelAdapter getModel()
  {
    return _model;
  }

  public Context getIdeContext()
  {
    return _ideContext;
  }

  public Project getProject()
  {
    return _ideContext.getProject();
  }

  public void setConstruct(Object construct)
  {
    _construct = construct;
  }

  public ViolationReport report(Rule rule)
  {
    return report(rule, _construct);
  }

  public ViolationReport report(Rule rule, Object construct)
  {
    ViolationReport report = new ViolationReport(rule, construct);
    _reports.add(report);
    return report;
  }

  public List<ViolationReport> getReports()
  {
    return _reports;
  }
}
