// Stand-in for the host IDE's the source editor: what it shows at an element of a file.
package host;

import java.io.PrintStream;

import oracle.ide.model.Project;

class EditorCommand
{
  static int run(Project project, String[] args, PrintStream out)
  {
    return Launcher.fail(out, "not available yet");
  }
}
