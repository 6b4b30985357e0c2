// Stand-in for the host IDE's deployment exception: a checked failure of a deployment step.
package oracle.jdeveloper.deploy;

public class DeployException extends Exception
{
  public DeployException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
