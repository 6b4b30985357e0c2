// Stand-in for the host IDE's registry of JSP grammars per project: the same small tag grammars (rich af:pageTemplate, JSF core f:facet and f:attribute) for every project.
package oracle.jdevimpl.webapp.jsp.grammar;

import java.io.StringReader;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.ide.Context;

import org.xml.sax.InputSource;

/**
 * Every getGrammarProvider call returns a new wrapper around one shared schema provider, built
 * once at class load, whatever the context, document or type. A GrammarException from addSchema
 * aborts that load as an IllegalStateException.
 */
public class JspProjectGrammarRegistry
{
  private JspProjectGrammarRegistry()
  {
  }

  public static JspProjectGrammarRegistry getRegistry()
  {
    return _INSTANCE;
  }

  public JspGrammarProvider getGrammarProvider(Context context, Object document, String type)
  {
    return new JspGrammarProvider(_TAGS);
  }

  private static SchemaGrammarProvider _tags(String... schemas)
  {
    SchemaGrammarProvider provider = new SchemaGrammarProvider();
    try
    {
      for (String schema : schemas)
        provider.addSchema(new InputSource(new StringReader(schema)));
    }
    catch (GrammarException e)
    {
      throw new IllegalStateException(e);
    }
    return provider;
  }

  private static final String _HEAD =
    "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema' elementFormDefault='qualified' targetNamespace=";
  private static final String _ANY =
    "<xsd:sequence><xsd:any minOccurs='0' maxOccurs='unbounded'/></xsd:sequence>";

  private static final SchemaGrammarProvider _TAGS = _tags(
    _HEAD + "'http://xmlns.oracle.com/adf/faces/rich'>" +
    "<xsd:element name='pageTemplate'><xsd:complexType>" + _ANY +
    "<xsd:attribute name='id'/><xsd:attribute name='value'/><xsd:attribute name='viewId'/>" +
    "</xsd:complexType></xsd:element></xsd:schema>",
    _HEAD + "'http://java.sun.com/jsf/core'>" +
    "<xsd:element name='facet'><xsd:complexType>" + _ANY +
    "<xsd:attribute name='name' use='required'/></xsd:complexType></xsd:element>" +
    "<xsd:element name='attribute'><xsd:complexType>" +
    "<xsd:attribute name='name' use='required'/><xsd:attribute name='value'/>" +
    "</xsd:complexType></xsd:element></xsd:schema>");

  private static final JspProjectGrammarRegistry _INSTANCE = new JspProjectGrammarRegistry();
}
