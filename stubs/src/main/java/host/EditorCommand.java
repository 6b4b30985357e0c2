// Stand-in for the host IDE's source editor: what it shows at an element of a file.
package host;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.adfdtinternal.view.rich.dependency.URLDependencyProvider;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedId;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdVisitor;
import oracle.adfdtinternal.view.rich.renderer.ModuleDelegation;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ContextualFixedAttributeElementDefProvider;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDefProvider;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarExtension;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.bali.xml.validator.BaseValidatorCallback;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorExtension;
import oracle.jdeveloper.webapp.faces.methodbinding.MethodBindingPropertyEditorManager;
import oracle.jdeveloper.webapp.metadata.types.JspVariable;
import oracle.jdeveloper.webapp.metadata.types.JspVariableGatherer;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;
import oracle.jdevimpl.webapp.jsp.grammar.JspProjectGrammarRegistry;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * editor &lt;file&gt; &lt;xpath&gt; [&lt;attribute&gt; &lt;method signature&gt;]: opens the file as the
 * source editor does and prints, for the element at the XPath, what the grammar offers, its metadata
 * items, the EL variables, validation messages, scoped ids, method-binding choices for the attribute,
 * view id and dependency URL.
 */
class EditorCommand
{
  static int run(Project project, String[] args, PrintStream out)
    throws Exception
  {
    if (args.length != 2 && args.length != 4)
      return Launcher.fail(out, "usage: editor <file> <xpath> [<attribute> <method signature>]");
    Matcher signature = _SIGNATURE.matcher(args.length == 4 ? args[3] : "");
    if (args.length == 4 && !signature.matches())
      return Launcher.fail(out, "bad method signature: " + args[3]);
    File file = Launcher.file(project, args[0]);
    if (!file.isFile())
      return Launcher.fail(out, "no such file: " + args[0]);
    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.getPath()));
    if (!(node instanceof XMLSourceNode))
      return Launcher.fail(out, "not an XML document: " + args[0]);
    Context context = Context.newIdeContext(node);
    context.setProject(project);
    JDevXmlContext xmlContext = XMLSourceNode.getXmlContext(context);
    if (xmlContext.getModel().getDocument().getDocumentElement() == null)
      return Launcher.fail(out, "cannot parse " + args[0]);
    Element element;
    try
    {
      element = _find(xmlContext.getModel().getDocument(), args[1]);
    }
    catch (XPathExpressionException e)
    {
      return Launcher.fail(out, "bad xpath: " + args[1]);
    }
    if (element == null)
      return Launcher.fail(out, "no element at " + args[1]);

    EditorCommand editor = new EditorCommand(context, xmlContext, element, out);
    editor._printGrammar();
    editor._printMetadata();
    editor._printVariables();
    editor._printValidation();
    editor._printScopedIds();
    if (args.length == 4)
      editor._printMethodBindings(args[2], signature.group(1), signature.group(2));
    editor._printViewIdAndDependency(project);
    return 0;
  }

  private EditorCommand(Context context, JDevXmlContext xmlContext, Element element, PrintStream out)
  {
    _context = context;
    _xmlContext = xmlContext;
    _element = element;
    _out = out;
    // Code insight asks the project's tag grammars of a JSP page, then the document's own providers.
    if (xmlContext.getIdeDocument() instanceof JspSourceNode)
      _providers.add(JspProjectGrammarRegistry.getRegistry().getGrammarProvider(context, null, "JSP"));
    _providers.addAll(xmlContext.getGrammarResolver().getGrammarProviders());
    _defs = _resolve(element);
  }

  /**
   * The element of the first node that the XPath selects. Prefixes are those declared in the document;
   * each prefixed name is matched by its namespace and local name, an unprefixed one (an element of a
   * default namespace, as the document writes it) by its local name.
   */
  private static Element _find(Document document, String xpath)
    throws XPathExpressionException
  {
    StringBuffer expr = new StringBuffer();
    Matcher name = _NAME_TEST.matcher(xpath);
    while (name.find())
    {
      String test;
      if (name.group(1) == null)
        test = name.group();
      else if (name.group(2) == null)
      {
        // A name after an operand is an operator (and, or, div, mod); after @ an attribute.
        String before = xpath.substring(0, name.start()).trim();
        test = (before.length() == 0 || "/[(,|:=<>!+".indexOf(before.charAt(before.length() - 1)) >= 0 ||
                before.matches("(?s).*\\W(and|or|div|mod)")) ?
          "*[local-name()='" + name.group(1) + "']" : name.group();
      }
      else
      {
        String namespace = _namespaceOf(document.getDocumentElement(), name.group(1));
        if (namespace == null)
          throw new XPathExpressionException("unknown prefix " + name.group(1));
        test = "*[namespace-uri()='" + namespace + "'" +
          ("*".equals(name.group(2)) ? "" : " and local-name()='" + name.group(2) + "'") + "]";
      }
      name.appendReplacement(expr, Matcher.quoteReplacement(test));
    }
    name.appendTail(expr);
    Object found = XPathFactory.newInstance().newXPath().evaluate(expr.toString(), document, XPathConstants.NODE);
    return (found instanceof Element) ? (Element)found : null;
  }

  private static String _namespaceOf(Element element, String prefix)
  {
    if (element == null)
      return null;
    if (element.hasAttributeNS("http://www.w3.org/2000/xmlns/", prefix))
      return element.getAttributeNS("http://www.w3.org/2000/xmlns/", prefix);
    for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      String namespace = (child instanceof Element) ? _namespaceOf((Element)child, prefix) : null;
      if (namespace != null)
        return namespace;
    }
    return null;
  }

  // (1) code insight

  private void _printGrammar()
  {
    if (_defs == null)
      return;
    ElementDef def = _defs.get(_defs.size() - 1);
    _out.println("element " + _name(def));
    _printAttributes(def);
    FixedAttributeElementDefProvider variations = _extensionProvider(def);
    if (variations != null)
    {
      for (String variation : _names(variations.getFixedAttributeElementDefs()))
        _out.println("offered " + variation);
    }
    List<ElementDef> children = new ArrayList<ElementDef>();
    if (def.getType() instanceof ComplexType)
      _collect(((ComplexType)def.getType()).getContentGroup(), children);
    for (ElementDef child : children)
    {
      _out.println("child " + _name(child));
      _printAttributes(child);
      if (child instanceof FixedAttributeElementDefProvider)
      {
        Map<String, ElementDef> sorted = new TreeMap<String, ElementDef>();
        for (Object variation : ((FixedAttributeElementDefProvider)child).getFixedAttributeElementDefs())
          sorted.put(_name((ElementDef)variation), (ElementDef)variation);
        for (Map.Entry<String, ElementDef> variation : sorted.entrySet())
        {
          _out.println("child " + variation.getKey());
          _printAttributes(variation.getValue());
        }
      }
    }
  }

  private void _printAttributes(ElementDef def)
  {
    if (!(def.getType() instanceof ComplexType))
      return;
    for (Object o : ((ComplexType)def.getType()).getAttributeDefs())
    {
      AttributeDef attr = (AttributeDef)o;
      _out.println("  attribute " + attr.getName() + (attr.isRequired() ? " required" : "") +
                   (attr.getFixedValue() != null ? " fixed " + attr.getFixedValue() : "") +
                   (attr.getDefaultValue() != null ? " default " + attr.getDefaultValue() : "") +
                   (attr.getType() != null ? " type " + attr.getType().getName() : ""));
    }
  }

  /**
   * The definitions from the outermost element that a grammar knows down to the element, each chosen
   * among its variations by the element's fixed attribute; null when no grammar knows the element.
   */
  private List<ElementDef> _resolve(Element element)
  {
    org.w3c.dom.Node parent = element.getParentNode();
    List<ElementDef> defs = (parent instanceof Element) ? _resolve((Element)parent) : null;
    if (defs != null && defs.get(defs.size() - 1).getType() instanceof ComplexType)
    {
      List<ElementDef> children = new ArrayList<ElementDef>();
      _collect(((ComplexType)defs.get(defs.size() - 1).getType()).getContentGroup(), children);
      for (ElementDef child : children)
      {
        if (_matches(child.getQualifiedName(), element))
        {
          defs.add(_variation(child, element));
          return defs;
        }
      }
    }
    for (GrammarProvider provider : _providers)
    {
      Grammar grammar = provider.getGrammarForNamespace(element.getNamespaceURI());
      ElementDef def = (grammar == null) ? null : grammar.getElementDefByName(element.getLocalName());
      if (def != null)
        return new ArrayList<ElementDef>(Collections.singletonList(_variation(def, element)));
    }
    return null;
  }

  private ElementDef _variation(ElementDef def, Element element)
  {
    FixedAttributeElementDefProvider provider = _extensionProvider(def);
    if (provider == null && def instanceof FixedAttributeElementDefProvider)
      provider = (FixedAttributeElementDefProvider)def;
    if (provider == null)
      return def;
    String value = element.getAttributeNS(null, provider.getFixedAttributeName().getName());
    ElementDef variation = (provider instanceof ContextualFixedAttributeElementDefProvider) ?
      ((ContextualFixedAttributeElementDefProvider)provider).getFixedAttributeElementDef(element, value) :
      provider.getFixedAttributeElementDef(value);
    return (variation == null) ? def : variation;
  }

  private FixedAttributeElementDefProvider _extensionProvider(ElementDef def)
  {
    for (GrammarExtension extension : _xmlContext.getGrammarResolver().getGrammarExtensions())
    {
      if (extension.getNamespace().equals(def.getQualifiedName().getNamespace()))
      {
        FixedAttributeElementDefProvider provider = extension.getFixedAttributeElementDefProvider(def);
        if (provider != null)
          return provider;
      }
    }
    return null;
  }

  private static void _collect(ContentGroup group, List<ElementDef> defs)
  {
    if (group == null)
      return;
    for (Object component : group.getComponents())
    {
      if (component instanceof ElementDef)
        defs.add((ElementDef)component);
      else if (component instanceof ContentGroup)
        _collect((ContentGroup)component, defs);
    }
  }

  private static boolean _matches(QualifiedName name, Element element)
  {
    String namespace = element.getNamespaceURI();
    return name.getName().equals(element.getLocalName()) &&
      (name.getNamespace() == null ? namespace == null : name.getNamespace().equals(namespace));
  }

  private String _name(ElementDef def)
  {
    QualifiedName name = def.getQualifiedName();
    String prefix = (name.getNamespace() == null) ? null : _element.lookupPrefix(name.getNamespace());
    String ret = (prefix != null) ? prefix + ":" + name.getName() :
      (name.getNamespace() == null || name.getNamespace().equals(_element.lookupNamespaceURI(null))) ?
      name.getName() : "{" + name.getNamespace() + "}" + name.getName();
    if (def instanceof FixedAttributeElementDef && ((FixedAttributeElementDef)def).getFixedAttribute() != null)
      ret += " " + ((FixedAttributeElementDef)def).getFixedAttribute().getName() + "=" + name.getAttributeValue();
    return ret;
  }

  private Collection<String> _names(Collection defs)
  {
    Collection<String> names = new TreeSet<String>();
    for (Object def : defs)
      names.add(_name((ElementDef)def));
    return names;
  }

  // (2) metadata

  /**
   * The metadata of the element's key (the path of its definitions, else its name) and of the keys of
   * its attributes; the keys of the enclosing definitions are asked first, as the editor does.
   */
  private void _printMetadata()
  {
    List<QualifiedName> path = new ArrayList<QualifiedName>();
    if (_defs == null)
      path.add(QualifiedName.getQualifiedName(_element.getNamespaceURI(), _element.getLocalName()));
    else
    {
      for (ElementDef def : _defs)
      {
        path.add(def.getQualifiedName());
        _metadata(ImmutableXmlKey.createElementKey(path));
      }
    }
    XmlKey key = ImmutableXmlKey.createElementKey(path);
    _printItems("", _metadata(key));
    NamedNodeMap attrs = _element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr attr = (Attr)attrs.item(i);
      if (attr.getNamespaceURI() == null)
      {
        Map<QualifiedName, Object> items =
          _metadata(ImmutableXmlKey.createAttributeKey(path, QualifiedName.getQualifiedName(null, attr.getName())));
        items.keySet().retainAll(_ATTRIBUTE_ITEMS);
        _printItems("@" + attr.getName() + " ", items);
      }
    }
  }

  private Map<QualifiedName, Object> _metadata(XmlKey key)
  {
    Map<QualifiedName, Object> items = new HashMap<QualifiedName, Object>();
    List<MetadataProvider> providers = _xmlContext.getModel().getXmlMetadataResolver().getMetadataProviders();
    for (int i = providers.size() - 1; i >= 0; i--)
      items.putAll(providers.get(i).getMetadata(key));
    MetadataEvaluator evaluator = _xmlContext.getModel().getXmlMetadataResolver().getMetadataEvaluator();
    for (QualifiedName item : _ITEMS)
    {
      Object value = evaluator.getMetadataItem(key, item, _element);
      if (value != null)
        items.put(item, value);
    }
    return items;
  }

  private void _printItems(String prefix, Map<QualifiedName, Object> items)
  {
    Map<String, Object> sorted = new TreeMap<String, Object>();
    for (Map.Entry<QualifiedName, Object> item : items.entrySet())
      sorted.put(item.getKey().getName(), item.getValue());
    for (Map.Entry<String, Object> item : sorted.entrySet())
      _out.println("metadata " + prefix + item.getKey() + " = " + item.getValue());
  }

  // (3) EL variables and (4) validation, by the classes the manifest lists for elements

  private void _printVariables()
    throws Exception
  {
    for (org.w3c.dom.Node n = _element; n instanceof Element; n = n.getParentNode())
    {
      for (Object gatherer : _listed((Element)n, "el-variable-gatherer"))
      {
        for (Object o : ((JspVariableGatherer)gatherer).gatherScopedVariables(_context, n))
        {
          JspVariable variable = (JspVariable)o;
          Collection<String> children = new TreeSet<String>();
          if (variable.getChildren() != null)
          {
            for (Object child : variable.getChildren())
              children.add(((JspVariable)child).getName());
          }
          _out.println("variable " + variable.getName() + " " + children);
        }
      }
    }
  }

  private void _printValidation()
    throws Exception
  {
    ErrorHandler handler = new ErrorHandler()
    {
      public void warning(SAXParseException e)
      {
        _out.println("warning " + e.getMessage());
      }

      public void error(SAXParseException e)
      {
        _out.println("error " + e.getMessage());
      }

      public void fatalError(SAXParseException e)
      {
        _out.println("error " + e.getMessage());
      }
    };
    List<Element> elements = new ArrayList<Element>();
    elements.add(_element);
    for (int i = 0; i < elements.size(); i++)
    {
      Element element = elements.get(i);
      for (Object callback : _listed(element, "validator-callback"))
        ((BaseValidatorCallback)callback).validateElement(element, handler);
      for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (child instanceof Element)
          elements.add((Element)child);
      }
    }
  }

  /**
   * Instances of the classes that the manifest lists under the element's name with the given tag.
   */
  private List<Object> _listed(Element element, String tag)
    throws Exception
  {
    List<Object> ret = new ArrayList<Object>();
    for (Element listed : Launcher.listed(element.getNamespaceURI(), element.getLocalName(), tag))
      ret.add(Launcher.newInstance(listed.getAttribute("class")));
    return ret;
  }

  // (5) scoped ids

  private void _printScopedIds()
  {
    ScopedIdVisitor visitor = new ScopedIdVisitor();
    visitor.visit(_xmlContext, _element);
    for (ScopedId id : visitor.getScopedIds())
    {
      _out.println("scoped id " + id.getAbsoluteId() +
                   (id.getParent() == null ? "" : " in " + id.getParent().getAbsoluteId()));
    }
  }

  // (6) method binding

  private void _printMethodBindings(String attribute, String returnType, String parameters)
    throws Exception
  {
    List<String[]> params = new ArrayList<String[]>();
    for (String param : parameters.split(","))
    {
      if (param.trim().length() > 0)
        params.add(new String[] { param.trim() });
    }
    MethodBinding binding = new MethodBinding(returnType, params.toArray(new String[params.size()][]));
    int choices = 0;
    for (Class cls : MethodBindingPropertyEditorManager.getMethodBindingPropertyEditorManager().getMethodBindingPropertyEditorExtensions())
    {
      MethodBindingPropertyEditorExtension extension =
        (MethodBindingPropertyEditorExtension)cls.getDeclaredConstructor().newInstance();
      if (!extension.supportsContext(_xmlContext, _element, binding, "action".equals(attribute)))
        continue;
      String label = extension.getLabel().replace("&", "");
      JComponent gui = extension.createGUI(_xmlContext, _element, _element.getAttributeNS(null, attribute), binding);
      int count = (gui instanceof JComboBox) ? ((JComboBox)gui).getItemCount() : 1;
      for (int i = 0; i < count; i++)
      {
        if (gui instanceof JComboBox)
          ((JComboBox)gui).setSelectedIndex(i);
        _out.println("method binding " + attribute + " " + label + ": " + extension.getValue());
        choices++;
      }
    }
    if (choices == 0)
      _out.println("method binding " + attribute + ": none");
  }

  // (7) view id and dependency URL

  private void _printViewIdAndDependency(Project project)
  {
    ModuleDelegation.PageTemplateFallbackProvider viewIds = ModuleDelegation.getPageTemplateFallbackProvider();
    if (viewIds != null && "pageTemplate".equals(_element.getLocalName()) &&
        "http://xmlns.oracle.com/adf/faces/rich".equals(_element.getNamespaceURI()))
    {
      String viewId = viewIds.getViewId(_xmlContext, _element);
      if (viewId != null)
        _out.println("view id " + viewId);
    }
    for (URLDependencyProvider provider : URLDependencyProvider.getURLDependencyProviders())
    {
      URL url = provider.getDependencyURL(project, _xmlContext.getModel(), _element);
      if (url != null)
        _out.println("dependency " + url);
    }
  }

  private final Context _context;
  private final JDevXmlContext _xmlContext;
  private final Element _element;
  private final PrintStream _out;
  private final List<GrammarProvider> _providers = new ArrayList<GrammarProvider>();
  /**
   * The element's definitions, from the outermost one a grammar knows; null when none knows it.
   */
  private final List<ElementDef> _defs;

  /**
   * A quoted literal (group 1 null), or a name test: prefix or unprefixed name (1) and local name (2),
   * not a function, an axis or a variable.
   */
  private static final Pattern _NAME_TEST =
    Pattern.compile("'[^']*'|\"[^\"]*\"|(?:(?<![\\w.:$-])|(?<=::))([A-Za-z_][\\w.-]*)" +
                    "(?::([A-Za-z_][\\w.-]*|\\*))?(?![\\w.-]|\\s*\\(|\\s*::)");
  private static final Pattern _SIGNATURE = Pattern.compile("\\s*(\\S+)\\s+\\w+\\s*\\((.*)\\)\\s*");
  /**
   * Metadata items that the editor asks for by name besides the metadata maps.
   */
  private static final QualifiedName[] _ITEMS =
  {
    XmlMetadataConstants.ELEMENT_PREFERREDCHILDREN, XmlMetadataConstants.SATISFIED_CONTRACTS,
    JspMetadataResolver.PREFERRED_CHILD_COMPONENTS, JspMetadataResolver.ALLOWED_CHILD_COMPONENTS,
    JspMetadataResolver.ACCEPTS_CHILD_COMPONENTS
  };
  /**
   * Metadata items that the editor shows for an attribute: its tooltip, default value and translatability.
   */
  private static final List<QualifiedName> _ATTRIBUTE_ITEMS =
    Arrays.asList(XmlMetadataConstants.SHORT_DESCRIPTION, XmlMetadataConstants.DEFAULT_VALUE,
                  QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", "translatable"));
}
