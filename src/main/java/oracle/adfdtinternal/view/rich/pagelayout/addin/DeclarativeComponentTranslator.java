package oracle.adfdtinternal.view.rich.pagelayout.addin;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.deploy.DeployHelperUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.compiler.BuildSystemConfiguration;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.JavaProject;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.FileStorage;

/**
 * Provides creation of the Facelet Tag Handler and JSF component Java files for 
 * A Facelet Declarative Component.
 */
public class DeclarativeComponentTranslator implements Translator
{
  /**
   * Returns the name of the  compiler translator.
   */
  public String getName()
  {
    return "Declarative Component Translator"; // NLS not required
  }
  
  /**
   * Returns a list of input file types (extensions starting with
   * '.' such as ".jsp") supported by this compiler translator.
   */
  public ArrayList getInputTypes()
  {
    ArrayList list = new ArrayList(2);
    list.add(".jspx");                // NLS not required
    return list;
  }
  
  /**
   * Returns a list of output file types (extensions starting with
   * '.' such as ".java") that this translator can produce.
   */
  public ArrayList getOutputTypes()
  {
    ArrayList list = new ArrayList(1);
    list.add(".java");                // NLS not required
    return list;
  }

  /**
   * Returns true if this translator can build (traslate) the given source file.  
   */
  public boolean canBuild(Storage store)
  {
    try
    {
      if ((ComponentRegistry.getInstance(project).getComponentInfos().size() > 0) &&
          ( store.getPath().endsWith(".jspx")) && (_findDeclarativeComponent(project, store) != null))
          return true;
    }
    catch (Exception e) 
    {}

    return false;
  }

  /**
   * Returns true if the given source file needs to be rebuilt.
   */
  public boolean needToBuild(Storage store)
  {
    return false;
  }


  /**
   * Parameters are ignored by this translator.
   */
  public void setParameter(String name, String value)
  {
  }
  

  /**
   * Sets the log object to use for the translate() method.
   */
  public void setLog(Translator.Log log)
  {
    this.log = log;
  }

  
  /**
   * Sets the  project to use for the translate() method.
   */
  public void setProject(Project project)
  {
    this.project = project;
  }

  
  /**
   * Notify the Translator that something in the given project was
   * changed, and so it should update any information it is caching.
   */
  public void updateProject(Project project)
  {
    this.project = project;
  }
  
  
  /**
   * Performs the build (translation) operation on all of the given source
   * files.
   *
   * @param sources The list of sources to compile.
   * @param results A list to be populated with all of the files that are
   *                output as a result of this build, if desired.
   *
   * @return The number of newly-created error messages during
   *         translation, if desired.
   */  
  public int translate(Project prjNode, boolean rebuild, ArrayList sources,
                       ArrayList results)
  {
    totalErrors = 0;

    String encoding =
      BuildSystemConfiguration.getInstance(prjNode).getCurrentEncoding();
    
    for (int i = 0; i < sources.size(); i++) 
    {
      Storage source = (Storage)sources.get(i);
      IPageTemplateInfo dcInfo = _findDeclarativeComponent(prjNode, source);
      if (dcInfo == null)
        continue;
      
      String relativePath = dcInfo.getComponentNS().replace('.', '/');
      String outputPath = getOutputPath(prjNode, relativePath);
      String componentName = _capitalize(dcInfo.getDisplayName()) + "Component.java";
      String componentOutputFileName = _getOutputFileName(outputPath, componentName);
      if (componentOutputFileName != null)
      {
        _createComponentClass(dcInfo, componentOutputFileName, encoding);            
        results.add(new FileStorage(new File(componentOutputFileName)));
      }
      String className = _capitalize(dcInfo.getDisplayName()) + "Tag.java";
      String classOutputFileName = _getOutputFileName(outputPath, className);
      if (classOutputFileName != null)
      {
        _createDCTagClass(dcInfo, classOutputFileName, encoding);            
        results.add(new FileStorage(new File(classOutputFileName)));
      }

      if (DeployHelperUtils.supportsFacelets(prjNode))
      {
        String faceletsClassName = _capitalize(dcInfo.getDisplayName()) + "Handler.java";
        String faceletsHandlerOutputFileName = _getOutputFileName(outputPath, faceletsClassName);
        if (faceletsHandlerOutputFileName != null)
        {
          _createDCFaceletsTagHandler(dcInfo, faceletsHandlerOutputFileName, encoding);
          results.add(new FileStorage(new File(faceletsHandlerOutputFileName)));
        }
      }
    }
    
    return totalErrors;
  }
  
