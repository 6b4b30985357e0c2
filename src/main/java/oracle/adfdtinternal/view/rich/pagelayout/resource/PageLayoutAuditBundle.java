/*
 * Supplies the English text for the JSF page template audit category, its rules and their
 * transforms, as a ListResourceBundle with static lookup helpers. Callers pass one of the public
 * key constants to get, res or format. Each of these goes through getBundle, which loads the
 * bundle once through the standard ResourceBundle lookup and caches it in a static field. format
 * feeds the looked-up pattern to MessageFormat so that placeholders such as {0} are filled from
 * the arguments. Each key constant must match a key in the contents table exactly, or the lookup
 * throws MissingResourceException.
 */
package oracle.adfdtinternal.view.rich.pagelayout.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Bundle for JSF page layout audit messages category, rule, and transform labels/tips.
 */
public class PageLayoutAuditBundle extends ListResourceBundle
{

  /**
   * Holds the bundle resolved for the default locale on the first getBundle call; later calls
   * reuse it, even if the default locale changes afterwards.
   */
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle()
  {
    if (instance == null)
    {
      // The base name must equal this class's fully qualified name so that ResourceBundle resolves
      // this class, or a locale subclass such as PageLayoutAuditBundle_en, as the bundle.
      instance =
          ResourceBundle.getBundle("oracle.adfdtinternal.view.rich.pagelayout.resource.PageLayoutAuditBundle");
    }
    return instance;
  }

  public static String get(String key)
  {
    // Throws MissingResourceException when the key is not in the table. Every value in the table
    // is a String, so getString never fails on the value's type.
    return getBundle().getString(key);
  }

  public static String res(String key)
  {
    // Same lookup as get under a second name; it adds no behaviour of its own.
    return get(key);
  }

