/*
 * Presents a declarative-component resource as an XML element key, so that a drop can create that
 * component's tag. Descriptions and the key flavor come from constants. getData reads the wrapped
 * info's descriptor only when asked and builds the element key from its namespace and name.
 */
package oracle.adfdtinternal.view.rich.pagelayout.transform;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;

import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.adfdtinternal.view.rich.pagelayout.discovery.DeclarativeComponentDescriptor;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

public class ComponentTagInfo
  extends TransferDataInfo
{
  public ComponentTagInfo(XmlContext context, TransferDataInfo dcInfo)
  {
    _context = context;
    _dcInfo = dcInfo;
  }

  public float getSuitabilityRank()
  {
    return 5F;
  }

  /**
   * Both long and medium descriptions resolve to getDescription, the two XML key lookups return
   * the fixed component-reference key alone or as a one-element list, and any other key yields
   * null.
   */
  public Object getMetadata(Object key)
  {
    if (TransferDataInfo.METADATA_LONG_DESCRIPTION.equals(key))
      return getDescription();

    if (TransferDataInfo.METADATA_MEDIUM_DESCRIPTION.equals(key))
      return getDescription();

    if (XmlTransferUtils.FLAVOR_XMLKEY.equals(key))
    {
      return PageLayoutConstants.COMPONENT_REF_XML_KEY;
    }
    else if (XmlTransferUtils.KEY_XMLKEY_LIST.equals(key))
    {
      return Collections.singletonList(PageLayoutConstants.COMPONENT_REF_XML_KEY);
    }

    return null;
  }

  public Object getData(FetchMode mode, boolean asReference) throws IOException
  {
    // Only a standard by-value fetch is served, and the wrapped info is expected to yield a
    // DeclarativeComponentDescriptor; other modes or reference requests return null.
    if (FetchMode.STANDARD.equals(mode) && !asReference)
    {
      DeclarativeComponentDescriptor descriptor = 
        (DeclarativeComponentDescriptor)_dcInfo.getData(FetchMode.STANDARD, false);
      
      return ImmutableXmlKey.createElementKey(descriptor.getNamespace(), descriptor.getName());
    }

    return null;
  }

  public DataFlavor getDataFlavor()
  {
    return XmlTransferUtils.FLAVOR_XMLKEY;
  }

  public String getDescription()
  {
    return "Declarative Component";
  }

  public String toString()
  {
    return getDescription();
  }

  private final XmlContext _context;
  private final TransferDataInfo _dcInfo;
}
