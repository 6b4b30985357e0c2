// Stand-in for the host IDE's mediator of the new JSP file panel: handed to the panel's extensions.
package oracle.jdeveloper.jsp;

public interface JspWizardNewFilePanelMediator
{
}
