// Stand-in for the host IDE's page definition parameter: a bean of id, expression, read-only flag and option flag.
package oracle.adfdt.model.objects;

import java.beans.PropertyVetoException;

import oracle.adfdt.transaction.TransactionManager;

import org.w3c.dom.Element;

public class CtrlParameter
{
  public String getNameSpaceUrl()
  {
    return null;
  }

  public String getXMLElementTag()
  {
    return "parameter";
  }

  public void initializeFromElement(TransactionManager transactionManager, Element element)
  {
  }

  public String getId()
  {
    return _id;
  }

  public void setId(String id) throws PropertyVetoException
  {
    _id = id;
  }

  public String getExpression()
  {
    return _expression;
  }

  public void setExpression(String expression) throws PropertyVetoException
  {
    _expression = expression;
  }

  public boolean isReadOnly()
  {
    return _readOnly;
  }

  public void setReadOnly(boolean readOnly) throws PropertyVetoException
  {
    _readOnly = readOnly;
  }

  /**
   * 1, 2 and 3 for "final", "optional" and "required"; -1 when unset.
   */
  public int getOptionFlag()
  {
    for (int i = 0; i < _OPTION_FLAGS.length; i++)
    {
      if (_OPTION_FLAGS[i].equals(_optionFlag))
        return i + 1;
    }
    return -1;
  }

  public void setOptionFlagStr(String optionFlag) throws PropertyVetoException
  {
    _optionFlag = optionFlag;
  }

  private String _id;
  private String _expression;
  private boolean _readOnly;
  private String _optionFlag;

  private static final String[] _OPTION_FLAGS = { "final", "optional", "required" };
}
