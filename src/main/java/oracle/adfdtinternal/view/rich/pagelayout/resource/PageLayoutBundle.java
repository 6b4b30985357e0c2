/*
 * Holds the English texts for the page-template design-time screens as a table of key/text pairs
 * and serves them through static lookups. getBundle asks ResourceBundle for the bundle named after
 * this class and caches the result. Depending on the default locale, ResourceBundle may return
 * this class or a locale subclass such as PageLayoutBundle_en. get and res return a stored text
 * unchanged, while format runs it through MessageFormat to fill numbered slots such as {0}. The
 * public String constants repeat each key, so callers pass a compile-checked name instead of a
 * literal.
 */
package oracle.adfdtinternal.view.rich.pagelayout.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Because this class extends ListResourceBundle, the texts come only from getContents. The JDK
 * builds its key map from that array on first lookup. A locale subclass that does not override
 * getContents, such as PageLayoutBundle_en, inherits this same table.
 */
public class PageLayoutBundle extends ListResourceBundle {
    /**
     * Holds the first bundle that getBundle resolves, so it stays tied to the default locale in
     * force at that first call. TemplateResources differs: it resolves a new bundle for the IDE
     * main window's locale on every lookup.
     */
    private static ResourceBundle instance;

    /**
     * ResourceBundle.getBundle creates class-based bundles by reflection, which needs this public
     * no-argument constructor.
     */
    public PageLayoutBundle() {
    }
    
    // get an instance of the resource bundle
    public static final ResourceBundle getBundle() {
        // Lazy load: only the first call goes through ResourceBundle, whose search by base name
        // and default locale can return a subclass such as PageLayoutBundle_en. Every later call
        // skips the search and reuses the cached object.
        if (instance == null) {
            // get a localized instance
            instance =
                    ResourceBundle.getBundle("oracle.adfdtinternal.view.rich.pagelayout.resource.PageLayoutBundle");
        }
        // After the first call this is always the same object, so get, res and format all read one
        // shared bundle.
        return (instance);
    }
    
    // lookup a string in the resource bundle
    public static String get(String key) {
        // Returns the text exactly as stored, so a {0} slot stays as literal braces; such texts
        // need format instead. For example, get(CHOOSE_REGION_LABEL) yields "&Page Template
        // Name:". A key with no row in contents makes getString throw MissingResourceException.
        return (getBundle().getString(key));
    }
    /**
     * Gives the same result as get, because it only forwards the key.
     */
    public static String res(String key) {
        return (get(key));
    }
    
    // lookup a format string in the resource bundle
    public static String format(String key, Object... arguments) {
        // Fills the numbered slots from arguments in order. For example,
        // format(CHOOSE_REGION_INVALID_DIR, "public_html") turns "The directory must be rooted at,
        // {0}." into "The directory must be rooted at, public_html.". MessageFormat treats a
        // single quote as an escape, so any apostrophe added to a text read through this method
        // must be written as two quotes.
        return (MessageFormat.format(get(key), arguments));
    }

