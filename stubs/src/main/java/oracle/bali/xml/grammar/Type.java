// Stand-in for the host IDE's grammar type: common supertype of simple and complex types.
package oracle.bali.xml.grammar;

public interface Type
{
}