  private String getOutputPath(Project prjNode, String packagePath)
  {
    URL outUrl = JavaProject.getInstance(prjNode).getOutputDirectory();
    outUrl = URLFactory.newURL(outUrl, "/.jsps/");                      // NLS not required
    StringBuffer buf = new StringBuffer ();
    String outUrlPath = outUrl.getPath ();
    buf.append (outUrlPath);
    if (! outUrlPath.endsWith ("/"))                                        // NLS not required
      buf.append ('/');
    buf.append (packagePath);
    String result = buf.toString ();
    File resultFile = new File  (result);
    resultFile.mkdirs ();
    return result;
  }

  private String _getOutputFileName(String outputPath, String fileName)
  {
    StringBuffer buf = new StringBuffer ();
    buf.append (outputPath);
    if (! outputPath.endsWith ("/"))                                        // NLS not required
      buf.append ('/');
    buf.append (fileName);
    return buf.toString();
  }
  
  private IPageTemplateInfo _findDeclarativeComponent(Project project,
                                                      Storage store)
  {
    URL url = URLFactory.newFileURL(store.getPath());
    String path = PageTemplateUtils.normalizeRegionDefinitionUrl(project, url);
    if (path == null)
      return null;
    
    Iterator iItor = ComponentRegistry.getInstance(project).getComponentInfos().iterator();
    while (iItor.hasNext())
    {
      IPageTemplateInfo dcInfo = (IPageTemplateInfo)iItor.next();
      if (path.equals(dcInfo.getTemplatePath()))
        return dcInfo;
    }
    
    return null;
  }

  private void _createDCFaceletsTagHandler(IPageTemplateInfo dcInfo,
                                           String outputFilePath,
                                           String encoding)
  {
    String className = _capitalize(dcInfo.getDisplayName()) + "Handler";
    String componentClassName = _capitalize(dcInfo.getDisplayName()) + "Component";
    Collection<ComponentMethodInfo> methods = dcInfo.getMethods();

    try (PrintWriter pw =
           new PrintWriter(outputFilePath, encoding))
    {
      pw.println("// Do not edit this file!");                                    // NLS not required
      pw.println("// This file has been automatically generated by ADF.");        // NLS not required
      pw.println("// ");                                                          // NLS not required
      
      pw.println("package " + dcInfo.getComponentNS() + ";"); // NLS not required
      pw.println();

      pw.println("import com.sun.facelets.FaceletContext;");
      pw.println("import com.sun.facelets.tag.jsf.ComponentConfig;");
      if (!methods.isEmpty())
      {
        pw.println("import com.sun.facelets.tag.MetaRuleset;");
        pw.println("import com.sun.facelets.tag.MethodRule;");
      }
      pw.println("import oracle.adfinternal.view.faces.facelets.rich.IncludeHandler;");
      pw.println("import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;");
      pw.println();

      pw.println("public class " + className + " extends IncludeHandler {");
      pw.println();      
      pw.println("  public " + className + "(ComponentConfig config) {");
      pw.println("    super(config);");
      pw.println("  }");
      pw.println();
      pw.println("  protected String getViewId(FaceletContext ctx) {");
      pw.println("    return \"" + dcInfo.getTemplatePath() + "\";");
      pw.println("  }");
      pw.println();
      pw.println("  protected RichDeclarativeComponent createComponent() {");
      pw.println("    return new " + componentClassName + "();");
      pw.println("  }");
      pw.println();
      if (!methods.isEmpty())
      {
        pw.println("  @Override");
        pw.println("  protected MetaRuleset createMetaRuleset(Class type)");
        pw.println("  {");
        pw.println("    MetaRuleset m = super.createMetaRuleset(type);");
        //Need to add each method to the ruleset.
        for (ComponentMethodInfo method : methods)
        {
          String methodSig = method.getMethodSignature();
          if (methodSig == null)
            continue;
          PageTemplateUtils.MethodSignatureInfo msi = PageTemplateUtils.parseMethodSignature(methodSig);
          pw.print("    m.addRule(new MethodRule(\"");
          pw.print(method.getName());
          pw.print("\", ");
          String retType = msi.getReturnType();
          if ("void".equals(retType))
            pw.print("null");
          else
          {
            pw.print(retType);
            pw.print(".class");
          }
          pw.print(", new Class[]{");
          boolean isFirst = true;
          for (String param : msi.getParamTypes())
                {
                  if (!isFirst)
                    pw.print(", ");
                  isFirst = false;
            pw.print(param);
            pw.print(".class");
          }
          pw.print("}));");
          pw.println();
        }
        pw.println("    return m;");
        pw.println("  }");
      }

      pw.println("}"); 
      pw.close();
    } 
    catch (Exception e)
    {
      throw new RuntimeException("Unable to compile component");
    }

  }
  
