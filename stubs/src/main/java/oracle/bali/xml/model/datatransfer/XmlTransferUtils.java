// Stand-in for the host IDE's XML data-transfer constants: the XmlKey flavor and metadata key.
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;

import oracle.bali.xml.metadata.XmlKey;

public class XmlTransferUtils
{
  public static final DataFlavor FLAVOR_XMLKEY =
    new DataFlavor(XmlKey.class, "XML key");

  public static final String KEY_XMLKEY_LIST = "oracle.bali.xml.model.datatransfer.XmlKeyList";
}
