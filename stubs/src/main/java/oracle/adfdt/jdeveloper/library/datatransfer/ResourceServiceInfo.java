// Stand-in for the host IDE's resource palette transfer info: a dragged resource's descriptor, with its service type as metadata.
package oracle.adfdt.jdeveloper.library.datatransfer;

import java.awt.datatransfer.DataFlavor;

import oracle.adf.library.rc.ResourceServiceConstants;
import oracle.adf.share.services.URLDescriptor;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

public class ResourceServiceInfo extends TransferDataInfo
{
  public static final String MD_SERVICE_TYPE = "serviceType";

  public ResourceServiceInfo(URLDescriptor descriptor)
  {
    _descriptor = descriptor;
  }

  public Object getMetadata(Object key)
  {
    return MD_SERVICE_TYPE.equals(key) ? _descriptor.getType() : null;
  }

  public Object getData(FetchMode mode, boolean asReference)
  {
    return _descriptor;
  }

  public DataFlavor getDataFlavor()
  {
    return ResourceServiceConstants.RESOURCE_SERVICE_FLAVOR;
  }

  public String getDescription()
  {
    return _descriptor.getType();
  }

  public float getSuitabilityRank()
  {
    return 1F;
  }

  private final URLDescriptor _descriptor;
}
