// Stand-in for the host IDE's web document new-file panel extension: where an extension's GUI is placed.
package oracle.jdeveloper.jsp;

public abstract class WebDocumentWizardNewFilePanelExtension
{
  public enum LayoutHint
  {
    ABOVE_IS_XML_CHECKBOX
  }
}
