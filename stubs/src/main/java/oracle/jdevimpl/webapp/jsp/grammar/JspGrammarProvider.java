// Stand-in for the host IDE's JSP grammar provider of a project: wraps the base provider of the tag library grammars.
package oracle.jdevimpl.webapp.jsp.grammar;

import java.util.Map;

import oracle.bali.xml.grammar.GrammarProvider;

public class JspGrammarProvider extends GrammarProvider
{
  public JspGrammarProvider(GrammarProvider base)
  {
    _base = base;
  }

  public GrammarProvider getBase()
  {
    return _base;
  }

  public Map getGrammarMap()
  {
    return _base.getGrammarMap();
  }

  private final GrammarProvider _base;
}
