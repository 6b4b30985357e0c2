// Stand-in for the host IDE's metadata resolver of an XML model: its metadata providers and display names.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;

public class XmlMetadataResolver
{
  public void addMetadataProvider(MetadataProvider provider)
  {
    _providers.add(provider);
  }

  public List<MetadataProvider> getMetadataProviders()
  {
    return _providers;
  }

  public MetadataEvaluator getMetadataEvaluator()
  {
    return new MetadataEvaluator(_providers);
  }

  /**
   * The local name of the key's attribute, or else of its element.
   */
  public String getShortDisplayName(XmlKey key)
  {
    QualifiedName name = key.getAttributeQName();
    if (name == null)
      name = key.getElementQName();
    return (name == null) ? null : name.getName();
  }

  private final List<MetadataProvider> _providers = new ArrayList<MetadataProvider>();
}
