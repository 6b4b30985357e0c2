// Stand-in for the host IDE's substitution group of an element definition: a plain holder.
package oracle.bali.xml.grammar;

public class SubstitutionGroup
{
  public SubstitutionGroup()
  {
  }
}
