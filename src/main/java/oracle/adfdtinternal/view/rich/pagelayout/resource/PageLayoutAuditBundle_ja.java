/*
 * Supplies Japanese-locale texts for audit categories, rules and transforms, each keyed by a
 * dotted string of the form prefix.id.suffix. The contents table pairs every key with an escaped
 * Unicode value. ListResourceBundle reads that table through getContents on the first lookup and
 * answers later lookups from its own map. The public constants repeat every key as a compile-time
 * string, so callers can name an entry without typing the key by hand. Nothing here checks the
 * constants against the table keys, so the two must be kept identical by hand.
 */
package oracle.adfdtinternal.view.rich.pagelayout.resource;

import java.util.ListResourceBundle;

/**
 * Because of the _ja suffix, ResourceBundle.getBundle picks this class over the base bundle of the
 * same name when the requested locale is Japanese. Keys missing here fall through to the parent
 * bundle in the chain, and if no bundle in the chain holds the key, getString throws
 * MissingResourceException.
 */
public class PageLayoutAuditBundle_ja
  extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this to build its lookup map; callers normally don't. In each inner
   * array the key sits at index 0 and the value at index 1. A null key or value in any pair makes
   * that build fail with NullPointerException, and a repeated key would keep only the later value.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle copies the pairs into
    // its own map once per loaded bundle, so a bundle that has already served a lookup will not
    // see later edits to this array.
    return contents;    
  }
  
  /**
   * Holds 39 key/value pairs in a fixed order. Three category entries come first. Each of the
   * eight rule ids then has a label, tip, description and message, while the two transform ids
   * have only a label and a tip. Every rule message except multiple-root, and both
   * transform.pt-missing-model values, contain a {0} slot to be filled with one argument when the
   * caller formats the text. The field is package-private, so classes in this package can read it
   * directly.
   */
  static final Object[][] contents = new Object[][] 
  {
    {"category.pt-category.label", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u30fb\u30a8\u30e9\u30fc\u3068\u8b66\u544a"} ,
    {"category.pt-category.tip", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u30fb\u30a8\u30e9\u30fc\u3068\u8b66\u544a"} ,
    {"category.pt-category.description", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3092\u4f7f\u7528\u3059\u308bJSF\u30da\u30fc\u30b8\u3067\u30a8\u30e9\u30fc\u3068\u8b66\u544a\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f\u3002"} ,
    {"rule.pt-multiple-root.label", "\u8907\u6570\u306e\u30eb\u30fc\u30c8\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u542b\u3080pageTemplateDef/componentDef\u3092\u30c1\u30a7\u30c3\u30af\u3057\u307e\u3059\u3002"} ,
    {"rule.pt-multiple-root.tip", "\u8907\u6570\u306e\u30eb\u30fc\u30c8\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u6b63\u3057\u304f\u8868\u793a\u3055\u308c\u306a\u3044\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002"} ,
    {"rule.pt-multiple-root.description", "\u8907\u6570\u306e\u30eb\u30fc\u30c8\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u6b63\u3057\u304f\u8868\u793a\u3055\u308c\u306a\u3044\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002"} ,
    {"rule.pt-multiple-root.message", "\u8907\u6570\u306e\u30eb\u30fc\u30c8\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u6b63\u3057\u304f\u8868\u793a\u3055\u308c\u306a\u3044\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002"} ,
    {"transform.pt-multiple-root.label", "\u6700\u4e0a\u4f4d\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u30e9\u30c3\u30d7\u3057\u307e\u3059\u3002"} ,
    {"transform.pt-multiple-root.tip", "\u6700\u4e0a\u4f4d\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u3092\u30e9\u30c3\u30d7\u3057\u307e\u3059\u3002"} ,
    {"rule.pt-type-not-found.label", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-type-not-found.tip", "\u4f7f\u7528\u3059\u308bJSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-type-not-found.description", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u30fb\u30d1\u30b9\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059\u304c\u3001\u5b9a\u7fa9\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-type-not-found.message", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u30fb\u30d1\u30b9{0}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet.label", "\u30d5\u30a1\u30bb\u30c3\u30c8\u306b\u306f\u5bfe\u5fdc\u3059\u308bfacetRef\u304c\u3042\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet.tip", "\u30d5\u30a1\u30bb\u30c3\u30c8\u306b\u306f\u5bfe\u5fdc\u3059\u308bfacetRef\u304c\u3042\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet.description", "\u30d5\u30a1\u30bb\u30c3\u30c8\u306b\u306f\u5bfe\u5fdc\u3059\u308bfacetRef\u304c\u3042\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet.message", "\u30d5\u30a1\u30bb\u30c3\u30c8{0}\u306b\u306f\u5bfe\u5fdc\u3059\u308bfacetRef\u304c\u3042\u308a\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet-references.label", "facetRef\u306b\u306f\u5bfe\u5fdc\u3059\u308b\u30d5\u30a1\u30bb\u30c3\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet-references.tip", "facetRef\u306b\u306f\u5bfe\u5fdc\u3059\u308b\u30d5\u30a1\u30bb\u30c3\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet-references.description", "facetRef\u306b\u306f\u5bfe\u5fdc\u3059\u308b\u30d5\u30a1\u30bb\u30c3\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-facet-references.message", "facetRef{0}\u306b\u306f\u5bfe\u5fdc\u3059\u308b\u30d5\u30a1\u30bb\u30c3\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-attr-required-default.label", "\u5c5e\u6027\u306f\u5fc5\u9808\u3067\u3042\u308a\u3001\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u306f\u7121\u8996\u3055\u308c\u307e\u3059\u3002"} ,
    {"rule.pt-attr-required-default.tip", "\u5c5e\u6027\u306f\u5fc5\u9808\u3067\u3042\u308a\u3001\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u306f\u7121\u8996\u3055\u308c\u307e\u3059\u3002"} ,
    {"rule.pt-attr-required-default.description", "\u5c5e\u6027\u306f\u5fc5\u9808\u3067\u3042\u308a\u3001\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u306f\u7121\u8996\u3055\u308c\u307e\u3059\u3002"} ,
    {"rule.pt-attr-required-default.message", "\u5c5e\u6027{0}\u306f\u5fc5\u9808\u3067\u3042\u308a\u3001\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u5024\u306f\u7121\u8996\u3055\u308c\u307e\u3059\u3002"} ,
    {"rule.pt-display-spaces.label", "\u3053\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306b\u306f\u30b9\u30da\u30fc\u30b9\u306e\u306a\u3044\u8868\u793a\u540d\u304c\u5fc5\u8981\u3067\u3059\u3002"} ,
    {"rule.pt-display-spaces.tip", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u8868\u793a\u540d\u306b\u30b9\u30da\u30fc\u30b9\u3092\u542b\u3081\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-display-spaces.description", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u8868\u793a\u540d\u306b\u30b9\u30da\u30fc\u30b9\u3092\u542b\u3081\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-display-spaces.message", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u8868\u793a\u540d{0}\u306b\u306f\u30b9\u30da\u30fc\u30b9\u306e\u306a\u3044\u6587\u5b57\u5217\u304c\u5fc5\u8981\u3067\u3059\u3002"} ,
    {"rule.pt-missing-model.label", "\u3053\u306eJSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306b\u306f\u30e2\u30c7\u30eb\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u304c\u5fc5\u8981\u3067\u3059\u3002"} ,
    {"rule.pt-missing-model.tip", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306b\u306f\u30e2\u30c7\u30eb\u304c\u5fc5\u8981\u3067\u3059\u304c\u3001\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-missing-model.description", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306b\u306f\u30e2\u30c7\u30eb\u304c\u5fc5\u8981\u3067\u3059\u304c\u3001\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"} ,
    {"rule.pt-missing-model.message", "\u30d1\u30b9{0}\u306eJSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306b\u306f\u3001\u30e2\u30c7\u30eb\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u304c\u5fc5\u8981\u3067\u3059\u3002"} ,
    {"rule.pt-nested-forms.label", "\u30da\u30fc\u30b8\u3068\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4e21\u65b9\u306b\u3001\u8a31\u53ef\u3055\u308c\u3066\u3044\u306a\u3044ADF Faces\u30d5\u30a9\u30fc\u30e0\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002"} ,
    {"rule.pt-nested-forms.tip", "\u30da\u30fc\u30b8\u3068\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4e21\u65b9\u306b\u3001\u8a31\u53ef\u3055\u308c\u3066\u3044\u306a\u3044ADF Faces\u30d5\u30a9\u30fc\u30e0\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002"} ,
    {"rule.pt-nested-forms.description", "\u30da\u30fc\u30b8\u3068\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4e21\u65b9\u306b\u3001\u8a31\u53ef\u3055\u308c\u3066\u3044\u306a\u3044ADF Faces\u30d5\u30a9\u30fc\u30e0\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002"} ,
    {"rule.pt-nested-forms.message", "\u30d1\u30b9{0}\u306e\u30da\u30fc\u30b8\u3068\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4e21\u65b9\u306b\u3001\u8a31\u53ef\u3055\u308c\u3066\u3044\u306a\u3044ADF Faces\u30d5\u30a9\u30fc\u30e0\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002"} ,
    {"transform.pt-missing-model.label", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3092\u9069\u5207\u306a{0}\u30e2\u30c7\u30eb\u306b\u5024\u30d0\u30a4\u30f3\u30c9\u3057\u307e\u3059\u3002"} ,
    {"transform.pt-missing-model.tip", "JSF\u30da\u30fc\u30b8\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3092\u9069\u5207\u306a{0}\u30e2\u30c7\u30eb\u306b\u5024\u30d0\u30a4\u30f3\u30c9\u3057\u307e\u3059\u3002"} 
  };
  
  /**
   * Each constant below equals exactly one key of the contents table, in the same order, 39 in
   * all. They are static final strings set from literals, so javac inlines them into calling
   * classes, and changing a value here means recompiling those callers. If a constant and its
   * table key drift apart, the lookup fails with MissingResourceException. The category group has
   * label, tip and description but no message.
   */
  public static final String CATEGORY_PT_CATEGORY_LABEL = "category.pt-category.label";  
  public static final String CATEGORY_PT_CATEGORY_TIP = "category.pt-category.tip";  
  public static final String CATEGORY_PT_CATEGORY_DESCRIPTION = "category.pt-category.description";  
  /**
   * Keys for the multiple-root rule. Its message value has no {0} slot, unlike every other rule
   * message, so it is used as it stands.
   */
  public static final String RULE_PT_MULTIPLE_ROOT_LABEL = "rule.pt-multiple-root.label";  
  public static final String RULE_PT_MULTIPLE_ROOT_TIP = "rule.pt-multiple-root.tip";  
  public static final String RULE_PT_MULTIPLE_ROOT_DESCRIPTION = "rule.pt-multiple-root.description";  
  public static final String RULE_PT_MULTIPLE_ROOT_MESSAGE = "rule.pt-multiple-root.message";  
  /**
   * Transform keys for the multiple-root id; this group has only label and tip, matching the two
   * transform rows in the table.
   */
  public static final String TRANSFORM_PT_MULTIPLE_ROOT_LABEL = "transform.pt-multiple-root.label";  
  public static final String TRANSFORM_PT_MULTIPLE_ROOT_TIP = "transform.pt-multiple-root.tip";  
  /**
   * The type-not-found message holds one {0} slot; its label, tip and description hold none.
   */
  public static final String RULE_PT_TYPE_NOT_FOUND_LABEL = "rule.pt-type-not-found.label";  
  public static final String RULE_PT_TYPE_NOT_FOUND_TIP = "rule.pt-type-not-found.tip";  
  public static final String RULE_PT_TYPE_NOT_FOUND_DESCRIPTION = "rule.pt-type-not-found.description";  
  public static final String RULE_PT_TYPE_NOT_FOUND_MESSAGE = "rule.pt-type-not-found.message";  
  /**
   * The facet group has all four suffixes, and only its message value holds a {0} slot.
   */
  public static final String RULE_PT_FACET_LABEL = "rule.pt-facet.label";  
  public static final String RULE_PT_FACET_TIP = "rule.pt-facet.tip";  
  public static final String RULE_PT_FACET_DESCRIPTION = "rule.pt-facet.description";  
  public static final String RULE_PT_FACET_MESSAGE = "rule.pt-facet.message";  
  /**
   * Same four-suffix layout as the facet group, again with a single {0} slot in the message only.
   */
  public static final String RULE_PT_FACET_REFERENCES_LABEL = "rule.pt-facet-references.label";  
  public static final String RULE_PT_FACET_REFERENCES_TIP = "rule.pt-facet-references.tip";  
  public static final String RULE_PT_FACET_REFERENCES_DESCRIPTION = "rule.pt-facet-references.description";  
  public static final String RULE_PT_FACET_REFERENCES_MESSAGE = "rule.pt-facet-references.message";  
  /**
   * The attr-required-default message holds one {0} slot, while its label, tip and description
   * carry none.
   */
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_LABEL = "rule.pt-attr-required-default.label";  
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_TIP = "rule.pt-attr-required-default.tip";  
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_DESCRIPTION = "rule.pt-attr-required-default.description";  
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_MESSAGE = "rule.pt-attr-required-default.message";  
  /**
   * The display-spaces message takes one argument in its {0} slot; the other three suffixes take
   * none.
   */
  public static final String RULE_PT_DISPLAY_SPACES_LABEL = "rule.pt-display-spaces.label";  
  public static final String RULE_PT_DISPLAY_SPACES_TIP = "rule.pt-display-spaces.tip";  
  public static final String RULE_PT_DISPLAY_SPACES_DESCRIPTION = "rule.pt-display-spaces.description";  
  public static final String RULE_PT_DISPLAY_SPACES_MESSAGE = "rule.pt-display-spaces.message";  
  /**
   * The missing-model rule id shares its middle key segment with the transform keys at the end of
   * the list; its message holds one {0} slot.
   */
  public static final String RULE_PT_MISSING_MODEL_LABEL = "rule.pt-missing-model.label";  
  public static final String RULE_PT_MISSING_MODEL_TIP = "rule.pt-missing-model.tip";  
  public static final String RULE_PT_MISSING_MODEL_DESCRIPTION = "rule.pt-missing-model.description";  
  public static final String RULE_PT_MISSING_MODEL_MESSAGE = "rule.pt-missing-model.message";  
  /**
   * The nested-forms message holds one {0} slot; its label, tip and description carry the same
   * text without one.
   */
  public static final String RULE_PT_NESTED_FORMS_LABEL = "rule.pt-nested-forms.label";  
  public static final String RULE_PT_NESTED_FORMS_TIP = "rule.pt-nested-forms.tip";  
  public static final String RULE_PT_NESTED_FORMS_DESCRIPTION = "rule.pt-nested-forms.description";  
  public static final String RULE_PT_NESTED_FORMS_MESSAGE = "rule.pt-nested-forms.message";  
  /**
   * Unlike the multiple-root transform values, both transform.pt-missing-model values carry a {0}
   * slot, so lookups of these two keys need an argument when formatted.
   */
  public static final String TRANSFORM_PT_MISSING_MODEL_LABEL = "transform.pt-missing-model.label";  
  public static final String TRANSFORM_PT_MISSING_MODEL_TIP = "transform.pt-missing-model.tip";  
}
