// Stand-in for the host IDE's resource palette constants: the data flavor of a dragged resource.
package oracle.adf.library.rc;

import java.awt.datatransfer.DataFlavor;

import oracle.adf.share.services.URLDescriptor;

public final class ResourceServiceConstants
{
  public static final DataFlavor RESOURCE_SERVICE_FLAVOR =
    new DataFlavor(URLDescriptor.class, "Resource");
}
