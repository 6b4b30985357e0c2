// Stand-in for the host IDE's XML Schema grammar provider: reads the elements, complex types, sequences, choices and attributes of its schemas, over the parent's grammars.
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class SchemaGrammarProvider extends GrammarProvider
{
  public SchemaGrammarProvider()
  {
    this(null);
  }

  public SchemaGrammarProvider(GrammarProvider parent)
  {
    _parent = parent;
  }

  public void addSchema(URL schemaURL) throws GrammarException
  {
    if (schemaURL == null)
      throw new GrammarException("No schema URL");
    addSchema(new InputSource(schemaURL.toString()));
  }

  /**
   * Reads one schema: its global elements become the grammar of its target namespace.
   */
  public void addSchema(InputSource source) throws GrammarException
  {
    Element schema;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      schema = factory.newDocumentBuilder().parse(source).getDocumentElement();
    }
    catch (Exception e)
    {
      throw new GrammarException("Cannot read the schema " + source.getSystemId() + ": " + e.getMessage());
    }
    SchemaGrammar grammar = new SchemaGrammar(schema);
    _grammars.put(grammar._namespace, grammar);
  }

  public Map getGrammarMap()
  {
    Map map = new HashMap();
    if (_parent != null)
      map.putAll(_parent.getGrammarMap());
    map.putAll(_grammars);
    return map;
  }

  private static List<Element> _xsdChildren(Element parent, String name)
  {
    List<Element> ret = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && _XSD.equals(n.getNamespaceURI()) &&
          (name == null || name.equals(n.getLocalName())))
        ret.add((Element)n);
    }
    return ret;
  }

  private static int _occurs(Element element, String name)
  {
    String value = DomUtils.getAttributeNS(element, null, name);
    if (value == null)
      return 1;
    return "unbounded".equals(value) ? -1 : Integer.parseInt(value);
  }

  private static String _localName(String prefixed)
  {
    return (prefixed == null) ? null : prefixed.substring(prefixed.indexOf(':') + 1);
  }

  private static class SchemaGrammar implements Grammar
  {
    SchemaGrammar(Element schema)
    {
      _namespace = DomUtils.getAttributeNS(schema, null, "targetNamespace");
      _qualified = "qualified".equals(schema.getAttribute("elementFormDefault"));
      for (Element type : _xsdChildren(schema, "complexType"))
        _types.put(type.getAttribute("name"), type);
      for (Element element : _xsdChildren(schema, "element"))
        _elements.put(element.getAttribute("name"), new SchemaElementDef(this, element, _namespace));
    }

    public ElementDef getElementDefByName(String name)
    {
      return _elements.get(name);
    }

    private final String _namespace;
    private final boolean _qualified;
    private final Map<String, Element> _types = new HashMap<String, Element>();
    private final Map<String, ElementDef> _elements = new HashMap<String, ElementDef>();
  }

  private static class SchemaElementDef implements ElementDef
  {
    SchemaElementDef(SchemaGrammar grammar, Element element, String namespace)
    {
      _grammar = grammar;
      _element = element;
      _qname = QualifiedName.getQualifiedName(namespace, element.getAttribute("name"));
    }

    public QualifiedName getQualifiedName()
    {
      return _qname;
    }

    /**
     * The complex type, inline or named in the schema, made on first use; null for a simple type.
     */
    public Type getType()
    {
      if (_type == null)
      {
        List<Element> inline = _xsdChildren(_element, "complexType");
        String typeName = _localName(DomUtils.getAttributeNS(_element, null, "type"));
        Element type = inline.isEmpty() ? _grammar._types.get(typeName) : inline.get(0);
        if (type != null)
          _type = new SchemaComplexType(_grammar, type);
      }
      return _type;
    }

    public String getDefaultValue()
    {
      return DomUtils.getAttributeNS(_element, null, "default");
    }

    public String getFixedValue()
    {
      return DomUtils.getAttributeNS(_element, null, "fixed");
    }

    public boolean isAbstract()
    {
      return false;
    }

    public int getMinOccurs()
    {
      return _occurs(_element, "minOccurs");
    }

    public int getMaxOccurs()
    {
      return _occurs(_element, "maxOccurs");
    }

    public String getName()
    {
      return _qname.getName();
    }

    public String getTargetNamespace()
    {
      return _qname.getNamespace();
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public SubstitutionGroup getSubstitutionGroup()
    {
      return null;
    }

    private final SchemaGrammar _grammar;
    private final Element _element;
    private final QualifiedName _qname;
    private Type _type;
  }

  private static class SchemaComplexType implements ComplexType
  {
    SchemaComplexType(SchemaGrammar grammar, Element type)
    {
      _type = type;
      for (Element attr : _xsdChildren(type, "attribute"))
        _attributeDefs.add(new SchemaAttributeDef(attr));
      for (Element group : _xsdChildren(type, null))
      {
        if (_GROUPS.contains(group.getLocalName()))
          _contentGroup = new SchemaContentGroup(grammar, group);
      }
    }

    public ContentGroup getContentGroup()
    {
      return _contentGroup;
    }

    public boolean isAbstract()
    {
      return false;
    }

    public Collection getAttributeDefs()
    {
      return _attributeDefs;
    }

    public Wildcard getAttributeWildcard()
    {
      return null;
    }

    public Type getBaseType()
    {
      return null;
    }

    public int getDerivationMethod()
    {
      return 0;
    }

    public int getVariety()
    {
      return 0;
    }

    public String getName()
    {
      return DomUtils.getAttributeNS(_type, null, "name");
    }

    public String getTargetNamespace()
    {
      return null;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    private final Element _type;
    private final List<AttributeDef> _attributeDefs = new ArrayList<AttributeDef>();
    private ContentGroup _contentGroup;
  }

  /**
   * A sequence, choice or all: its element definitions and nested groups; wildcards are left out.
   */
  private static class SchemaContentGroup implements ContentGroup
  {
    SchemaContentGroup(SchemaGrammar grammar, Element group)
    {
      _group = group;
      for (Element child : _xsdChildren(group, null))
      {
        if ("element".equals(child.getLocalName()))
          _components.add(new SchemaElementDef(grammar, child, grammar._qualified ? grammar._namespace : null));
        else if (_GROUPS.contains(child.getLocalName()))
          _components.add(new SchemaContentGroup(grammar, child));
      }
    }

    public int getVariety()
    {
      return _GROUPS.indexOf(_group.getLocalName());
    }

    public Collection getComponents()
    {
      return _components;
    }

    public int getMinOccurs()
    {
      return _occurs(_group, "minOccurs");
    }

    public int getMaxOccurs()
    {
      return _occurs(_group, "maxOccurs");
    }

    public String getName()
    {
      return null;
    }

    public String getTargetNamespace()
    {
      return null;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    private final Element _group;
    private final List<Object> _components = new ArrayList<Object>();
  }

  private static class SchemaAttributeDef implements AttributeDef
  {
    SchemaAttributeDef(Element attr)
    {
      _def = attr;
      _qname = QualifiedName.getQualifiedName(null, attr.getAttribute("name"));
    }

    public QualifiedName getQualifiedName()
    {
      return _qname;
    }

    public String getDefaultValue()
    {
      return DomUtils.getAttributeNS(_def, null, "default");
    }

    public String getFixedValue()
    {
      return DomUtils.getAttributeNS(_def, null, "fixed");
    }

    public SimpleType getType()
    {
      return null;
    }

    public boolean isRequired()
    {
      return "required".equals(_def.getAttribute("use"));
    }

    public boolean isReference()
    {
      return false;
    }

    public AttributeDef getReferencedAttributeDef()
    {
      return null;
    }

    public String getName()
    {
      return _qname.getName();
    }

    public String getTargetNamespace()
    {
      return null;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    private final Element _def;
    private final QualifiedName _qname;
  }

  private final GrammarProvider _parent;
  private final Map<String, Grammar> _grammars = new HashMap<String, Grammar>();

  private static final String _XSD = "http://www.w3.org/2001/XMLSchema";
  private static final List<String> _GROUPS = Arrays.asList("sequence", "choice", "all");
}