    /**
     * ListResourceBundle calls this to build its lookup map. It returns the one static array, so
     * every instance, subclass instances included, sees the same entries.
     */
    public Object[][] getContents() {
        return (contents);
    }
    
    
    /**
     * Each row is {key, text}, and the key must match, character for character, the constant
     * declared for it below. ListResourceBundle throws NullPointerException while building its map
     * if any key or text here is null.
     */
    static final Object[][] contents = {

        // Resources for palette.
        {"REGIONS_PALLETE_PAGE_TEXT", "Page templates in Project"},

        {"REGIONS_PALLETE_PAGE_ALL", "Available Page Template"},
        {"REGIONS_PALLETE_PAGE_CUST", "Page Template Library {0}"},

        // Resources for GUI
        {"REGION_GUI_SELECT_REGION", "Select Page Template"},
        {"REGION_GUI_INSTR_TEXT", 
         "Select a page template from the list. You can customize the parameters in the relevant selections below."},
         
        {"REGION_GUI_NO_REGION_TEXT", 
         "You do not have any applicable page template in your project that you can drop on your page. Please create a page template from the project gallery first."},
         
        {"REGION_GUI_SELECT_REGION_USER", "&Select Page Template:"},
        
        // ChooseRegionLibPanel Messages
        {"CHOOSE_REGION_LIB_CANNOT_BE_NULL", "Page layout library name cannot be null."},
        {"CHOOSE_REGION_LIB_NAME_INSTR", 
         "This is the first page template you are creating in the project. You must choose a page template library name to use for page template in this project. Please note that page template library names need to be unique across a web application."},
        {"CHOOSE_REGION_LIB_LABEL", "ADF Page Template &Library Name:"},
        {"CHOOSE_REGION_BROWSE_LABEL", "Bro&wse..."},

        // ChooseRegionPanel Messages
        {"CHOOSE_REGION_CANNOT_BE_NULL", "Page template name cannot be null or contain spaces."},
        {"CHOOSE_REGION_ALREADY_USED", "Page template name already used."},
        {"CHOOSE_REGION_ALREADY_USED_IN_PROJECT", "Page template name already used in project."},    
        {"CHOOSE_REGION_ALREADY_USED_IN_LIBRARY", "Page template name already used in library."},    
        {"CHOOSE_REGION_INVALID_DIR", "The directory must be rooted at, {0}."},
        {"CHOOSE_REGION_INSTR", "Enter the name of the ADF Faces Page Template you wish to create."},
        {"CHOOSE_REGION_LABEL", "&Page Template Name:"},
        {"CHOOSE_REGION_ADD_PAGE_DEFINITION", "&Create Associated ADFm Page Definition"},
        {"CREATE_WITH_DEFAULT_CHROME", "&Base on Default ADF Page Chrome"},

        // ChooseComponentPanel messages
        {"CHOOSE_TAGLIBNAME_CANNOT_BE_NULL", "Tag Library Name cannot be null."},    
        {"CHOOSE_TAGLIBURI_CANNOT_BE_NULL", "Tag Library URI cannot be null."},    
        {"CHOOSE_COMPONENT_CANNOT_BE_NULL", "Declarative component name cannot be null or contains spaces."},
        {"CHOOSE_COMPONENT_NS_CANNOT_BE_NULL", "Declarative component package cannot be null."},    
        {"CHOOSE_COMPONENT_ALREADY_USED_IN_LIBRARY", "Declarative component name already used in library."},    
        {"CHOOSE_COMPONENT_LABEL", "Declarative &Component Name:"},
        
        // Page layout library start panel messages
        {"USE_QUICK_START_LAYOUT", "Use a &Quick Start Layout"},
        {"QUICK_START_LAYOUT_BROWSE_LABEL", "B&rowse.."},
        
        // Messages for page layout library wizard
        {"REGION_WIZ_CHOOSE_NAME_FOR_LIB", "Choose Name for Page Template Library"},
        {"REGION_WIZ_ENTER_NAME_FOR_REGION", "Enter Page Template Name"},

        // JSF Page Template Wizard Messages
        {"REGION_WIZ_TITLE", "Create JSF Page Template"},
        {"REGION_WIZ_SHORT_DESC", "JSF Page Template"},
        {"REGION_WIZ_LONG_LABEL", "Launches the Create JSF Page Template wizard, in which you create the page template and configure it for use in the current project. \n\nTo enable this option, you must select a project or a file within a project in the Application Navigator."},
        {"REGION_WIZ_DESC", "Creates a new JSF Page Template, and allows you to specify facet references as well as model and view parameters."},

        // JSF Template Component Wizard Messages
        {"COMPONENT_WIZ_TITLE", "Create JSF Declarative Component"},
        {"COMPONENT_WIZ_SHORT_DESC", "JSF Declarative Component"},
        {"COMPONENT_WIZ_ADD_TAGLIB","Add Ta&g Library..."},
        {"COMPONENT_WIZ_TAGLIB_NAME", "&Tag Library Name"},
        {"COMPONENT_WIZ_TAGLIB", "Declarative Component Tag &Library"},
        {"COMPONENT_WIZ_NAMESPACE", "Declarative Component &Package ( ex. foo.webapp )"},
        {"COMPONENT_WIZ_TAGLIB_URI", "Tag Library &URI ( ex. http://www.foo.com or /webapp/foo )"},
        {"COMPONENT_WIZ_TAGLIB_PREFIX", "Tag Library &Prefix"},
        {"COMPONENT_WIZ_TAGLIB_PREFIX_ERR", "Tag Library Prefix: {0}"},
        {"COMPONENT_WIZ_NEW_TAGLIB_TITLE", "Create Declarative Component Tag Library"},
        {"COMPONENT_WIZ_LONG_LABEL", "Launches the Create JSF Declarative Component wizard, in which you create the declarative component and configure it for use in the current project. \n\nTo enable this option, you must select a project or a file within a project in the Application Navigator."},
        {"COMPONENT_WIZ_DESC", "Define the declarative component and the tag library to include it.  To use this component in a page you must deploy the current project in an ADF Library, and include the ADF Library in the consuming project."},
        {"COMPONENT_WIZ_CUSTOM_COMPONENTS", "Use Custom Component Class:"},
        
        // Shared JSF Template Customizer Messages
        {"ADD_PARAMS_INSTR", "Add template parameters below. View parameters will be specified in the page template file for this library. Model parameters (if present) will be specified in the associated Page Definition file."},
        {"COMPONENT_CUSTOMIZER_TITLE", "Declarative Component Definition Configuration"},
        
        
        // JSF Template Customizer Messages
        {"TEMPLATE_CUSTOMIZER_TITLE", "Page Template Definition Configuration"},
        {"TEMPLATE_CUSTOMIZER_TAB_TITLE", "Defined Configuration"},
        {"TEMPLATE_LABEL", "Use Page &Template:"},
        {"NO_TEMPLATE_TEXT", "Do not use a template."},
        {"NO_TEMPLATE_FOUND_TEXT", "No templates exist."},
        {"NO_DCTAGLIB_FOUND_TEXT", "No component TLDs exist."},



        {"PARAM_TABLE_MODEL_NAME", "Name"},            
        {"PARAM_TABLE_MODEL_TYPE", "Type"},            
        {"PARAM_TABLE_MODEL_DEFAULT_VALUE", "Default Value"},            
        {"PARAM_TABLE_MODEL_REQUIRED", "Required"},            
        {"PARAM_TABLE__INVALID_MSG", "Name and Type are required for all view parameters."},
        {"PARAM_TABLE__INVALID_TYPE", "The type {0} could not be found in the project."},
        {"PARAM_TABLE__INVALID_NAME", "Name is already in use by default attributes."},
        
        {"METHOD_TABLE_MODEL_NAME", "Name"},            
        {"METHOD_TABLE_MODEL_METHOD_SIG", "Method Signature"},            
        {"METHOD_TABLE_MODEL_REQUIRED", "Required"},            
        {"METHOD_TABLE_INVALID_RET_TYPE", "The return type {0} on method {1} could not be found in the project."},
        {"METHOD_TABLE_INVALID_PARAM_TYPE", "The parameter type {0} on method {1} could not be found in the project."},
        {"METHOD_TABLE_INVALID_METHOD_SIG", "The method signature {0} on method {1} is not valid."},
        {"METHOD_TABLE_INVALID_REQ", "Name and method signature are required for all methods."},
        
        
        {"MODEL_PARAM_TABLE_MODEL_ID", "Id"},            
        {"MODEL_PARAM_TABLE_MODEL_VALUE", "Value"},            
        {"MODEL_PARAM_TABLE_MODEL_OPTION", "Option"},            
        {"MODEL_PARAM_TABLE_MODEL_READONLY", "Read Only"},            
        {"MODEL_PARAM_TABLE__INVALID_MSG", "The id is required for all model parameters."},            
        
        
        {"FACET_TABLE_MODEL_NAME", "Name"},            
        {"FACET_TABLE_MODEL_DESC", "Description"},            
        {"FACET_TABLE__INVALID_MSG", "Name is required for all facet definitions."},            

        {"ARTIFACTS_PANEL_METHODS", "Methods"},
        {"ARTIFACTS_PANEL_MODEL_PARAMS", "Model Parameters"},
        {"ARTIFACTS_PANEL_VIEW_PARAMS", "Attributes"},
        {"ARTIFACTS_PANEL_FACET_DEFS", "Facet Definitions"},
        
        {"ARTIFACTS_PANEL_INVALID_MSG_TITLE", "Error Updating Parameters"},
        
        // JSF Page Template Wizard page titles
        {"REGION_WIZ_TITLE_CHOOSE_REGION_LIBRARY", "Choose Name for Page Template Library"},
        {"REGION_WIZ_TITLE_CHOOSE_REGION_NAME", "Choose Page Template Name"},
        {"REGION_WIZ_TITLE_ADD_REGION_PARAMS", "Add Page Template Parameters"},
        
        // Deploy JSF Page Template Library Action Messages
        {"REGION_DEPLOY_LABEL", "ADF Page Template Library JAR File"},    
        {"REGION_DEPLOY_INSTR", "Opens a dialog from which you can create a profile for deploying a ADF Faces Page Template library archive to the file system."},
        {"REGION_DEPLOY_TITLE", "ADF Faces Page Template Library Deployment Profile"},
        
        // JSF Page Template Compiler Messages
        {"ATTR_REQUIRED_ERROR", "Attribute child, name={0}, required."},
        
        {"PT_STRAT_MAIN_TITLE", "Page Templates"},
        {"DC_METHOD_EXPRESSION_DC_CHOICE", "&Declarative Component Methods"},
        
        // JSF Page Template Expression Metadata name
        {"ADF_FACES_TEMPLATE_METADATA", "ADF Faces Template Metadata"},
    };

