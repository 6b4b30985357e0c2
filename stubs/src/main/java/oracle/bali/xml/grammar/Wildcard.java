// Stand-in for the host IDE's grammar wildcard: a type only.
package oracle.bali.xml.grammar;

public interface Wildcard
{
}
