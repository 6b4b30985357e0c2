// Stand-in for the host IDE's Build > Audit: runs the registered audit providers over files.
package host;

import java.io.PrintStream;

import oracle.ide.model.Project;

class AuditCommand
{
  static int run(Project project, String[] args, PrintStream out)
  {
    return Launcher.fail(out, "not available yet");
  }
}