    // Resources for palette.
    public static final String REGIONS_PALLETE_PAGE_TEXT = "REGIONS_PALLETE_PAGE_TEXT";

    /**
     * Key for the palette label that covers every available page template; the contents row with
     * the same string supplies the text.
     */
    public static final String REGIONS_PALLETE_PAGE_ALL = "REGIONS_PALLETE_PAGE_ALL";
    /**
     * The text has a {0} slot after "Library", so fetch it with format and pass the value that
     * fills it; get would show the braces as written.
     */
    public static final String REGIONS_PALLETE_PAGE_CUST = "REGIONS_PALLETE_PAGE_CUST";

    // Resources for GUI
    public static final String REGION_GUI_SELECT_REGION = "REGION_GUI_SELECT_REGION";
    /**
     * Key for the instruction that asks the user to pick a template and then adjust its parameters
     * in the selections below.
     */
    public static final String REGION_GUI_INSTR_TEXT = "REGION_GUI_INSTR_TEXT";
    /**
     * Key for the message shown when the project has no template that can be dropped on a page;
     * its text points the user to creating one first.
     */
    public static final String REGION_GUI_NO_REGION_TEXT = "REGION_GUI_NO_REGION_TEXT";
    /**
     * Key for the label placed before the template selector, separate from
     * REGION_GUI_SELECT_REGION, whose text has no & mark.
     */
    public static final String REGION_GUI_SELECT_REGION_USER = "REGION_GUI_SELECT_REGION_USER";
       
