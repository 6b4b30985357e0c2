// Stand-in for the host IDE's base class of element definitions: subclasses answer every question.
package oracle.bali.xml.grammar.common;

import oracle.bali.xml.grammar.ElementDef;

public abstract class AbstractElementDef implements ElementDef
{
}
