// Stand-in for the host IDE's progress dialog: start() runs the task at once on the calling thread; progress updates are ignored.
package oracle.ide.dialogs;

import java.awt.Frame;

public class ProgressBar
{
  public ProgressBar(Frame owner, String title, Runnable task, boolean indeterminate)
  {
    _task = task;
  }

  public void setCancelable(boolean cancelable)
  {
  }

  public void start(String progressText, String stepText)
  {
    if (_task != null)
      _task.run();
  }

  public void updateProgress(String progressText, String stepText)
  {
  }

  public void updateProgress(int percent, String progressText, String stepText)
  {
  }

  public void sleepForUIToRepaint()
  {
  }

  public void setDoneStatus()
  {
  }

  private final Runnable _task;
}
