// Stand-in for the host IDE's status severity: the outcome of a command.
package oracle.javatools.status;

public enum Severity
{
  OK
}
