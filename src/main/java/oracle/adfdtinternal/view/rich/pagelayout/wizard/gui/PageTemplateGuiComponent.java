/*
 * Supplies the pageTemplateDef specifics to ComponentGuiComponent: the var attribute of
 * pageTemplateDef in the rich faces namespace serves as the representative property key. It also
 * builds an ArtifactsPanel for the given context, transaction manager and element with all four of
 * its boolean options set to false.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import oracle.adfdt.transaction.TransactionManager;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.Context;

import org.w3c.dom.Element;

public class PageTemplateGuiComponent extends ComponentGuiComponent
{
  protected XmlKey getRepresentativePropertyKey()
  {
    return _PT_VALUE_KEY;
  }

  protected ArtifactsPanel createArtifactsPanel(Context context,
                                                TransactionManager transMgr,
                                                Element component)
  {
    // A fresh panel is created on each call.
    return new ArtifactsPanel(context, transMgr, component, false, false, false, false);
  }

  /**
   * Key of the "var" attribute of the pageTemplateDef element.
   */
  private static final XmlKey _PT_VALUE_KEY =
    ImmutableXmlKey.createAttributeKey(
      QualifiedName.getQualifiedName(
        "http://xmlns.oracle.com/adf/faces/rich",
        "pageTemplateDef"),
      "var");

}
