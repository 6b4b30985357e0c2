// Stand-in for the host IDE's registry of metadata schemas: keeps the registered schema URLs.
package oracle.bali.xml.metadata;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MetadataSchemaRegistry
{
  private MetadataSchemaRegistry()
  {
  }

  public static MetadataSchemaRegistry getInstance()
  {
    return _INSTANCE;
  }

  public void registerSchema(URL schemaURL)
  {
    _schemas.add(schemaURL);
  }

  public List<URL> getSchemas()
  {
    return _schemas;
  }

  private final List<URL> _schemas = new ArrayList<URL>();
  private static final MetadataSchemaRegistry _INSTANCE = new MetadataSchemaRegistry();
}
