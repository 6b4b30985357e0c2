// Stand-in for the host IDE's element definition variant chosen by one fixed attribute value.
package oracle.bali.xml.grammar;

public interface FixedAttributeElementDef extends ElementDef
{
  AttributeDef getFixedAttribute();
}