  private void _createComponentClass(IPageTemplateInfo dcInfo,
                                     String outputFilePath,
                                     String encoding)
  {
    String className = _capitalize(dcInfo.getDisplayName()) + "Component";
    try (PrintWriter pw = new PrintWriter(outputFilePath, encoding))
    {
      String componentClass = dcInfo.getComponentClass();
      String baseImport = "oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent";
      if ((componentClass != null) && (!"".equals(componentClass)))
        baseImport = componentClass;
      
      pw.println("// Do not edit this file!");                                    // NLS not required
      pw.println("// This file has been automatically generated by ADF.");        // NLS not required
      pw.println("// ");                                                          // NLS not required
      pw.println("package " + dcInfo.getComponentNS() + ";");                      // NLS not required
      pw.println();

      pw.println("import " + baseImport + ";");
      pw.println("import org.apache.myfaces.trinidad.context.RequestContext;");
      pw.println("import javax.faces.context.FacesContext;");
      pw.println("import javax.el.MethodExpression;");
      pw.println();
      
      pw.println("public class " + className + " extends " + JotNames.getShortClassName(baseImport) + " {");

      pw.println();      
      pw.println("  public " + className + "() {");
      pw.println("  }");
      pw.println();

      StringWriter functions = new StringWriter();
      StringWriter methodCalls = new StringWriter();
        
      for (PageLayoutViewParameterInfo attr : (Collection<PageLayoutViewParameterInfo>) dcInfo.getParameters())
      {
        String name = attr.getName();
        String type = _fixType(attr.getType());
        functions.append("  public " + type + " get" + _capitalize(name) + "() {\n");
        functions.append("    return (" + type + ") getAttributes().get(\"" + name + "\");\n");
        functions.append("  }\n\n");      
      }
      
      //Output method create and get functions...
      for (ComponentMethodInfo method : dcInfo.getMethods())
      {
        String name = method.getName();
        String getFunc = "get" + _capitalize(name) + "()";
        functions.append("  public MethodExpression " + getFunc + " {\n");
        functions.append("    return (MethodExpression) getAttributes().get(\"" + name + "\");\n");
        functions.append("  }\n\n");      
        functions.append("  public void set" + _capitalize(name) + "(MethodExpression me) {\n");
        functions.append("    getAttributes().put(\"" + name + "\", me);\n");
        functions.append("  }\n\n");
        
        //Now write the method to call into the method expression; a method without a signature
        //has none, as in the handler
        if (method.getMethodSignature() == null)
          continue;
        PageTemplateUtils.MethodSignatureInfo msi = PageTemplateUtils.parseMethodSignature(method.getMethodSignature());

        if (msi == null)
          throw new IllegalArgumentException("Method expression is not valid");
        
        List<String> params = msi.getParamTypes();
        String returnType = msi.getReturnType();

        methodCalls.append("  public " + returnType + " " + PageTemplateUtils.buildMethodElName(name) + "(");
        
        //Write the params
        boolean isFirst = true;
        int i=1;
        for (String paramType : params)
        {
          if (isFirst)
            isFirst = false;
          else
            methodCalls.append(", ");
          methodCalls.append(paramType);
          methodCalls.append(" param" + (i++));
        }
        methodCalls.append(") {\n");
        methodCalls.append("    RequestContext.getCurrentInstance().partialUpdateNotify(this);\n");
        methodCalls.append("    MethodExpression me = " + getFunc + ";\n");
        methodCalls.append("    if (me != null) {\n");
        methodCalls.append("      ");
        if (!"void".equals(returnType)) //NOI18N
          methodCalls.append("return (" + returnType + ") ");

        methodCalls.append("me.invoke(FacesContext.getCurrentInstance().getELContext(),\n");
        methodCalls.append("        new Object[] {");
        isFirst = true;
        for (int j = 0; j < params.size(); j++)
        {
          if (isFirst)
            isFirst = false;
          else
            methodCalls.append(", ");
          methodCalls.append("param" + (j+1)); 
        }        
        methodCalls.append("});\n");
        methodCalls.append("    }\n");
        if (!"void".equals(returnType)) //NOI18N
          methodCalls.append("    return null;\n");
        methodCalls.append("  }\n\n");
      }

      pw.println(functions.toString());
      pw.println(methodCalls.toString());

      pw.println("}"); 
      pw.close();

    } 
    catch (Exception e)
    {
      throw new RuntimeException("Unable to compile component");
    }    
  }

