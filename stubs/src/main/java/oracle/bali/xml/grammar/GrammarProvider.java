// Stand-in for the host IDE's grammar provider: grammars by namespace from its grammar map (empty here).
package oracle.bali.xml.grammar;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GrammarProvider
{
  public GrammarProvider()
  {
  }

  public Map getGrammarMap()
  {
    return Collections.EMPTY_MAP;
  }

  public Grammar getGrammarForNamespace(String namespace)
  {
    return (Grammar)getGrammarMap().get(namespace);
  }

  protected void fireEvent(Set added, Set removed, Set changed)
  {
  }
}
