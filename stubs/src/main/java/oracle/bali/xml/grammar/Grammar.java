// Stand-in for the host IDE's grammar of one namespace: element definitions by local name.
package oracle.bali.xml.grammar;

public interface Grammar
{
  ElementDef getElementDefByName(String name);
}
