// Stand-in for the host IDE's the new-page wizard, customizers, property inspector and creators that the add-in registers or the manifest lists.
package host;

import java.io.PrintStream;

import oracle.ide.model.Project;

class EditCommands
{
  static int run(Project project, String command, String[] args, PrintStream out)
  {
    return Launcher.fail(out, "not available yet");
  }
}
