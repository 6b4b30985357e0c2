// Stand-in for the host IDE's XML editor add-in: registrations for the XML editor are accepted and ignored.
package oracle.bali.xml.addin;

public class XMLEditorAddin
{
  public static void register(Class nodeClass, String extension, String description, boolean isDefault)
  {
  }
}