    // ChooseRegionLibPanel Messages
    /** The name of the page layout library cannot be null */ 
    public static final String CHOOSE_REGION_LIB_CANNOT_BE_NULL = "CHOOSE_REGION_LIB_CANNOT_BE_NULL";

    /** Instruction text that displays in page layout library name dialog. */ 
    public static final String CHOOSE_REGION_LIB_NAME_INSTR = "CHOOSE_REGION_LIB_NAME_INSTR";

    /** Label preceeding the page layout library name text field. */ 
    public static final String CHOOSE_REGION_LIB_LABEL = "CHOOSE_REGION_LIB_LABEL";
    /**
     * Key for the Browse button text next to the library name field.
     */
    public static final String CHOOSE_REGION_BROWSE_LABEL = "CHOOSE_REGION_BROWSE_LABEL";

    // ChooseRegionPanel messages
    
    /** The page template name cannot be null or contain spaces. */ 
    public static final String CHOOSE_REGION_CANNOT_BE_NULL = "CHOOSE_REGION_CANNOT_BE_NULL";
    
    /** The page template name is already used. */
    public static final String CHOOSE_REGION_ALREADY_USED = "CHOOSE_REGION_ALREADY_USED";
    
    /** The page template name is already used in the project. */
    public static final String CHOOSE_REGION_ALREADY_USED_IN_PROJECT = "CHOOSE_REGION_ALREADY_USED_IN_PROJECT";
     
