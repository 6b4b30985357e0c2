// Stand-in for the host IDE's the New Gallery: runs a wizard that the manifest lists.
package host;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.wizard.common.BaliWizard;

import org.w3c.dom.Element;

class NewCommand
{
  /**
   * Creates the gallery wizard named args[0] from its manifest class, invokes it on the event thread
   * as the New Gallery does, lets its deferred commit run and prints each file created or updated.
   */
  static int run(Project project, String[] args, PrintStream out)
    throws Exception
  {
    if (args.length != 1)
      return Launcher.fail(out, "usage: new <wizard>");
    String className = null;
    for (Element wizard : Launcher.children(Launcher.manifest(), "wizard"))
    {
      if (wizard.getParentNode().getNodeName().equals("gallery") &&
          wizard.getAttribute("name").equals(args[0]))
        className = wizard.getAttribute("class");
    }
    if (className == null)
      return Launcher.fail(out, "unknown wizard: " + args[0]);
    if (GraphicsEnvironment.isHeadless())
      return Launcher.fail(out, "the wizard needs a display (run under xvfb-run -a)");

    final BaliWizard wizard = (BaliWizard)Launcher.newInstance(className);
    final Context context = Context.newIdeContext(project);
    final Throwable[] error = new Throwable[1];
    File dir = URLFileSystem.toFile(project.getURL());
    Map<String, Long> before = Launcher.snapshot(dir);

    boolean finished = false;
    try
    {
      finished = Launcher.onEventThread(new Callable<Boolean>()
      {
        public Boolean call()
        {
          // The commit is deferred to the event queue; what it throws is caught here.
          Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
          {
            public void uncaughtException(Thread thread, Throwable e)
            {
              error[0] = e;
            }
          });
          return wizard.invoke(context);
        }
      });
    }
    catch (RuntimeException e)
    {
      error[0] = e;
    }
    // runs what finish() deferred, then clears the handler
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        Thread.currentThread().setUncaughtExceptionHandler(null);
      }
    });
    if (error[0] != null)
    {
      error[0].printStackTrace();
      return Launcher.fail(out, "failed: " + error[0]);
    }
    // a tag library added in the dialog is written at once, even if the wizard is cancelled
    boolean written = Launcher.printChanges(dir, before, Collections.<String>emptySet(), out);
    if (!finished)
      return Launcher.fail(out, written ? "cancelled" : "cancelled: nothing written");
    return 0;
  }
}
