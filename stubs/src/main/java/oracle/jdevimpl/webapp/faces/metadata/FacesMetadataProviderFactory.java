// Stand-in for the host IDE's faces metadata provider factory: the list of metadata mappers (one plain mapper).
package oracle.jdevimpl.webapp.faces.metadata;

import java.util.Collections;
import java.util.List;

public final class FacesMetadataProviderFactory
{
  public static List getMetadataMappers()
  {
    return _MAPPERS;
  }

  private static final List _MAPPERS =
    Collections.singletonList(new FacesMetadataMapper());
}
