// Stand-in for the host IDE's grammar exception: thrown when a grammar or a value cannot be handled.
package oracle.bali.xml.grammar;

public class GrammarException extends Exception
{
  public GrammarException(String message)
  {
    super(message);
  }
}
