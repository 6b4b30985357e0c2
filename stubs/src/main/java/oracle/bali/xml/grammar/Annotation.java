// Stand-in for the host IDE's grammar annotation: a type only.
package oracle.bali.xml.grammar;

public interface Annotation
{
}
