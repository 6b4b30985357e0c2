// Stand-in for the host IDE's metadata provider layered over a base provider: the layer answers first, then the base (if any).
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.structured.StructuredMetadataBean;

public abstract class LayeredMetadataProvider implements MetadataProvider
{
  public LayeredMetadataProvider(MetadataProvider base)
  {
    _base = base;
  }

  protected abstract Map getLayerMetadata(Object key);

  protected abstract Object getLayerMetadataItem(Object key, Object itemKey);

  protected abstract Object getLayerFunction(String prefix, String name);

  protected abstract Collection getLayerPseudoXmlKeys(Object baseKey);

  public Map getMetadata(Object key)
  {
    Map map = new HashMap();
    if (_base != null)
    {
      Map baseMap = _base.getMetadata(key);
      if (baseMap != null)
        map.putAll(baseMap);
    }
    Map layerMap = getLayerMetadata(key);
    if (layerMap != null)
      map.putAll(layerMap);
    return map;
  }

  public Object getMetadataItem(Object key, Object itemKey)
  {
    Object item = getLayerMetadataItem(key, itemKey);
    if (item == null && _base != null)
      item = _base.getMetadataItem(key, itemKey);
    return item;
  }

  public Object getFunction(String prefix, String name)
  {
    Object function = getLayerFunction(prefix, name);
    if (function == null && _base != null)
      function = _base.getFunction(prefix, name);
    return function;
  }

  public List<StructuredMetadataBean> getGlobalMetadata(QualifiedName key)
  {
    if (_base == null)
      return Collections.emptyList();
    return _base.getGlobalMetadata(key);
  }

  public Collection getPseudoXmlKeys(Object baseKey)
  {
    List keys = new ArrayList();
    Collection layerKeys = getLayerPseudoXmlKeys(baseKey);
    if (layerKeys != null)
      keys.addAll(layerKeys);
    if (_base != null)
    {
      Collection baseKeys = _base.getPseudoXmlKeys(baseKey);
      if (baseKeys != null)
        keys.addAll(baseKeys);
    }
    return keys;
  }

  private final MetadataProvider _base;
}
