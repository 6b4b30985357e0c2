// Stand-in for the host IDE's the New Gallery: runs a wizard that the manifest lists.
package host;

import java.io.PrintStream;

import oracle.ide.model.Project;

class NewCommand
{
  static int run(Project project, String[] args, PrintStream out)
  {
    return Launcher.fail(out, "not available yet");
  }
}