  public static String format(String key, Object... arguments)
  {
    // For example, format(RULE_PT_TYPE_NOT_FOUND_MESSAGE, "/t.jspx") gives "JSF page template path
    // /t.jspx not found." If fewer arguments are passed than the pattern uses, the unfilled
    // placeholder stays in the text as "{0}". A single quote in a pattern would be treated as
    // MessageFormat quoting, so new texts that need an apostrophe must double it.
    return MessageFormat.format(get(key), arguments);
  }

  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself. ListResourceBundle builds its key lookup from these
    // pairs, so the array must not be changed at run time.
    return contents;
  }

  /**
   * Each row is a key/value pair. Keys follow kind.rule-id.part, where kind is category, rule or
   * transform and part is label, tip, description or message. Texts containing {0} are meant to be
   * read through format so the placeholder is filled.
   */
  static final Object[][] contents =
  {
    /* JSF page template category */
    { "category.pt-category.label"      , "JSF Page Template Errors and Warnings" },
    { "category.pt-category.tip"        , "JSF Page Template Errors and Warnings" },
    { "category.pt-category.description", "Errors and warnings found in JSF pages using JSF Page Templates." },

    /* Multiple root rule */
    { "rule.pt-multiple-root.label"      , "Check for pageTemplateDef/componentDef containing more than one root component." },
    { "rule.pt-multiple-root.tip"        , "More than one root component may not display correctly." },
    { "rule.pt-multiple-root.description", "More than one root component may not display correctly." },
    { "rule.pt-multiple-root.message"    , "More than one root component may not display correctly." },
    { "transform.pt-multiple-root.label" , "Wrap top level components." },
    { "transform.pt-multiple-root.tip"   , "Wrap top level components." },

    /* Page template type not found rule */
    { "rule.pt-type-not-found.label"      , "JSF page template not found." },
    { "rule.pt-type-not-found.tip"        , "The JSF page template used cannot be found." },
    { "rule.pt-type-not-found.description", "A JSF page template path is used, but the definition cannot be found." },
    { "rule.pt-type-not-found.message"    , "JSF page template path {0} not found."},

    /* Facet missing a corresponding facetRef rule */
    { "rule.pt-facet.label"      , "The facet does not have a corresponding facetRef." },
    { "rule.pt-facet.tip"        , "The facet does not have a corresponding facetRef." },
    { "rule.pt-facet.description", "The facet does not have a corresponding facetRef." },
    { "rule.pt-facet.message"    , "The facet, {0}, does not have a corresponding facetRef."},
    
    /* FacetRef missing a corresponding facet defined rule */
    { "rule.pt-facet-references.label"      , "The facetRef does not have a corresponding facet defined." },
    { "rule.pt-facet-references.tip"        , "The facetRef does not have a corresponding facet defined." },
    { "rule.pt-facet-references.description", "The facetRef does not have a corresponding facet defined." },
    { "rule.pt-facet-references.message"    , "The facetRef, {0}, does not have a corresponding facet defined."},
    
    /*
     * Attribute that is required, but a default value is specified
     * which conflicts with the required attribute, so the default value is ignored.
     */
    { "rule.pt-attr-required-default.label"      , "The attribute is required and has a default value, the default value will be ignored."},
    { "rule.pt-attr-required-default.tip"        , "The attribute is required and has a default value, the default value will be ignored."},
    { "rule.pt-attr-required-default.description", "The attribute is required and has a default value, the default value will be ignored."},
    { "rule.pt-attr-required-default.message"    , "The attribute, {0}, is required and has a default value, the default value will be ignored."},
    
    /* Display name contains spaces rule */
    { "rule.pt-display-spaces.label"      , "This component requires a display name without spaces."},
    { "rule.pt-display-spaces.tip"        , "The component display name cannot contains spaces."},
    { "rule.pt-display-spaces.description", "The component display name cannot contains spaces."},
    { "rule.pt-display-spaces.message"    , "The component display name, {0}, requires a string without spaces."},
    
    /* Missing model rule */
    { "rule.pt-missing-model.label"      , "This JSF page template requires a model binding."},
    { "rule.pt-missing-model.tip"        , "The JSF page template requires a model, but none is specified."},
    { "rule.pt-missing-model.description", "The JSF page template requires a model, but none is specified."},
    { "rule.pt-missing-model.message"    , "JSF page template at path {0} requires a model binding."},
    
    /* Nested ADF Faces forms rule */
    { "rule.pt-nested-forms.label"      , "Page and Page template both contain an ADF Faces form, which is not allowed."},
    { "rule.pt-nested-forms.tip"        , "Page and Page template both contain an ADF Faces form, which is not allowed."},
    { "rule.pt-nested-forms.description", "Page and Page template both contain an ADF Faces form, which is not allowed."},
    { "rule.pt-nested-forms.message"    , "Page and Page template at path {0} both contain an ADF Faces form, which is not allowed."},

    /* Missing model transform */
    { "transform.pt-missing-model.label", "Value bind the JSF page template to appropriate {0} model." },
    { "transform.pt-missing-model.tip"  , "Value bind the JSF page template to appropriate {0} model." },
  };

  /**
   * These key constants mirror the contents table one for one. Renaming a key means changing both
   * the row and its constant, or lookups through the constant fail at run time.
   */
  public static final String CATEGORY_PT_CATEGORY_LABEL = "category.pt-category.label";
  public static final String CATEGORY_PT_CATEGORY_TIP = "category.pt-category.tip";
  public static final String CATEGORY_PT_CATEGORY_DESCRIPTION = "category.pt-category.description";

  /**
   * The multiple-root rule is the one rule here with a transform pair of its own; its message
   * takes no arguments, so get is enough for it.
   */
  public static final String RULE_PT_MULTIPLE_ROOT_LABEL = "rule.pt-multiple-root.label";
  public static final String RULE_PT_MULTIPLE_ROOT_TIP = "rule.pt-multiple-root.tip";
  public static final String RULE_PT_MULTIPLE_ROOT_DESCRIPTION = "rule.pt-multiple-root.description";
  public static final String RULE_PT_MULTIPLE_ROOT_MESSAGE = "rule.pt-multiple-root.message";
  public static final String TRANSFORM_PT_MULTIPLE_ROOT_LABEL = "transform.pt-multiple-root.label";
  public static final String TRANSFORM_PT_MULTIPLE_ROOT_TIP = "transform.pt-multiple-root.tip";

  /**
   * The type-not-found message expects the template path as argument {0}.
   */
  public static final String RULE_PT_TYPE_NOT_FOUND_LABEL = "rule.pt-type-not-found.label";
  public static final String RULE_PT_TYPE_NOT_FOUND_TIP = "rule.pt-type-not-found.tip";
  public static final String RULE_PT_TYPE_NOT_FOUND_DESCRIPTION = "rule.pt-type-not-found.description";
  public static final String RULE_PT_TYPE_NOT_FOUND_MESSAGE = "rule.pt-type-not-found.message";

  /**
   * The facet message takes the facet name as {0}. The facet-references keys below cover the
   * reverse case, a facetRef without a facet.
   */
  public static final String RULE_PT_FACET_LABEL = "rule.pt-facet.label";
  public static final String RULE_PT_FACET_TIP = "rule.pt-facet.tip";
  public static final String RULE_PT_FACET_DESCRIPTION = "rule.pt-facet.description";
  public static final String RULE_PT_FACET_MESSAGE = "rule.pt-facet.message";
  
  public static final String RULE_PT_FACET_REFERENCES_LABEL = "rule.pt-facet-references.label";
  public static final String RULE_PT_FACET_REFERENCES_TIP = "rule.pt-facet-references.tip";
  public static final String RULE_PT_FACET_REFERENCES_DESCRIPTION = "rule.pt-facet-references.description";
  public static final String RULE_PT_FACET_REFERENCES_MESSAGE = "rule.pt-facet-references.message";
  
  /**
   * The required-default message takes the attribute name as {0}.
   */
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_LABEL       = "rule.pt-attr-required-default.label"      ;
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_TIP         = "rule.pt-attr-required-default.tip"        ;
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_DESCRIPTION = "rule.pt-attr-required-default.description";
  public static final String RULE_PT_ATTR_REQUIRED_DEFAULT_MESSAGE     = "rule.pt-attr-required-default.message"    ;
  
  /**
   * The display-spaces message takes the offending display name as {0}.
   */
  public static final String RULE_PT_DISPLAY_SPACES_LABEL       = "rule.pt-display-spaces.label"      ;
  public static final String RULE_PT_DISPLAY_SPACES_TIP         = "rule.pt-display-spaces.tip"        ;
  public static final String RULE_PT_DISPLAY_SPACES_DESCRIPTION = "rule.pt-display-spaces.description";
  public static final String RULE_PT_DISPLAY_SPACES_MESSAGE     = "rule.pt-display-spaces.message"    ;
  
  /**
   * The missing-model message takes the template path as {0}; the transform keys at the end of the
   * class go with this rule.
   */
  public static final String RULE_PT_MISSING_MODEL_LABEL = "rule.pt-missing-model.label";
  public static final String RULE_PT_MISSING_MODEL_TIP = "rule.pt-missing-model.tip";
  public static final String RULE_PT_MISSING_MODEL_DESCRIPTION = "rule.pt-missing-model.description";
  public static final String RULE_PT_MISSING_MODEL_MESSAGE = "rule.pt-missing-model.message";
  
  /**
   * The nested-forms message takes the template path as {0}.
   */
  public static final String RULE_PT_NESTED_FORMS_LABEL = "rule.pt-nested-forms.label";
  public static final String RULE_PT_NESTED_FORMS_TIP = "rule.pt-nested-forms.tip";
  public static final String RULE_PT_NESTED_FORMS_DESCRIPTION = "rule.pt-nested-forms.description";
  public static final String RULE_PT_NESTED_FORMS_MESSAGE = "rule.pt-nested-forms.message";

  /**
   * Both the label and the tip of this transform contain {0}, the kind of model to bind, so they
   * should be read through format rather than get.
   */
  public static final String TRANSFORM_PT_MISSING_MODEL_LABEL = "transform.pt-missing-model.label";
  public static final String TRANSFORM_PT_MISSING_MODEL_TIP = "transform.pt-missing-model.tip";
}