    /** The page template name is already used in the library. */
    public static final String CHOOSE_REGION_ALREADY_USED_IN_LIBRARY = "CHOOSE_REGION_ALREADY_USED_IN_LIBRARY";
     
    /** The page template directory must be rooted at the given directory. */
    public static final String CHOOSE_REGION_INVALID_DIR = "CHOOSE_REGION_INVALID_DIR";

    /** Instruction text that displays in page template dialog. */ 
    public static final String CHOOSE_REGION_INSTR = "CHOOSE_REGION_INSTR";
    
    /** Label preceeding the page template name text field. */ 
    public static final String CHOOSE_REGION_LABEL = "CHOOSE_REGION_LABEL";
    
    /** Checkbox label for creating corresponding page definition file. */ 
    public static final String CHOOSE_REGION_ADD_PAGE_DEFINITION = "CHOOSE_REGION_ADD_PAGE_DEFINITION";
    
    /**
     * Key for the option to base a new template on the default ADF page chrome.
     */
    public static final String CREATE_WITH_DEFAULT_CHROME = "CREATE_WITH_DEFAULT_CHROME";

    // ChooseComponentPanel messages
    
    /** The tag library name cannot be null */ 
    public static final String CHOOSE_TAGLIBNAME_CANNOT_BE_NULL = "CHOOSE_TAGLIBNAME_CANNOT_BE_NULL";
    
    /** The tag library uri cannot be null */ 
    public static final String CHOOSE_TAGLIBURI_CANNOT_BE_NULL = "CHOOSE_TAGLIBURI_CANNOT_BE_NULL";
    
    /** A component name cannot be null or contain spaces. */ 
    public static final String CHOOSE_COMPONENT_CANNOT_BE_NULL = "CHOOSE_COMPONENT_CANNOT_BE_NULL";
    
    /** The namespace cannot be null. */ 
    public static final String CHOOSE_COMPONENT_NS_CANNOT_BE_NULL = "CHOOSE_COMPONENT_NS_CANNOT_BE_NULL";
    
    /** A component cannot be the same as an existing component in the library.  This message serves that purpose. */
    public static final String CHOOSE_COMPONENT_ALREADY_USED_IN_LIBRARY = "CHOOSE_COMPONENT_ALREADY_USED_IN_LIBRARY";
     
    /** Label preceeding the declarative component name text field. */ 
    public static final String CHOOSE_COMPONENT_LABEL = "CHOOSE_COMPONENT_LABEL";
    
    // Page layout library start panel messages
    
    /** Checkbox label for using a quick start layout. */ 
    public static final String USE_QUICK_START_LAYOUT = "USE_QUICK_START_LAYOUT";
    
    /** The label for the Browse button of the quick start layout. */ 
    public static final String QUICK_START_LAYOUT_BROWSE_LABEL = "QUICK_START_LAYOUT_BROWSE_LABEL";
    
    // Messages for page layout library wizard
    public static final String REGION_WIZ_CHOOSE_NAME_FOR_LIB = "REGION_WIZ_CHOOSE_NAME_FOR_LIB";
    /**
     * Key for the prompt to enter a page template name, kept separate from
     * REGION_WIZ_TITLE_CHOOSE_REGION_NAME, whose text reads differently.
     */
    public static final String REGION_WIZ_ENTER_NAME_FOR_REGION = "REGION_WIZ_ENTER_NAME_FOR_REGION";

