// Stand-in for the host IDE's page definition: the DOM of a <name>PageDef.xml (parameters, executables), saved after each outermost transaction.
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.transaction.TransactionManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * &lt;pageDefinition id="bPageDef"&gt;&lt;parameters&gt;&lt;parameter id=".." value=".." option=".." readOnly="true"/&gt;&lt;/parameters&gt;
 * &lt;executables&gt;&lt;page id="pageTemplateBinding" path="a.bPageDef" Refresh="ifNeeded"/&gt;&lt;/executables&gt;&lt;/pageDefinition&gt;
 */
public class PageDefinition
{
  PageDefinition(Application application, final XMLSourceNode node, String name)
  {
    JDevXmlContext context = Application.context(node);
    _application = application;
    _model = context.getModel();
    if (_model.getDocument().getDocumentElement() == null)
    {
      Application.root(_model, "pageDefinition").setAttributeNS(null, "id", name);
      Application.save(node);
    }
    _transactionManager = new JDevTransactionManager(context)
    {
      public void runTaskUnderTransaction(String name, Task task)
      {
        _depth++;
        try
        {
          super.runTaskUnderTransaction(name, task);
        }
        finally
        {
          if (--_depth == 0)
            Application.save(node);
        }
      }

      private int _depth;
    };
  }

  public TransactionManager getTransactionManager()
  {
    return _transactionManager;
  }

  public Document getDocument()
  {
    return _model.getDocument();
  }

  public PageDefinitionUsage createPageDefinitionUsage()
  {
    return new PageDefinitionUsage(_application, getDocument().createElementNS(null, "page"));
  }

  /**
   * Adds the usage to the executables, in place of one with the same id.
   */
  public void addNestedContainer(PageDefinitionUsage usage)
  {
    Element executables = _findOrCreateSection("executables");
    Element old = Application.childWithAttribute(executables, "id", usage.getId());
    if (old != null)
      executables.removeChild(old);
    executables.appendChild(usage.getElement());
  }

  /**
   * The executable of the id, or null.
   */
  public BaseElementObject findExecutable(String id)
  {
    Element executables = _findSection("executables");
    Element executable = (executables == null) ? null : Application.childWithAttribute(executables, "id", id);
    return (executable == null) ? null : new BaseElementObject(executable);
  }

  public Collection getParameters()
  {
    List<CtrlParameter> parameters = new ArrayList<CtrlParameter>();
    Element section = _findSection("parameters");
    for (Node child = (section == null) ? null : section.getFirstChild(); child != null;
         child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        CtrlParameter parameter = new CtrlParameter();
        parameter.initializeFromElement(_transactionManager, (Element)child);
        parameters.add(parameter);
      }
    }
    return parameters;
  }

  public void clearParameters()
  {
    Element section = _findSection("parameters");
    if (section != null)
      section.getParentNode().removeChild(section);
  }

  public void addParameterBinding(CtrlParameter parameter)
  {
    _findOrCreateSection("parameters").appendChild(parameter.getElement());
  }

  private Element _findSection(String name)
  {
    return Application.child(getDocument().getDocumentElement(), name);
  }

  /**
   * parameters comes first, executables after it.
   */
  private Element _findOrCreateSection(String name)
  {
    Element section = _findSection(name);
    if (section == null)
    {
      Element root = getDocument().getDocumentElement();
      section = getDocument().createElementNS(null, name);
      root.insertBefore(section, "parameters".equals(name) ? root.getFirstChild() : null);
    }
    return section;
  }

  private final Application _application;
  private final XmlModel _model;
  private final TransactionManager _transactionManager;
}
