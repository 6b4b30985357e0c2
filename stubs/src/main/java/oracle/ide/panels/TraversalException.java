// Stand-in for the host IDE's page validation error: its message dialog prints the message to System.err.
package oracle.ide.panels;

import java.awt.Component;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  public void showMessageDialog(Component parent)
  {
    System.err.println(getMessage());
  }
}
