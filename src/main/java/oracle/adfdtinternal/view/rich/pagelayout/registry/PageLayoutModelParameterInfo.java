/*
 * Holds four values set once in the constructor; with no equals or hashCode of its own, two
 * instances holding the same values are still different objects to sets and maps.
 */
package oracle.adfdtinternal.view.rich.pagelayout.registry;

/**
 * Value holder for a model parameter of a page template's page definition.
 */
public class PageLayoutModelParameterInfo
{
  public PageLayoutModelParameterInfo(String id, String expression, boolean readOnly,
                                      int optionFlag)
  {
    _id = id;
    _expression = expression;
    _readOnly = readOnly;
    // The option flag is stored as given; nothing here checks its range.
    _optionFlag = optionFlag;
  }

  public String getId()
  {
    return _id;
  }

  public String getExpression()
  {
    return _expression;
  }

  public boolean isReadOnly()
  {
    return _readOnly;
  }

  public int getOptionFlag()
  {
    return _optionFlag;
  }

  private final String _id;
  private final String _expression;
  private final boolean _readOnly;
  private final int _optionFlag;
}
