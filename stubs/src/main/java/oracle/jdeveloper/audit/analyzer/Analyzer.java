// Stand-in for the host IDE's audit analyzer: gives its rules; its public enter/exit methods are the visitors.
package oracle.jdeveloper.audit.analyzer;

public abstract class Analyzer
{
  public abstract Rule[] getRules();
}
