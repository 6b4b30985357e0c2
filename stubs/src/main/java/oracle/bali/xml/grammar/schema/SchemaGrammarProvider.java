// Stand-in for the host IDE's XML Schema grammar provider: keeps the schema URLs added and answers with the parent's grammars.
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;

public class SchemaGrammarProvider extends GrammarProvider
{
  public SchemaGrammarProvider()
  {
    this(null);
  }

  public SchemaGrammarProvider(GrammarProvider parent)
  {
    _parent = parent;
  }

  public void addSchema(URL schemaURL) throws GrammarException
  {
    if (schemaURL == null)
      throw new GrammarException("No schema URL");
    _schemaURLs.add(schemaURL);
  }

  public List<URL> getSchemaURLs()
  {
    return _schemaURLs;
  }

  public Map getGrammarMap()
  {
    return (_parent == null) ? super.getGrammarMap() : _parent.getGrammarMap();
  }

  private final GrammarProvider _parent;
  private final List<URL> _schemaURLs = new ArrayList<URL>();
}