  private void _createDCTagClass(IPageTemplateInfo dcInfo,
                                 String outputFilePath,
                                 String encoding)
  {
    String className = _capitalize(dcInfo.getDisplayName()) + "Tag";
    String componentClassName = _capitalize(dcInfo.getDisplayName()) + "Component";
    try 
    {
      PrintWriter pw =
        new PrintWriter(outputFilePath, encoding);

      boolean bHasParams = false;
      if (!dcInfo.getParameters().isEmpty())
        bHasParams = true;

      boolean bHasMethods = false;
      if (!dcInfo.getMethods().isEmpty())
        bHasMethods = true;

      pw.println("// Do not edit this file!");                                    // NLS not required
      pw.println("// This file has been automatically generated by ADF.");        // NLS not required
      pw.println("// ");                                                          // NLS not required
      pw.println("package " + dcInfo.getComponentNS() + ";");                      // NLS not required
      pw.println();
      pw.println("import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;");
      pw.println("import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;");
      pw.println("import org.apache.myfaces.trinidad.bean.FacesBean;");
      pw.println("import org.apache.myfaces.trinidad.bean.PropertyKey;");
      if (bHasParams)
      {
        pw.println("import javax.el.ValueExpression;");
        pw.println("import javax.servlet.jsp.JspException;");
      }
      if (bHasMethods)
      {
        pw.println("import javax.el.MethodExpression;");
        if (!bHasParams)
          pw.println("import javax.servlet.jsp.JspException;");
      }
      pw.println();

      pw.println("public class " + className + " extends RichDeclarativeComponentTag {");
      pw.println();      
      pw.println("  public " + className + "() {");
      pw.println("  }");
      pw.println();
      pw.println("  protected String getViewId() {");
      pw.println("    return \"" + dcInfo.getTemplatePath() + "\";");
      pw.println("  }");
      pw.println();
      pw.println("  protected RichDeclarativeComponent createComponent() {");
      pw.println("    return new " + componentClassName + "();");
      pw.println("  }");
      pw.println();

      if ( (bHasParams) || (bHasMethods) )
      {
        StringWriter variables = new StringWriter();
        StringWriter propertyKeys = new StringWriter();
        StringWriter functions = new StringWriter();
        StringWriter setPropFunc = new StringWriter();
        StringWriter releaseFunc = new StringWriter();
        setPropFunc.append("  protected void setProperties(FacesBean bean) {\n");
        setPropFunc.append("    super.setProperties(bean);\n");
        releaseFunc.append("  public void release() {\n");
        releaseFunc.append("    super.release();\n");

        Iterator viewParamItor = dcInfo.getParameters().iterator();
        while (viewParamItor.hasNext())
        {
          PageLayoutViewParameterInfo param =
            (PageLayoutViewParameterInfo)viewParamItor.next();
          _writeAttribute(variables, propertyKeys,
                          functions, setPropFunc, releaseFunc, param.getName(), true);         
        }

        //Output method create and get functions...
        for (ComponentMethodInfo method : dcInfo.getMethods())
        { 
          _writeAttribute(variables, propertyKeys,
                          functions, setPropFunc, releaseFunc, method.getName(), false);         
        }

        setPropFunc.append("  }\n");
        releaseFunc.append("  }\n");

        pw.println(functions.toString());
        pw.println(setPropFunc.toString());
        pw.println(releaseFunc.toString());
        pw.println(variables.toString());
        pw.println(propertyKeys.toString());
      }

      pw.println("}"); 
      pw.close();
    } 
    catch (IOException e)
    {
      throw new RuntimeException("Unable to create temporary file");
    }
  }
  
  private void _writeAttribute(StringWriter variables,
                               StringWriter propertyKeys,
                               StringWriter functions,
                               StringWriter setPropFunc,
                               StringWriter releaseFunc,
                               String name,
                               boolean isValueExpression)
  {
    String varName = "_" + name;
    String varType = (isValueExpression)? "ValueExpression" : "MethodExpression";
    variables.append("  private " + varType + " " + varName + ";\n");
    String propertyKey = "_" + name.toUpperCase() + "_KEY";

    propertyKeys.append("  private static final PropertyKey " + propertyKey +
                        " = ");
    propertyKeys.append("PropertyKey.createPropertyKey(\"" + name + 
                        "\");\n");
    functions.append("  public void set" + _capitalize(name) + "(" + 
                     varType + " " + name + ") {\n");
    functions.append("    this._" + name + " = " + name + ";\n");
    functions.append("  }\n\n");
    setPropFunc.append("    if (" + varName + " != null)\n");
    if (isValueExpression)
      setPropFunc.append("      bean.setValueExpression(" + propertyKey + 
                       ", " + varName + ");\n");  
    else
      setPropFunc.append("      bean.setProperty(" + propertyKey + 
                       ", " + varName + ");\n");  
    releaseFunc.append("    " + varName + " = null;\n");
  }
  
  private String _capitalize(String function)
  {
    char letters[] = function.toCharArray();
    letters[0] = Character.toUpperCase(letters[0]);
    return new String(letters);
  }

  private String _fixType(String type)
  {
    type = PageTemplateUtils.convertType(type);
    if ((type != null) && (type.startsWith("java.lang.")))
      return type.substring("java.lang.".length());
    
    return type;
  }
  
  private Project project = null;
  private Translator.Log log = null;
  
  private int totalErrors = 0;
}
