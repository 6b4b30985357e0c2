/*
 * Helpers for creating a JSP document whose root holds an af template tag: they make sure web.xml
 * exists, write the jsp:root source and add page-definition parameter bindings.
 * getGeneratedJspDocumentSource asks getJspLibraries for whichever REQUIRED_TAG_LIBRARIES the
 * project has and declares each one under a unique prefix. It then picks the JSP version from the
 * web-app version and ends with writeAdditionalTemplateText's tag. setModelParameter builds a
 * CtrlParameter inside a task run by the page definition's transaction manager, and
 * _getOptionFlagStr maps the option code.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard;

import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;

import oracle.adfdt.model.objects.CtrlParameter;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.transaction.TransactionManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.webapp.utils.WebAppUtils;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.w3c.dom.Element;

public class PageTemplateCreateUtils
{
  /**
   * Namespace URIs declared on the generated jsp:root, in this order, when the project provides
   * them.
   */
  public static final String[] REQUIRED_TAG_LIBRARIES =
  new String[] {"http://java.sun.com/jsf/core", 
                "http://java.sun.com/jsf/html", 
                "http://xmlns.oracle.com/adf/faces/rich"};    
  
  /**
   * Creates a Web.xml file for the JSF project
   */
  public static boolean createWebAppNode(Project project, String systemID)
  {
    // Returns false only after showing an error dialog for a DeployException; a null node and a
    // successful flush both return true.
    try
    {
      WebAppNode webAppNode = WebAppNode.findOrCreateIn(project, systemID, true, false);
      if (webAppNode != null)
      {
        CommandProcessor.getInstance().flush(webAppNode);
      }
    }
    catch (DeployException e)
    {
      MessageDialog.error(Ide.getMainWindow(),
                          e.getLocalizedMessage(),
                          "Error Creating Web.xml", null);
      
      return false;
    }
    
    return true;
  }
  
  
  public static String getGeneratedJspDocumentSource(String ianaCharSet, Context context, String rootTagName)
  {
    String            namespacesCodeInjection = null;
    StringBuffer      output                  = new StringBuffer(512);
    Project           project                 = context.getProject();
    int               webAppVersion           = WebAppUtils.getWebAppVersion(project);

    output.append("<?xml version='1.0' encoding='");
    output.append(ianaCharSet);
    output.append("'?>\n");
 
    // Create the root element
    // ---------------------------
    JspLibrary[] tagLibraries = getJspLibraries(project, REQUIRED_TAG_LIBRARIES);
    // Prefix clashes are resolved in library order, so the first library always keeps its own
    // prefix.
    if (tagLibraries != null)
    {
      HashSet      usedPrefixs          = new HashSet();
      StringBuffer namespaceDeclarations = new StringBuffer();
      
      for (int i = 0; i < tagLibraries.length; i++)
      {
        JspLibrary jspLibrary = tagLibraries[i];
        String prefix = jspLibrary.getPrefix();
        String uri = jspLibrary.getURI();


        // A clash appends a number starting at 2: if "af" is taken, the library tries "af2", then
        // "af3", until one is free.
        if (usedPrefixs.contains(prefix))
        {
          // We have conflicting prefixs... generate a new prefix for this tag library
          int tryCount = 1;

          while (true)
          {
            tryCount++;
            String tryPrefix = prefix + Integer.toString(tryCount);
            
            if (!usedPrefixs.contains(tryPrefix))
            {
              prefix = tryPrefix;
              break;
            }
          }
        }
        
        namespaceDeclarations.append(" xmlns:" + prefix + "=\"" + uri + "\"");
        usedPrefixs.add(prefix);

    }

      // When no libraries are found, the declarations string is empty, so jsp:root carries only
      // the jsp namespace.
      if (namespacesCodeInjection == null)
      {
        namespacesCodeInjection = namespaceDeclarations.toString();
      }
      else
      {
        namespacesCodeInjection += namespaceDeclarations.toString();
      }

    }
    
    output.append("<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"");
    // A value below 516 writes version 1.2, exactly 516 writes 2.0, and anything higher writes
    // 2.1.
    if (webAppVersion < 516)
    {
      output.append("1.2");
    }
    else if (webAppVersion == 516)
    {
      output.append("2.0");
    }
    else
    {
      output.append("2.1");
    }
    output.append("\"");
    
    if (namespacesCodeInjection != null)
    {
      output.append(namespacesCodeInjection);
    }
    
    output.append(">\n");

    output.append("<jsp:directive.page");
    
    // Add the content type
    Object[] args = new Object[2];
    args[0] = ianaCharSet;
    // MessageFormat puts the charset into {0} and closes the directive; for UTF-8 it writes
    // contentType="text/html;charset=UTF-8".
    String contentType = MessageFormat.format(" contentType=\"text/html;charset={0}\"/>\n",
                                args);
    output.append(contentType);
    
     writeAdditionalTemplateText(output, rootTagName);
    
    output.append("</jsp:root>\n");
    
    return output.toString();
  }
  
    public static void writeAdditionalTemplateText(StringBuffer output, String tagName)    
  {   
      // For "componentDef" the output is <af:componentDef var="attrs" componentVar="component" />,
      // while any other name gets only the var attribute.
      output.append("<");
       output.append("af");
        output.append(":");
      output.append(tagName);
          output.append(" ");
       output.append("var=\"attrs\" ");
       if ("componentDef".equals(tagName))
       {
       output.append("componentVar=\"component\" ");
       }
      output.append("/>\n");
  } 
  
  public static JspLibrary[] getJspLibraries(Project project, String[] libraryUris)
  {
    ArrayList allLibs = new ArrayList();
    // Order follows libraryUris, and URIs the project can't resolve and repeated libraries are
    // skipped; a null array gives an empty result, never null.
    if (libraryUris != null)
    {
      for (int i=0; i < libraryUris.length; i++)
      {
        JspLibrary jspLibrary = JSPTagUtils.getJspLibraryByURI(libraryUris[i], project);
        if (jspLibrary != null && !allLibs.contains(jspLibrary))
          allLibs.add(jspLibrary);
      }        
    }
    return 
      (JspLibrary[])allLibs.toArray(new JspLibrary[allLibs.size()]);
  }
/**
  * Adds a parameter binding to the page definition under a transaction.
  */
  public static void setModelParameter(PageDefinition bindingContainer, 
                                        final String id, 
                                        final String value, 
                                        final boolean readOnly, 
                                        final int option)
  {
    TransactionManager transManager = bindingContainer.getTransactionManager();     
    Task task = new Task() 
    {
       public void run() 
      {
            // A new element in the page definition's document, with the parameter's namespace and
            // tag, backs the new CtrlParameter before its properties are set.
            CtrlParameter param = new CtrlParameter();
            Element element = bindingContainer.getDocument().createElementNS(param.getNameSpaceUrl(), param.getXMLElementTag());
            param.initializeFromElement(transManager, element);
            try 
            {
                param.setId(id);
                param.setReadOnly(readOnly);
                String valueToSet = value;
                // A null or blank value becomes the expression ${''}, which evaluates to an empty
                // string.
                if (value == null || "".equals(value.trim()))
                {
                  valueToSet = "${''}";
                }
                param.setExpression(valueToSet);
                // -1 leaves the option flag unset; 1, 2 and 3 become final, optional and required,
                // and any other code sets an empty string.
                if (option != -1)
                {
                  param.setOptionFlagStr(_getOptionFlagStr(option));
                }
            }
            catch (PropertyVetoException e) 
            {
                // On a veto the stack trace is printed, and the parameter is still added with
                // whatever properties were already set.
                e.printStackTrace();
            }
            bindingContainer.addParameterBinding(param);
        }
     }; 
     // All changes made in run happen inside one transaction named addParameter.
     transManager.runTaskUnderTransaction("addParameter", task);     
  }
  
  private static final String _getOptionFlagStr(int option)
  {
    switch (option)
    {
      case 1:
        return "final";
      case 2:
        return "optional";
      case 3:
        return "required";
    }
    return "";
  }
}
