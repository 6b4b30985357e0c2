// Stand-in for the host IDE's grammar resolver of an XML context: keeps its grammar providers and extensions.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarExtension;

public class GrammarResolver
{
  public void addGrammarProvider(GrammarProvider provider)
  {
    _providers.add(provider);
  }

  public List<GrammarProvider> getGrammarProviders()
  {
    return _providers;
  }

  public void addGrammarExtension(GrammarExtension extension)
  {
    _extensions.add(extension);
  }

  public List<GrammarExtension> getGrammarExtensions()
  {
    return _extensions;
  }

  private final List<GrammarProvider> _providers = new ArrayList<GrammarProvider>();
  private final List<GrammarExtension> _extensions = new ArrayList<GrammarExtension>();
}