    // JSF Page Template Wizard Messages
    public static final String REGION_WIZ_TITLE = "REGION_WIZ_TITLE";
    /**
     * Key for the short name of the template wizard; REGION_WIZ_TITLE holds the longer "Create"
     * title.
     */
    public static final String REGION_WIZ_SHORT_DESC = "REGION_WIZ_SHORT_DESC";
    /**
     * The text of this key has embedded \n\n breaks, so it shows as two paragraphs wherever the
     * display honours line breaks.
     */
    public static final String REGION_WIZ_LONG_LABEL = "REGION_WIZ_LONG_LABEL";
    /**
     * Key for the one-sentence summary of what the template wizard creates.
     */
    public static final String REGION_WIZ_DESC = "REGION_WIZ_DESC";

    // JSF Page Component Wizard Messages
    public static final String COMPONENT_WIZ_TITLE = "COMPONENT_WIZ_TITLE";
    /**
     * Key for the short name of the declarative component wizard, paired with COMPONENT_WIZ_TITLE
     * for its full title.
     */
    public static final String COMPONENT_WIZ_SHORT_DESC = "COMPONENT_WIZ_SHORT_DESC";
    /**
     * Key for the button text that starts adding a tag library.
     */
    public static final String COMPONENT_WIZ_ADD_TAGLIB = "COMPONENT_WIZ_ADD_TAGLIB";
    /**
     * Key for the tag library name field label.
     */
    public static final String COMPONENT_WIZ_TAGLIB_NAME = "COMPONENT_WIZ_TAGLIB_NAME";
    /**
     * Key for the label of the declarative component tag library choice.
     */
    public static final String COMPONENT_WIZ_TAGLIB = "COMPONENT_WIZ_TAGLIB";
    /**
     * Key for the package field label, whose text includes an example package in parentheses.
     */
    public static final String COMPONENT_WIZ_NAMESPACE = "COMPONENT_WIZ_NAMESPACE";
    /**
     * Key for the URI field label, whose text shows two example forms, a full URL and a path.
     */
    public static final String COMPONENT_WIZ_TAGLIB_URI = "COMPONENT_WIZ_TAGLIB_URI";
    /**
     * Key for the prefix field label; COMPONENT_WIZ_TAGLIB_PREFIX_ERR builds on the same wording.
     */
    public static final String COMPONENT_WIZ_TAGLIB_PREFIX = "COMPONENT_WIZ_TAGLIB_PREFIX";
    /**
     * The text is "Tag Library Prefix: {0}", so read it through format and pass the value that
     * follows the colon.
     */
    public static final String COMPONENT_WIZ_TAGLIB_PREFIX_ERR = "COMPONENT_WIZ_TAGLIB_PREFIX_ERR";
    /**
     * Key for the title of the dialog that creates a new declarative component tag library.
     */
    public static final String COMPONENT_WIZ_NEW_TAGLIB_TITLE = "COMPONENT_WIZ_NEW_TAGLIB_TITLE";
    /**
     * Like REGION_WIZ_LONG_LABEL, this text contains \n\n breaks that split it into two
     * paragraphs.
     */
    public static final String COMPONENT_WIZ_LONG_LABEL = "COMPONENT_WIZ_LONG_LABEL";
    /**
     * Key for the description saying the component must be deployed in an ADF Library and included
     * in the consuming project before use.
     */
    public static final String COMPONENT_WIZ_DESC = "COMPONENT_WIZ_DESC";
    /**
     * Key for the label before the custom component class option.
     */
    public static final String COMPONENT_WIZ_CUSTOM_COMPONENTS = "COMPONENT_WIZ_CUSTOM_COMPONENTS";
    
    // Shared JSF Template Customizer message Messages
    public static final String ADD_PARAMS_INSTR = "ADD_PARAMS_INSTR";
    /**
     * Key for the declarative component configuration title, grouped with ADD_PARAMS_INSTR as
     * texts shared by the customizers.
     */
    public static final String COMPONENT_CUSTOMIZER_TITLE = "COMPONENT_CUSTOMIZER_TITLE";
    
    // JSF Template Customizer message Messages
    public static final String TEMPLATE_CUSTOMIZER_TITLE = "TEMPLATE_CUSTOMIZER_TITLE";
    /**
     * Key for the tab title of the defined configuration in the template customizer.
     */
    public static final String TEMPLATE_CUSTOMIZER_TAB_TITLE = "TEMPLATE_CUSTOMIZER_TAB_TITLE";

