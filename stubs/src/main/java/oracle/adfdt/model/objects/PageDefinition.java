// Stand-in for the host IDE's page definition: its parameters kept in memory over an empty DOM document.
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.adfdt.transaction.SimpleTransactionManager;
import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Document;

public class PageDefinition
{
  public TransactionManager getTransactionManager()
  {
    return _transactionManager;
  }

  public Document getDocument()
  {
    if (_document == null)
    {
      try
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        _document = factory.newDocumentBuilder().newDocument();
      }
      catch (ParserConfigurationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return _document;
  }

  public PageDefinitionUsage createPageDefinitionUsage()
  {
    return new PageDefinitionUsage();
  }

  public void addNestedContainer(PageDefinitionUsage usage)
  {
  }

  public Collection getParameters()
  {
    return _parameters;
  }

  public void clearParameters()
  {
    _parameters.clear();
  }

  public void addParameterBinding(CtrlParameter parameter)
  {
    _parameters.add(parameter);
  }

  private final TransactionManager _transactionManager = new SimpleTransactionManager();
  private final List<CtrlParameter> _parameters = new ArrayList<CtrlParameter>();
  private Document _document;
}
