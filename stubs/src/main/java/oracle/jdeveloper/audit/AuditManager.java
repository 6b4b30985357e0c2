// Stand-in for the host IDE's audit manager: keeps the registered audit providers, runs their analyzers over documents and applies fixes.
package oracle.jdeveloper.audit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.ViolationReport;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformContext;

import org.w3c.dom.Node;

public class AuditManager
{
  private static final AuditManager _INSTANCE = new AuditManager();

  private final List<AuditProvider> _providers = new ArrayList<AuditProvider>();

  public static AuditManager getAuditManager()
  {
    return _INSTANCE;
  }

  public void register(AuditProvider provider)
  {
    _providers.add(provider);
  }

  /**
   * Audits the XML documents one after another with one instance of each registered analyzer: walks
   * each document depth-first, calling the analyzers' public enter/exit(AuditContext, construct).
   * Returns one audit context per document, holding its reports.
   */
  public List<AuditContext> audit(List<Context> documents)
    throws Exception
  {
    List<Analyzer> analyzers = new ArrayList<Analyzer>();
    for (AuditProvider provider : _providers)
    {
      for (Class cls : provider.getAnalyzers())
      {
        Analyzer analyzer = (Analyzer)cls.getDeclaredConstructor().newInstance();
        analyzer.getRules();
        analyzers.add(analyzer);
      }
    }
    List<AuditContext> ret = new ArrayList<AuditContext>();
    for (Context document : documents)
    {
      AuditContext context = new AuditContext(document);
      _visit(analyzers, context, XMLSourceNode.getXmlContext(document).getModel().getDocument());
      ret.add(context);
    }
    return ret;
  }

  /**
   * Applies the first transform of each reported rule that has one, through its public
   * apply(XmlTransformContext, construct), each in a transaction of the document's XML model; a
   * construct that an earlier fix took out of the document is skipped. Returns the reports fixed.
   */
  public List<ViolationReport> fix(AuditContext context)
    throws Exception
  {
    List<ViolationReport> ret = new ArrayList<ViolationReport>();
    for (ViolationReport report : context.getReports())
    {
      Transform[] transforms = report.getRule().getTransforms();
      if (transforms.length == 0 || !_inDocument((Node)report.getConstruct()))
        continue;
      XmlTransformContext transformContext = new XmlTransformContext(context.getIdeContext());
      XmlModel model = transformContext.getAdapter().getXmlModel();
      model.beginTransaction();
      boolean applied;
      try
      {
        applied = _call(transforms[0], "apply", transformContext, report.getConstruct());
      }
      catch (Exception e)
      {
        model.rollbackTransaction();
        throw e;
      }
      model.commitTransaction();
      if (applied)
        ret.add(report);
    }
    return ret;
  }

  private static boolean _inDocument(Node node)
  {
    while (node != null && node.getNodeType() != Node.DOCUMENT_NODE)
      node = node.getParentNode();
    return node != null;
  }

  private static void _visit(List<Analyzer> analyzers, AuditContext context, Node construct)
    throws Exception
  {
    for (Analyzer analyzer : analyzers)
      _call(analyzer, "enter", context, construct);
    for (Node child = construct.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
        _visit(analyzers, context, child);
    }
    for (Analyzer analyzer : analyzers)
      _call(analyzer, "exit", context, construct);
  }

  /**
   * Calls the target's public method of that name whose parameters take the context and the
   * construct, the one with the most specific construct type; false when there is none.
   */
  private static boolean _call(Object target, String name, Object context, Object construct)
    throws Exception
  {
    if (context instanceof AuditContext)
      ((AuditContext)context).setConstruct(construct);
    Method best = null;
    for (Method method : target.getClass().getMethods())
    {
      Class[] types = method.getParameterTypes();
      if (method.getName().equals(name) && types.length == 2 && types[0].isInstance(context) &&
          types[1].isInstance(construct) &&
          (best == null || best.getParameterTypes()[1].isAssignableFrom(types[1])))
        best = method;
    }
    if (best == null)
      return false;
    try
    {
      best.invoke(target, context, construct);
    }
    catch (InvocationTargetException e)
    {
      if (e.getCause() instanceof Exception)
        throw (Exception)e.getCause();
      throw (Error)e.getCause();
    }
    return true;
  }
}
