// Stand-in for the host IDE's XML context of an IDE document: links the context to its node and project.
package oracle.bali.xml.gui.jdev;

import java.awt.Component;
import java.util.ArrayList;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JspContextExtensionRegistry;
import oracle.jdeveloper.model.JspSourceNode;

import org.w3c.dom.Document;

public class JDevXmlContext extends XmlContext
{
  public JDevXmlContext(XMLSourceNode node, Project project, Document document)
  {
    super(document);
    _node = node;
    _project = project;
  }

  public static JDevXmlContext getXmlContext(Context context)
  {
    return XMLSourceNode.getXmlContext(context);
  }

  public static Context createContext(XmlContext xmlContext)
  {
    return ((JDevXmlContext)xmlContext).createContext();
  }

  /**
   * A new IDE context holding this document's node and project.
   */
  public Context createContext()
  {
    Context context = Context.newIdeContext(_node);
    context.setProject(_project);
    return context;
  }

  public Project getProject()
  {
    return _project;
  }

  public XMLSourceNode getIdeDocument()
  {
    return _node;
  }

  public Component getRootDocumentUIComponent()
  {
    return null;
  }

  /**
   * Sets the new context up: for a JSP document the registered grammar and metadata provider
   * sources are asked first, for another XML document its node's grammar provider; then every
   * setup hook runs.
   */
  public void initialize()
  {
    if (_node instanceof JspSourceNode)
    {
      JspContextExtensionRegistry registry = JspContextExtensionRegistry.getRegistry();
      for (Object source : new ArrayList<Object>(registry.getGrammarProviderSources()))
      {
        GrammarProvider provider =
          ((JspContextExtensionRegistry.GrammarProviderSource)source).getGrammarProvider(this);
        if (provider != null)
          getGrammarResolver().addGrammarProvider(provider);
      }
      for (Object source : new ArrayList<Object>(registry.getMetadataProviderSources()))
      {
        MetadataProvider provider =
          ((JspContextExtensionRegistry.MetadataProviderSource)source).getMetadataProvider(this);
        if (provider != null)
          getModel().getXmlMetadataResolver().addMetadataProvider(provider);
      }
    }
    else
    {
      GrammarProvider provider = _node.createGrammarProvider(this);
      if (provider != null)
        getGrammarResolver().addGrammarProvider(provider);
    }
    runSetupHooks();
  }

  private final XMLSourceNode _node;
  private final Project _project;
}