    /**
     * Key for the label before the page template chooser.
     */
    public static final String TEMPLATE_LABEL = "TEMPLATE_LABEL";
    /**
     * Key for the choice that means no template is used, distinct from NO_TEMPLATE_FOUND_TEXT,
     * which reports that none exist.
     */
    public static final String NO_TEMPLATE_TEXT = "NO_TEMPLATE_TEXT";
    /**
     * Key for the text shown when no templates exist.
     */
    public static final String NO_TEMPLATE_FOUND_TEXT = "NO_TEMPLATE_FOUND_TEXT";   
    /**
     * Key for the text shown when no component TLDs exist.
     */
    public static final String NO_DCTAGLIB_FOUND_TEXT = "NO_DCTAGLIB_FOUND_TEXT";



    /**
     * Column header keys for the parameter table. Each header has its own key even where its text
     * repeats another table's, so one table can be reworded alone.
     */
    public static final String PARAM_TABLE_MODEL_NAME = "PARAM_TABLE_MODEL_NAME";
    public static final String PARAM_TABLE_MODEL_TYPE = "PARAM_TABLE_MODEL_TYPE";
    public static final String PARAM_TABLE_MODEL_DEFAULT_VALUE = "PARAM_TABLE_MODEL_DEFAULT_VALUE";
    public static final String PARAM_TABLE_MODEL_REQUIRED = "PARAM_TABLE_MODEL_REQUIRED";
    /**
     * The double underscore is part of the key string and matches the contents row exactly;
     * changing it here alone would make lookups throw MissingResourceException.
     */
    public static final String PARAM_TABLE__INVALID_MSG = "PARAM_TABLE__INVALID_MSG";
    /**
     * Has one slot for the type that could not be found, so read it through format with that type
     * as the only argument.
     */
    public static final String PARAM_TABLE__INVALID_TYPE = "PARAM_TABLE__INVALID_TYPE";
    /**
     * Key for the error shown when a parameter name is already in use by default attributes.
     */
    public static final String PARAM_TABLE__INVALID_NAME = "PARAM_TABLE__INVALID_NAME";
    
    /**
     * Method table header keys. METHOD_TABLE_MODEL_NAME shares the text "Name" with
     * PARAM_TABLE_MODEL_NAME but is a separate key.
     */
    public static final String METHOD_TABLE_MODEL_NAME = "METHOD_TABLE_MODEL_NAME";
    public static final String METHOD_TABLE_MODEL_METHOD_SIG = "METHOD_TABLE_MODEL_METHOD_SIG";
    public static final String METHOD_TABLE_MODEL_REQUIRED = "METHOD_TABLE_MODEL_REQUIRED";
    /**
     * Takes two arguments in order: format(METHOD_TABLE_INVALID_RET_TYPE, "Foo", "bar") gives "The
     * return type Foo on method bar could not be found in the project.". Swapping the arguments
     * swaps the type and method in the message.
     */
    public static final String METHOD_TABLE_INVALID_RET_TYPE = "METHOD_TABLE_INVALID_RET_TYPE";
    /**
     * Same slot order as the return-type message: {0} is the parameter type and {1} the method.
     */
    public static final String METHOD_TABLE_INVALID_PARAM_TYPE = "METHOD_TABLE_INVALID_PARAM_TYPE";
    /**
     * Here {0} is the signature text and {1} the method it belongs to; use format.
     */
    public static final String METHOD_TABLE_INVALID_METHOD_SIG = "METHOD_TABLE_INVALID_METHOD_SIG";
    /**
     * Key for the error shown when a method row lacks a name or signature.
     */
    public static final String METHOD_TABLE_INVALID_REQ = "METHOD_TABLE_INVALID_REQ";

    
    /**
     * Header keys for the model parameter table: id, value, option and read-only flag.
     */
    public static final String MODEL_PARAM_TABLE_MODEL_ID = "MODEL_PARAM_TABLE_MODEL_ID";
    public static final String MODEL_PARAM_TABLE_MODEL_VALUE = "MODEL_PARAM_TABLE_MODEL_VALUE";            
    public static final String MODEL_PARAM_TABLE_MODEL_OPTION = "MODEL_PARAM_TABLE_MODEL_OPTION";            
    public static final String MODEL_PARAM_TABLE_MODEL_READONLY = "MODEL_PARAM_TABLE_MODEL_READONLY";            
    /**
     * Key for the error shown when a model parameter has no id.
     */
    public static final String MODEL_PARAM_TABLE__INVALID_MSG = "MODEL_PARAM_TABLE__INVALID_MSG";            
    
    
    /**
     * Header keys for the facet table, name and description.
     */
    public static final String FACET_TABLE_MODEL_NAME = "FACET_TABLE_MODEL_NAME";            
    public static final String FACET_TABLE_MODEL_DESC = "FACET_TABLE_MODEL_DESC";            
    /**
     * Key for the error shown when a facet definition has no name.
     */
    public static final String FACET_TABLE__INVALID_MSG = "FACET_TABLE__INVALID_MSG";            


