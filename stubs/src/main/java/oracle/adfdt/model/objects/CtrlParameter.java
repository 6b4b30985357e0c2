// Stand-in for the host IDE's page definition parameter: reads and writes the id, value, option and readOnly attributes of its parameter element.
package oracle.adfdt.model.objects;

import java.beans.PropertyVetoException;

import oracle.adfdt.transaction.TransactionManager;
import oracle.bali.xml.dom.util.DomUtils;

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
    _element = element;
  }

  public String getId()
  {
    return DomUtils.getAttributeNS(_element, null, "id");
  }

  public void setId(String id) throws PropertyVetoException
  {
    _element.setAttributeNS(null, "id", id);
  }

  public String getExpression()
  {
    return DomUtils.getAttributeNS(_element, null, "value");
  }

  public void setExpression(String expression) throws PropertyVetoException
  {
    _element.setAttributeNS(null, "value", expression);
  }

  public boolean isReadOnly()
  {
    return "true".equals(DomUtils.getAttributeNS(_element, null, "readOnly"));
  }

  public void setReadOnly(boolean readOnly) throws PropertyVetoException
  {
    if (readOnly)
      _element.setAttributeNS(null, "readOnly", "true");
    else
      _element.removeAttributeNS(null, "readOnly");
  }

  /**
   * 1, 2 and 3 for the option "final", "optional" and "required"; -1 when unset.
   */
  public int getOptionFlag()
  {
    String option = DomUtils.getAttributeNS(_element, null, "option");
    for (int i = 0; i < _OPTION_FLAGS.length; i++)
    {
      if (_OPTION_FLAGS[i].equals(option))
        return i + 1;
    }
    return -1;
  }

  public void setOptionFlagStr(String optionFlag) throws PropertyVetoException
  {
    _element.setAttributeNS(null, "option", optionFlag);
  }

  Element getElement()
  {
    return _element;
  }

  private Element _element;

  private static final String[] _OPTION_FLAGS = { "final", "optional", "required" };
}
