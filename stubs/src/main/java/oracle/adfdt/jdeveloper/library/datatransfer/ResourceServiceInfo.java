// Stand-in for the host IDE's resource transfer info: the metadata key of a dragged resource's service type.
package oracle.adfdt.jdeveloper.library.datatransfer;

public final class ResourceServiceInfo
{
  public static final String MD_SERVICE_TYPE = "serviceType";

  private ResourceServiceInfo()
  {
  }
}
