// Stand-in for the host IDE's registry of JSP context extensions: keeps the metadata and grammar provider sources in lists.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;

/**
 * A single shared registry that appends each registered metadata or grammar provider source to its
 * own list and hands out those lists themselves.
 */
public class JspContextExtensionRegistry
{
  private JspContextExtensionRegistry()
  {
  }

  public static JspContextExtensionRegistry getRegistry()
  {
    return _INSTANCE;
  }

  public void registerMetadataProviderSource(MetadataProviderSource source)
  {
    _metadataProviderSources.add(source);
  }

  public void registerGrammarProviderSource(GrammarProviderSource source)
  {
    _grammarProviderSources.add(source);
  }

  /**
   * MetadataProviderSource objects, in registration order.
   */
  public List getMetadataProviderSources()
  {
    return _metadataProviderSources;
  }

  public List getGrammarProviderSources()
  {
    return _grammarProviderSources;
  }

  public abstract static class MetadataProviderSource
  {
    public abstract MetadataProvider getMetadataProvider(JDevXmlContext context);
  }

  public abstract static class GrammarProviderSource
  {
    public abstract GrammarProvider getGrammarProvider(JDevXmlContext context);
  }

  private final List _metadataProviderSources = new ArrayList();
  private final List _grammarProviderSources = new ArrayList();
  private static final JspContextExtensionRegistry _INSTANCE = new JspContextExtensionRegistry();
}
