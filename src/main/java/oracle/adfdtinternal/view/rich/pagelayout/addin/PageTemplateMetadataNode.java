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
 * XMLSourceNode used to support pagetemplate-metadata.xsd
 * for the pagetemplate.xml files
 * */
public class PageTemplateMetadataNode extends XMLSourceNode
{
  /**
   * Creates and returns a new grammar provider that adds the page template
   * metadata schema to the default grammar provider.
   * 
   * @param context the context for which to create a provider
   * @return a grammar provider
   */
  @Override
  public GrammarProvider createGrammarProvider(JDevXmlContext context)
  {
    // The default provider is wrapped, so the metadata schema is added on top of the default
    // grammar instead of replacing it.
    GrammarProvider superGP = super.createGrammarProvider(context);
    SchemaGrammarProvider sgp = new SchemaGrammarProvider(superGP);
    
    try
    {
      sgp.addSchema(
        ClassLoaderUtils.getResource("oracle/adfdtinternal/view/rich/pagelayout/grammar/pagetemplate-metadata.xsd"));
    }
    catch (GrammarException e)
    {
      // A schema that fails to load is only logged. The wrapper is still returned, and editing
      // goes on without the metadata grammar.
      _LOGGER.log(Level.WARNING, "Exception loading schema", e);
    }

    return sgp;
  }
  
  @Override
  public List<URL> getIndexingMetadataURLS()
  {
    // The superclass URLs are copied into a new list, so that list is never modified. A missing
    // metadata resource is skipped, so the result holds at least the superclass entries.
    List<URL> urls = new ArrayList<URL>();
    urls.addAll(super.getIndexingMetadataURLS());
    
    URL url = ClassLoaderUtils.getResource(
      "oracle/adfdtinternal/view/rich/pagelayout/dependency/pagetemplate-metadata.xml");
    
    if (url != null)
      urls.add(url);
    
    return urls;
  }

  private static final Logger _LOGGER = 
    Logger.getLogger(PageTemplateMetadataNode.class.getName());  
}
