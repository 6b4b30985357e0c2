// Stand-in for the host IDE's Build > Audit: runs the registered audit providers over files.
package host;

import java.io.File;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.ViolationReport;

/**
 * audit [--fix] <file>...: the files (relative to the project folder) are audited in one run; each
 * violation prints as "rule severity file element: message". --fix applies the rules' fixes, saves
 * the fixed files and prints the other files that the fixes created or updated (page definitions).
 */
class AuditCommand
{
  static int run(Project project, String[] args, PrintStream out)
    throws Exception
  {
    boolean fix = args.length > 0 && "--fix".equals(args[0]);
    int first = fix ? 1 : 0;
    if (args.length == first)
      return Launcher.fail(out, "usage: audit [--fix] <file>...");
    File folder = URLFileSystem.toFile(project.getURL()).getCanonicalFile();
    List<Context> documents = new ArrayList<Context>();
    List<String> names = new ArrayList<String>();
    List<String> paths = new ArrayList<String>();
    for (int i = first; i < args.length; i++)
    {
      File file = Launcher.file(project, args[i]);
      if (!file.isFile())
        return Launcher.fail(out, "no such file: " + args[i]);
      String path = Launcher.relative(folder, file);
      if (paths.contains(path))
        continue;
      Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.getPath()));
      if (!(node instanceof XMLSourceNode))
        return Launcher.fail(out, "not an XML document: " + args[i]);
      Context context = Context.newIdeContext(node);
      context.setProject(project);
      if (XMLSourceNode.getXmlContext(context).getModel().getDocument().getDocumentElement() == null)
        return Launcher.fail(out, "not well-formed XML: " + args[i]);
      documents.add(context);
      names.add(args[i]);
      paths.add(path);
    }
    Map<String, Long> before = fix ? Launcher.snapshot(folder) : null;

    AuditManager manager = AuditManager.getAuditManager();
    List<AuditContext> audited = manager.audit(documents);
    int violations = 0;
    int fixed = 0;
    for (int i = 0; i < audited.size(); i++)
    {
      String file = names.get(i);
      AuditContext context = audited.get(i);
      for (ViolationReport report : context.getReports())
      {
        Rule rule = report.getRule();
        String message = rule.getLocalizer().translate("rule." + rule.getId() + ".message");
        out.println(rule.getId() + " " + rule.getSeverity() + " " + file + " " +
                    ((org.w3c.dom.Node)report.getConstruct()).getNodeName() + ": " +
                    MessageFormat.format(message, report.getParameters().toArray()));
        violations++;
      }
      if (fix)
      {
        List<ViolationReport> reports = manager.fix(context);
        for (ViolationReport report : reports)
          out.println("fixed " + report.getRule().getId() + " " + file);
        if (!reports.isEmpty())
          ((XMLSourceNode)context.getModel().getNode()).save();
        fixed += reports.size();
      }
    }
    if (fix)
      Launcher.printChanges(folder, before, paths, out);
    out.println(documents.size() + " file(s) audited, " + violations + " violation(s)" +
                (fix ? ", " + fixed + " fixed" : ""));
    return 0;
  }
}
