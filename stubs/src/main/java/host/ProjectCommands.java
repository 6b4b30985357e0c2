// Stand-in for the host IDE's Make, library deployment, rename, palette drop and the design-time class path.
package host;

import java.io.PrintStream;

import oracle.ide.model.Project;

class ProjectCommands
{
  static int run(Project project, String command, String[] args, PrintStream out)
  {
    return Launcher.fail(out, "not available yet");
  }
}
