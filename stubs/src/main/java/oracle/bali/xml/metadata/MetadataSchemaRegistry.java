// Stand-in for the host IDE's registry of metadata schemas: schema registrations are accepted and ignored.
package oracle.bali.xml.metadata;

import java.net.URL;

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
  }

  private static final MetadataSchemaRegistry _INSTANCE = new MetadataSchemaRegistry();
}
