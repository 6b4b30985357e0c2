// Stand-in for the host IDE's XML declaration info: version and encoding written at the top of a saved file.
package oracle.bali.xml.dom;

public class XmlDeclarationInfo
{
  public static final String VERSION_1_0 = "1.0";

  public XmlDeclarationInfo(String version, String encoding, Boolean standalone)
  {
    _version = version;
    _encoding = encoding;
    _standalone = standalone;
  }

  public String getVersion()
  {
    return _version;
  }

  public String getEncoding()
  {
    return _encoding;
  }

  public Boolean getStandalone()
  {
    return _standalone;
  }

  private final String _version;
  private final String _encoding;
  private final Boolean _standalone;
}
