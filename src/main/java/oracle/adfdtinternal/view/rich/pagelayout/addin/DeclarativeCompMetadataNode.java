/*
 * Gives declarative component metadata files an editing grammar that layers a bundled XML schema
 * over the inherited grammar. It also appends a bundled dependency file to the URLs used for
 * indexing.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

/**
 * Source node for editing Declarative Component metadata files.
 */
public class DeclarativeCompMetadataNode extends XMLSourceNode
{
  @Override
  public GrammarProvider createGrammarProvider(JDevXmlContext context)
  {
    GrammarProvider superGP = super.createGrammarProvider(context);

    // Wrapping the inherited provider keeps its grammars, and the schema is added on top of them.
    SchemaGrammarProvider sgp = new SchemaGrammarProvider(superGP);
    try
    {
      sgp.addSchema(ClassLoaderUtils.getResource("oracle/adfdtinternal/view/rich/pagelayout/grammar/declarativecomp-metadata.xsd"));
    }
    catch (GrammarException e)
    {
      // A schema that fails to load is only logged, and the wrapper is still returned, so editing
      // goes on without the schema's grammar.
      _LOGGER.log(Level.WARNING, "Exception loading schema", e);
    }
    return sgp;
  }
  
  @Override
  public List<URL> getIndexingMetadataURLS()
  {
    List<URL> urls = new ArrayList<URL>();
    // The inherited URLs come first, and the bundled file is appended after them only if the class
    // path resolves it.
    urls.addAll(super.getIndexingMetadataURLS());
    URL url = ClassLoaderUtils.getResource("oracle/adfdtinternal/view/rich/pagelayout/dependency/declarativecomp-metadata.xml");
    if (url!= null)
      urls.add(url);
    return urls;
  }

  private static final Logger _LOGGER =
    Logger.getLogger(DeclarativeCompMetadataNode.class.getName());
}
