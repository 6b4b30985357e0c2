// Stand-in for the host IDE's metadata evaluator of a document: asks its providers in order, the first answer wins.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class MetadataEvaluator
{
  public MetadataEvaluator(List<MetadataProvider> providers)
  {
    _providers = new ArrayList<MetadataProvider>(providers);
  }

  public Object getMetadataItem(Object key, Object itemKey, Node context)
  {
    for (MetadataProvider provider : _providers)
    {
      Object item = provider.getMetadataItem(key, itemKey);
      if (item != null)
        return item;
    }
    return null;
  }

  private final List<MetadataProvider> _providers;
}
