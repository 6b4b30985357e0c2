// Stand-in for the host IDE's audit severity: the levels a rule reports at.
package oracle.jdeveloper.audit.analyzer;

public enum Severity
{
  ERROR,
  WARNING
}
