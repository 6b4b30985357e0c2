/*
 * Describes the "value" attribute for one page template view parameter. The default value, type
 * and required flag come from the parameter info when it is present; otherwise the base class
 * defaults apply.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import oracle.adfdtinternal.view.rich.pagelayout.PageTemplateUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdeveloper.webapp.grammar.GrammarFactory;

public class ValueAttributeDef extends SimpleBaseAttributeDef 
{
  public ValueAttributeDef(PageLayoutViewParameterInfo param) 
  {
    _param = param;
  }
  
  public QualifiedName getQualifiedName() 
  { 
    return _QNAME;
  }  
  
  /**
   * With no parameter, the default falls back to the base value of null.
   */
  public String getDefaultValue()
  {
    if(_param == null)
      return super.getDefaultValue();
    else
      return _param.getDefaultValue();
  }
  
  /**
   * A non-empty declared type is converted by PageTemplateUtils and then resolved through
   * GrammarFactory in the rich component namespace. A null or empty type falls back to the
   * accept-anything string type.
   */
  public SimpleType getType()        
  {
    if(_param != null &&
       _param.getType() != null && 
       !"".equals(_param.getType()))
    {
      String type = PageTemplateUtils.convertType(_param.getType());

      return 
      GrammarFactory.getJavaType(type, 
                                 "http://xmlns.oracle.com/adf/faces/rich/component");
    }
    else
      return super.getType();
  }
  
  /**
   * With no parameter, the attribute is optional; otherwise it follows the parameter's required
   * flag.
   */
  public boolean isRequired() 
  {
    if(_param == null)
      return super.isRequired();
    else
      return _param.getRequired();
  }
  
  private final PageLayoutViewParameterInfo _param;

  static private final QualifiedName _QNAME = QualifiedName.getQualifiedName(null,
                                                                             "value");    

}
