// Stand-in for the host IDE's registry of JSP grammars per project: a provider whose base holds no tag library grammar.
package oracle.jdevimpl.webapp.jsp.grammar;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.ide.Context;

public class JspProjectGrammarRegistry
{
  private JspProjectGrammarRegistry()
  {
  }

  public static JspProjectGrammarRegistry getRegistry()
  {
    return _INSTANCE;
  }

  public JspGrammarProvider getGrammarProvider(Context context, Object document, String type)
  {
    return new JspGrammarProvider(new GrammarProvider());
  }

  private static final JspProjectGrammarRegistry _INSTANCE = new JspProjectGrammarRegistry();
}
