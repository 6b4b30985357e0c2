// Stand-in for the host IDE's the New Gallery: runs a wizard that the manifest lists.
package host;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.Project;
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

    final BaliWizard wizard =
      (BaliWizard)Class.forName(className).getDeclaredConstructor().newInstance();
    final Context context = Context.newIdeContext(project);
    final boolean[] finished = new boolean[1];
    final Throwable[] error = new Throwable[1];
    File dir = new File(project.getURL().toURI());
    Map<String, Long> before = _snapshot(dir);

    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // The commit is deferred to the event queue; what it throws is caught here.
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
          public void uncaughtException(Thread thread, Throwable e)
          {
            error[0] = e;
          }
        });
        try
        {
          finished[0] = wizard.invoke(context);
        }
        catch (RuntimeException e)
        {
          error[0] = e;
        }
      }
    });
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
    boolean written = false;
    for (Map.Entry<String, Long> entry : _snapshot(dir).entrySet())
    {
      Long old = before.get(entry.getKey());
      if (old == null || !old.equals(entry.getValue()))
      {
        out.println((old == null ? "created " : "updated ") + entry.getKey());
        written = true;
      }
    }
    if (!finished[0])
      return Launcher.fail(out, written ? "cancelled" : "cancelled: nothing written");
    return 0;
  }

  /**
   * Relative path to checksum of every file under the folder.
   */
  private static Map<String, Long> _snapshot(File dir)
    throws IOException
  {
    Map<String, Long> files = new TreeMap<String, Long>();
    _snapshot(dir, "", files);
    return files;
  }

  private static void _snapshot(File dir, String prefix, Map<String, Long> files)
    throws IOException
  {
    File[] children = dir.listFiles();
    if (children == null)
      return;
    for (File child : children)
    {
      if (child.isDirectory())
        _snapshot(child, prefix + child.getName() + "/", files);
      else
      {
        CRC32 crc = new CRC32();
        crc.update(Files.readAllBytes(child.toPath()));
        files.put(prefix + child.getName(), crc.getValue());
      }
    }
  }
}
