package host;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.FutureTask;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import javax.swing.JDialog;

import oracle.ide.Ide;
import oracle.ide.model.Project;

/**
 * Copies the sample project of src/test/resources into a folder, with the sample library jarred
 * into its lib/, and runs the launcher on it, on this thread or on another one while the test
 * drives the command's dialogs.
 */
public class SampleProject
{
  public static File copy(File target)
    throws IOException
  {
    copyTree(Paths.get("src/test/resources/sample"), target.toPath());
    File lib = new File(target, "lib");
    lib.mkdirs();
    Path libSource = Paths.get("src/test/resources/samplelib");
    try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(lib, "widgets.jar")));
         Stream<Path> files = Files.walk(libSource))
    {
      for (Path file : (Iterable<Path>)files.filter(Files::isRegularFile)::iterator)
      {
        jar.putNextEntry(new JarEntry(libSource.relativize(file).toString().replace('\\', '/')));
        jar.write(Files.readAllBytes(file));
        jar.closeEntry();
      }
    }
    return target;
  }

  /**
   * Copies the sample project into the folder and opens it through the launcher's list command;
   * returns the opened project.
   */
  public static Project open(File target)
    throws IOException
  {
    run(copy(target), 0, "list");
    return Ide.getActiveProject();
  }

  /**
   * Runs the launcher on the project with the command and its arguments; returns what it printed
   * after the exit code.
   */
  public static String run(File project, int expectedExitCode, String... command)
    throws IOException
  {
    String[] args = new String[command.length + 1];
    args[0] = project.getPath();
    System.arraycopy(command, 0, args, 1, command.length);
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    int exitCode = Launcher.run(args, new PrintStream(buf, true, "UTF-8"));
    String out = buf.toString("UTF-8");
    if (exitCode != expectedExitCode)
      throw new AssertionError("exit code " + exitCode + ", output:\n" + out);
    return out;
  }

  /**
   * Runs the launcher as run does, on a new thread: the command's modal dialogs leave this one
   * free to fill them in.
   */
  public static FutureTask<String> start(final File project, final int expectedExitCode, final String... command)
  {
    FutureTask<String> task = new FutureTask<String>(() -> run(project, expectedExitCode, command));
    new Thread(task).start();
    return task;
  }

  /**
   * Waits until a dialog with the title shows and returns it.
   */
  public static JDialog waitForDialog(String title)
    throws InterruptedException
  {
    while (true)
    {
      for (Window window : Window.getWindows())
      {
        if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog)window).getTitle()))
          return (JDialog)window;
      }
      Thread.sleep(50);
    }
  }

  /**
   * The text of the file at the path under the folder.
   */
  public static String read(File folder, String path)
    throws IOException
  {
    return new String(Files.readAllBytes(new File(folder, path).toPath()), StandardCharsets.UTF_8);
  }

  /**
   * Copies the folder from into the folder to.
   */
  public static void copyTree(Path from, Path to)
    throws IOException
  {
    try (Stream<Path> files = Files.walk(from))
    {
      for (Path file : (Iterable<Path>)files::iterator)
      {
        Path dest = to.resolve(from.relativize(file).toString());
        if (Files.isDirectory(file))
          Files.createDirectories(dest);
        else
          Files.copy(file, dest, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
