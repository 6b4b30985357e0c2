package oracle.adfdtinternal.view.rich.pagelayout.deploy;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutViewParameterInfo;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;
import oracle.jdeveloper.xml.j2ee.tld.DeferredMethod;
import oracle.jdeveloper.xml.j2ee.tld.DeferredValue;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;

/**
 * Builds a TLD in memory with one tag per page-template info passed to addTag; nothing is written
 * until writeTagLib.
 */
public class DCTagLibWriter
{
  /**
   * The Taglib IO in which everything will be stored.
   */
  private TaglibIO _tagLibIO;
  /**
   * Constructor for DCTagLibWriter. It initializes the Taglib
   * root element and attributes for the page template.
   *
   * @param taglibName the name of the taglib
   * @param taglibURI the URI of the taglib
   * @param taglibPrefix the prefix of the taglib
   */
  public DCTagLibWriter(String taglibName,
                        String taglibURI,
                        String taglibPrefix)
  {
    _tagLibIO = createRootElement(taglibName,
                                  taglibURI,
                                  taglibPrefix);
  }

  /**
   * Creates the root element for the Taglib.
   *
   * @param taglibName the display name
   * @param taglibURI the uri
   * @param taglibPrefix the prefix
   * @return TaglibIO
   */
  private static TaglibIO createRootElement(String taglibName,
                                            String taglibURI,
                                            String taglibPrefix)
  {
    TaglibIO taglibIO = new TaglibIO();
    taglibIO.create(null);

    Taglib taglib = taglibIO.getTaglib();
    taglib.setDisplayName(taglibName);
    taglib.setTlibVersion("1.0");
    taglib.setUri(taglibURI);

    // A null or empty prefix falls back to the taglib name as the short name.
    if (taglibPrefix != null && taglibPrefix.length() > 0)
    {
      taglib.setShortName(taglibPrefix);
    }
    else
    {
      taglib.setShortName(taglibName);
    }
    return taglibIO;
  }

  /**
   * Adds a tag to the taglib
   *
   * @param dcInfo the metadata object from which the tag name
   * and attributes are derived.
   */
  public void addTag(IPageTemplateInfo dcInfo)
  {
    Tag tag = _tagLibIO.getTaglib().createTag();
    tag.setName(dcInfo.getDisplayName());
    tag.setDescription(ModelUtil.nullifyIfEmpty(""));
    // A tag with no facets takes no body content; any facet allows a JSP body.
    if (dcInfo.getFacets().isEmpty())
    {
      tag.setBodyContent("empty");
    }
    else
    {
      tag.setBodyContent("JSP");
    }

    // The tag class is the component namespace, the capitalized display name and "Tag", e.g.
    // namespace "a.b" and name "header" give "a.b.HeaderTag".
    String tagClass = dcInfo.getComponentNS() + "."+
                      _capitalize(dcInfo.getDisplayName()) + "Tag";
    tag.setTagClass(tagClass);

    // Add common attributes.
    _addCommonAttributes(tag);

    // Add view Parameters.
    for (Iterator viewParamItor = dcInfo.getParameters().iterator();
         viewParamItor.hasNext(); )
    {
      PageLayoutViewParameterInfo param =
        (PageLayoutViewParameterInfo)viewParamItor.next();
      Attribute attr = tag.createAttribute();
      attr.setName(param.getName());
      attr.setRequired(String.valueOf(param.getRequired()));
      DeferredValue value = attr.createDeferredValue();
      String attrClass = param.getType();
      // A null or empty type leaves the deferred value untyped. A type is written for arrays, for
      // java.lang types other than String, and for java.util.Date; other classes stay untyped.
      if (attrClass != null && !"".equals(attrClass))
      {
        if (_isArray(attrClass) || !_isObject(attrClass))
          value.setType(attrClass);
      }
      attr.setDeferredValue(value);
      tag.getAttributes().add(attr);
    }

    // Add methods.
    for (ComponentMethodInfo method : dcInfo.getMethods())
    {
      Attribute attr = tag.createAttribute();
      attr.setName(method.getName());
      attr.setRequired(String.valueOf(method.isRequired()));
      DeferredMethod defMethod = attr.createDeferredMethod();
      defMethod.setMethodSignature(method.getMethodSignature());
      attr.setDeferredMethod(defMethod);
      attr.setRequired(String.valueOf(method.isRequired()));
      tag.getAttributes().add(attr);
    }
    _tagLibIO.getTaglib().getTags().add(tag);
  }

  /**
   * Writes the TagLib file in the URL location.
   *
   * @param url the output location
   */
  public void writeTagLib(URL url)
  {
    try
    {
      _tagLibIO.save(url);
    }
    catch (IOException ioEx)
    {
      // Save failures surface unchecked, wrapping the IOException.
      throw new RuntimeException(ioEx);
    }
  }

  /**
   * Adds common attributes to the Tag.
   * @param tag
   */
  private void _addCommonAttributes(Tag tag)
  {
    // Every tag gets these attributes before its own parameters and methods. rendered and
    // clientComponent are typed boolean; id takes no deferred value.
    Attribute id = tag.createAttribute();
    id.setName("id");
    tag.getAttributes().add(id);

    Attribute rendered = tag.createAttribute();
    rendered.setName("rendered");
    DeferredValue value = rendered.createDeferredValue();
    value.setType("boolean");
    rendered.setDeferredValue(value);
    tag.getAttributes().add(rendered);

    Attribute binding = tag.createAttribute();
    binding.setName("binding");
    DeferredValue bindingVal = binding.createDeferredValue();
    binding.setDeferredValue(bindingVal);
    tag.getAttributes().add(binding);

    Attribute clientComp = tag.createAttribute();
    clientComp.setName("clientComponent");
    DeferredValue clientCompVal = clientComp.createDeferredValue();
    clientCompVal.setType("boolean");
    clientComp.setDeferredValue(clientCompVal);
    tag.getAttributes().add(clientComp);

    Attribute customizationId = tag.createAttribute();
    customizationId.setName("customizationId");
    DeferredValue custIdVal = binding.createDeferredValue();
    customizationId.setDeferredValue(custIdVal);
    tag.getAttributes().add(customizationId);
  }

  /**
   * Capitalizes the first letter in a given string.
   *
   * @return the capitalized string.
   * @param function the string to be capitalized.
   */
  private String _capitalize(String function)
  {
    // Only the first character changes, e.g. "header" becomes "Header". An empty string throws
    // ArrayIndexOutOfBoundsException here.
    char[] letters = function.toCharArray();
    letters[0] = Character.toUpperCase(letters[0]);
    return new String(letters);
  }

  /**
   * Indicates whether an attribute type is an array or not
   * by checking its prefix and suffix.
   *
   * @return whether the parameter is an array
   * @param type the parameter type
   */
  private boolean _isArray(String type)
  {
    // Only names beginning with "[" and ending with ";" count as arrays.
    if (type.startsWith("[") && type.endsWith(";"))
      return true;
    return false;
  }

  /**
   * Indicates whether an attribute type is an Object or not
   * by checking its name.
   *
   * @return whether the parameter is an Object
   * @param type the parameter type
   */
  private boolean _isObject(String type)
  {
    // Example: "java.lang.Integer" and "java.util.Date" give false. "java.lang.String" and
    // "java.util.List" give true.
    if ((!type.startsWith("java.lang") && !"java.util.Date".equals(type)) ||
        "java.lang.String".equals(type))
      return true;
    return false;
  }
}