    /**
     * Label keys for the artifacts panel; note that ARTIFACTS_PANEL_VIEW_PARAMS maps to the text
     * "Attributes".
     */
    public static final String ARTIFACTS_PANEL_METHODS = "ARTIFACTS_PANEL_METHODS";
    public static final String ARTIFACTS_PANEL_MODEL_PARAMS = "ARTIFACTS_PANEL_MODEL_PARAMS";
    public static final String ARTIFACTS_PANEL_VIEW_PARAMS = "ARTIFACTS_PANEL_VIEW_PARAMS";
    public static final String ARTIFACTS_PANEL_FACET_DEFS = "ARTIFACTS_PANEL_FACET_DEFS";

    /**
     * Key for the title of the error shown when updating parameters fails.
     */
    public static final String ARTIFACTS_PANEL_INVALID_MSG_TITLE = "ARTIFACTS_PANEL_INVALID_MSG_TITLE";


    // Messages for page layout library wizard
    public static final String REGION_WIZ_TITLE_CHOOSE_REGION_LIBRARY = "REGION_WIZ_TITLE_CHOOSE_REGION_LIBRARY";
    /**
     * Key for the wizard page title for naming the template, distinct from the
     * REGION_WIZ_ENTER_NAME_FOR_REGION prompt.
     */
    public static final String REGION_WIZ_TITLE_CHOOSE_REGION_NAME = "REGION_WIZ_TITLE_CHOOSE_REGION_NAME";
    /**
     * Key for the wizard page title for adding template parameters.
     */
    public static final String REGION_WIZ_TITLE_ADD_REGION_PARAMS = "REGION_WIZ_TITLE_ADD_REGION_PARAMS";

    // Deploy JSF Page Template Library Action Messages
    public static final String REGION_DEPLOY_LABEL = "REGION_DEPLOY_LABEL";    
    /**
     * Key for the instruction that describes creating a deployment profile for a template library
     * archive.
     */
    public static final String REGION_DEPLOY_INSTR = "REGION_DEPLOY_INSTR";
    /**
     * Key for the deployment profile dialog title.
     */
    public static final String REGION_DEPLOY_TITLE = "REGION_DEPLOY_TITLE";

    // JSF Page Template Compiler Messages
    public static final String ATTR_REQUIRED_ERROR = "ATTR_REQUIRED_ERROR";

    /**
     * Key for the "Page Templates" title. ATTR_REQUIRED_ERROR, just above, has a {0} slot for the
     * attribute name and so needs format.
     */
    public static final String PT_STRAT_MAIN_TITLE = "PT_STRAT_MAIN_TITLE";

    // This is the name that appears on the DC choice dialog 
    public static final String DC_METHOD_EXPRESSION_DC_CHOICE = "DC_METHOD_EXPRESSION_DC_CHOICE";
    
    // JSF Page Template Expression Metadata name
    public static final String ADF_FACES_TEMPLATE_METADATA = "ADF_FACES_TEMPLATE_METADATA";



}
