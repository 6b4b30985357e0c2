/*
 * Maps string keys to Japanese user-interface text for wizards and dialogs that create page
 * templates, declarative components and their tag libraries, and for the parameter, method and
 * facet tables those dialogs edit. The _ja suffix on the class name lets ResourceBundle.getBundle
 * pick this class when a Japanese locale is requested for the base name PageLayoutBundle.
 * ListResourceBundle calls getContents when the bundle is first queried and copies every key/value
 * row into its own lookup map. Callers then fetch text with getString, passing one of the public
 * key constants, so the constants and the rows of the contents array must stay in step.
 */
package oracle.adfdtinternal.view.rich.pagelayout.resource;

import java.util.ListResourceBundle;

/**
 * Holds no instance state. Every lookup is answered from the static contents table through the
 * inherited ListResourceBundle methods. A key not found here is looked up in whatever parent
 * bundle getBundle has attached, and getString throws MissingResourceException if no bundle in
 * that chain has it.
 */
public class PageLayoutBundle_ja extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy, so ListResourceBundle sees exactly the
   * rows declared below. It reads them once, when the bundle is first used, so later changes to
   * the array do not reach lookups.
   */
  @Override
  public Object[][] getContents()
  {
    // Each row must be a two-element array holding a non-null String key and a non-null value.
    // ListResourceBundle throws a NullPointerException for a null in either place when it builds
    // its map.
    return contents;
  }

  /**
   * Each key constant holds a string equal to its own name, so the identifier in code and the key
   * stored in the table match. Callers could pass the literal instead, but using the constant lets
   * the compiler catch a misspelled key.
   */
  public static final String REGIONS_PALLETE_PAGE_TEXT = "REGIONS_PALLETE_PAGE_TEXT";
  public static final String REGIONS_PALLETE_PAGE_ALL = "REGIONS_PALLETE_PAGE_ALL";
  /**
   * The text ends with a {0} placeholder that getString returns unfilled. The caller has to format
   * it with the value to insert, or the literal {0} is what gets shown.
   */
  public static final String REGIONS_PALLETE_PAGE_CUST = "REGIONS_PALLETE_PAGE_CUST";
  public static final String REGION_GUI_SELECT_REGION = "REGION_GUI_SELECT_REGION";
  public static final String REGION_GUI_INSTR_TEXT ="REGION_GUI_INSTR_TEXT";
  public static final String REGION_GUI_NO_REGION_TEXT = "REGION_GUI_NO_REGION_TEXT";
  /**
   * This and the other label texts carry a marker such as (&S) inside the string. The bundle
   * returns those characters untouched, so any handling of the ampersand is left to the code that
   * displays the text.
   */
  public static final String REGION_GUI_SELECT_REGION_USER = "REGION_GUI_SELECT_REGION_USER";
  /**
   * Its row, like several others below, has a comma after the text. Java allows a trailing comma
   * in an array initializer and adds no element for it, so the row still has exactly two entries.
   */
  public static final String CHOOSE_REGION_LIB_CANNOT_BE_NULL = "CHOOSE_REGION_LIB_CANNOT_BE_NULL";
  public static final String CHOOSE_REGION_LIB_NAME_INSTR = "CHOOSE_REGION_LIB_NAME_INSTR";
  public static final String CHOOSE_REGION_LIB_LABEL = "CHOOSE_REGION_LIB_LABEL";
  public static final String CHOOSE_REGION_BROWSE_LABEL = "CHOOSE_REGION_BROWSE_LABEL";
  public static final String CHOOSE_REGION_CANNOT_BE_NULL = "CHOOSE_REGION_CANNOT_BE_NULL";
  /**
   * This key and the next two hold three distinct "name already in use" messages: a general one,
   * one for the project and one for the library. The caller picks the key that matches where the
   * clash was found.
   */
  public static final String CHOOSE_REGION_ALREADY_USED = "CHOOSE_REGION_ALREADY_USED";
  public static final String CHOOSE_REGION_ALREADY_USED_IN_PROJECT = "CHOOSE_REGION_ALREADY_USED_IN_PROJECT";
  public static final String CHOOSE_REGION_ALREADY_USED_IN_LIBRARY = "CHOOSE_REGION_ALREADY_USED_IN_LIBRARY";
  /**
   * The {0} in this message is left for the caller to fill with the directory the root must be
   * under.
   */
  public static final String CHOOSE_REGION_INVALID_DIR = "CHOOSE_REGION_INVALID_DIR";
  public static final String CHOOSE_REGION_INSTR = "CHOOSE_REGION_INSTR";
  public static final String CHOOSE_REGION_LABEL = "CHOOSE_REGION_LABEL";
  public static final String CHOOSE_REGION_ADD_PAGE_DEFINITION = "CHOOSE_REGION_ADD_PAGE_DEFINITION";
  public static final String CREATE_WITH_DEFAULT_CHROME = "CREATE_WITH_DEFAULT_CHROME";
  public static final String CHOOSE_TAGLIBNAME_CANNOT_BE_NULL = "CHOOSE_TAGLIBNAME_CANNOT_BE_NULL";
  public static final String CHOOSE_TAGLIBURI_CANNOT_BE_NULL = "CHOOSE_TAGLIBURI_CANNOT_BE_NULL";
  public static final String CHOOSE_COMPONENT_CANNOT_BE_NULL = "CHOOSE_COMPONENT_CANNOT_BE_NULL";
  public static final String CHOOSE_COMPONENT_NS_CANNOT_BE_NULL = "CHOOSE_COMPONENT_NS_CANNOT_BE_NULL";
  public static final String CHOOSE_COMPONENT_ALREADY_USED_IN_LIBRARY = "CHOOSE_COMPONENT_ALREADY_USED_IN_LIBRARY";
  public static final String CHOOSE_COMPONENT_LABEL = "CHOOSE_COMPONENT_LABEL";
  public static final String USE_QUICK_START_LAYOUT = "USE_QUICK_START_LAYOUT";
  public static final String QUICK_START_LAYOUT_BROWSE_LABEL = "QUICK_START_LAYOUT_BROWSE_LABEL";
  public static final String REGION_WIZ_CHOOSE_NAME_FOR_LIB = "REGION_WIZ_CHOOSE_NAME_FOR_LIB";
  public static final String REGION_WIZ_ENTER_NAME_FOR_REGION = "REGION_WIZ_ENTER_NAME_FOR_REGION";
  public static final String REGION_WIZ_TITLE = "REGION_WIZ_TITLE";
  public static final String REGION_WIZ_SHORT_DESC = "REGION_WIZ_SHORT_DESC";
  /**
   * This value and COMPONENT_WIZ_LONG_LABEL contain \n\n escapes, which the compiler turns into
   * two line-feed characters. The returned text therefore already splits into two paragraphs.
   */
  public static final String REGION_WIZ_LONG_LABEL = "REGION_WIZ_LONG_LABEL";
  public static final String REGION_WIZ_DESC = "REGION_WIZ_DESC";
  public static final String COMPONENT_WIZ_TITLE = "COMPONENT_WIZ_TITLE";
  public static final String COMPONENT_WIZ_SHORT_DESC = "COMPONENT_WIZ_SHORT_DESC";
  public static final String COMPONENT_WIZ_ADD_TAGLIB = "COMPONENT_WIZ_ADD_TAGLIB";
  public static final String COMPONENT_WIZ_TAGLIB_NAME = "COMPONENT_WIZ_TAGLIB_NAME";
  public static final String COMPONENT_WIZ_TAGLIB = "COMPONENT_WIZ_TAGLIB";
  public static final String COMPONENT_WIZ_NAMESPACE = "COMPONENT_WIZ_NAMESPACE";
  public static final String COMPONENT_WIZ_TAGLIB_URI = "COMPONENT_WIZ_TAGLIB_URI";
  public static final String COMPONENT_WIZ_TAGLIB_PREFIX = "COMPONENT_WIZ_TAGLIB_PREFIX";
  /**
   * The {0} placeholder receives the detail shown after the prefix label. Without formatting, the
   * literal {0} is displayed.
   */
  public static final String COMPONENT_WIZ_TAGLIB_PREFIX_ERR = "COMPONENT_WIZ_TAGLIB_PREFIX_ERR";
  public static final String COMPONENT_WIZ_NEW_TAGLIB_TITLE = "COMPONENT_WIZ_NEW_TAGLIB_TITLE";
  public static final String COMPONENT_WIZ_LONG_LABEL = "COMPONENT_WIZ_LONG_LABEL";
  public static final String COMPONENT_WIZ_DESC = "COMPONENT_WIZ_DESC";
  public static final String COMPONENT_WIZ_CUSTOM_COMPONENTS = "COMPONENT_WIZ_CUSTOM_COMPONENTS";
  public static final String ADD_PARAMS_INSTR = "ADD_PARAMS_INSTR";
  public static final String COMPONENT_CUSTOMIZER_TITLE = "COMPONENT_CUSTOMIZER_TITLE";
  public static final String TEMPLATE_CUSTOMIZER_TITLE = "TEMPLATE_CUSTOMIZER_TITLE";
  public static final String TEMPLATE_CUSTOMIZER_TAB_TITLE = "TEMPLATE_CUSTOMIZER_TAB_TITLE";
  public static final String TEMPLATE_LABEL = "TEMPLATE_LABEL";
  public static final String NO_TEMPLATE_TEXT = "NO_TEMPLATE_TEXT";
  public static final String NO_TEMPLATE_FOUND_TEXT = "NO_TEMPLATE_FOUND_TEXT";
  public static final String NO_DCTAGLIB_FOUND_TEXT = "NO_DCTAGLIB_FOUND_TEXT";
  /**
   * PARAM_TABLE_MODEL_NAME, METHOD_TABLE_MODEL_NAME and FACET_TABLE_MODEL_NAME map to identical
   * text, as do PARAM_TABLE_MODEL_REQUIRED and METHOD_TABLE_MODEL_REQUIRED. Because lookups go by
   * key, each can be retranslated on its own without touching the other tables.
   */
  public static final String PARAM_TABLE_MODEL_NAME = "PARAM_TABLE_MODEL_NAME";
  public static final String PARAM_TABLE_MODEL_TYPE = "PARAM_TABLE_MODEL_TYPE";
  public static final String PARAM_TABLE_MODEL_DEFAULT_VALUE = "PARAM_TABLE_MODEL_DEFAULT_VALUE";
  public static final String PARAM_TABLE_MODEL_REQUIRED = "PARAM_TABLE_MODEL_REQUIRED";
  public static final String PARAM_TABLE__INVALID_MSG = "PARAM_TABLE__INVALID_MSG";
  /**
   * {0} is filled with the type name that could not be found in the project.
   */
  public static final String PARAM_TABLE__INVALID_TYPE = "PARAM_TABLE__INVALID_TYPE";
  public static final String PARAM_TABLE__INVALID_NAME = "PARAM_TABLE__INVALID_NAME";
  public static final String METHOD_TABLE_MODEL_NAME = "METHOD_TABLE_MODEL_NAME";
  public static final String METHOD_TABLE_MODEL_METHOD_SIG = "METHOD_TABLE_MODEL_METHOD_SIG";
  public static final String METHOD_TABLE_MODEL_REQUIRED = "METHOD_TABLE_MODEL_REQUIRED";
  /**
   * These messages use two indexed placeholders whose order in the Japanese sentence differs from
   * their numbering: the method {1} is named before the type or signature {0}. Formatted with
   * java.text.MessageFormat and arguments {"String", "getName"}, this pattern names getName first
   * and String second. Callers must therefore pass arguments by index, not by their position in
   * the sentence.
   */
  public static final String METHOD_TABLE_INVALID_RET_TYPE = "METHOD_TABLE_INVALID_RET_TYPE";
  public static final String METHOD_TABLE_INVALID_PARAM_TYPE = "METHOD_TABLE_INVALID_PARAM_TYPE";
  public static final String METHOD_TABLE_INVALID_METHOD_SIG = "METHOD_TABLE_INVALID_METHOD_SIG";
  public static final String METHOD_TABLE_INVALID_REQ = "METHOD_TABLE_INVALID_REQ";
  /**
   * The model-parameter keys supply four column headings (ID, value, option, read-only) and one
   * validation message. The ID heading stays in Latin letters in the value.
   */
  public static final String MODEL_PARAM_TABLE_MODEL_ID = "MODEL_PARAM_TABLE_MODEL_ID";
  public static final String MODEL_PARAM_TABLE_MODEL_VALUE = "MODEL_PARAM_TABLE_MODEL_VALUE";
  public static final String MODEL_PARAM_TABLE_MODEL_OPTION = "MODEL_PARAM_TABLE_MODEL_OPTION";
  public static final String MODEL_PARAM_TABLE_MODEL_READONLY = "MODEL_PARAM_TABLE_MODEL_READONLY";
  public static final String MODEL_PARAM_TABLE__INVALID_MSG = "MODEL_PARAM_TABLE__INVALID_MSG";
  public static final String FACET_TABLE_MODEL_NAME = "FACET_TABLE_MODEL_NAME";
  public static final String FACET_TABLE_MODEL_DESC = "FACET_TABLE_MODEL_DESC";
  public static final String FACET_TABLE__INVALID_MSG = "FACET_TABLE__INVALID_MSG";
  public static final String ARTIFACTS_PANEL_METHODS = "ARTIFACTS_PANEL_METHODS";
  public static final String ARTIFACTS_PANEL_MODEL_PARAMS = "ARTIFACTS_PANEL_MODEL_PARAMS";
  /**
   * ARTIFACTS_PANEL_VIEW_PARAMS maps to the Japanese word for attributes rather than view
   * parameters, so the key name and the label shown on screen differ. Search the values, not the
   * key names, when tracing a label seen in the UI.
   */
  public static final String ARTIFACTS_PANEL_VIEW_PARAMS = "ARTIFACTS_PANEL_VIEW_PARAMS";
  public static final String ARTIFACTS_PANEL_FACET_DEFS = "ARTIFACTS_PANEL_FACET_DEFS";
  public static final String ARTIFACTS_PANEL_INVALID_MSG_TITLE = "ARTIFACTS_PANEL_INVALID_MSG_TITLE";
  public static final String REGION_WIZ_TITLE_CHOOSE_REGION_LIBRARY = "REGION_WIZ_TITLE_CHOOSE_REGION_LIBRARY";
  public static final String REGION_WIZ_TITLE_CHOOSE_REGION_NAME = "REGION_WIZ_TITLE_CHOOSE_REGION_NAME";
  public static final String REGION_WIZ_TITLE_ADD_REGION_PARAMS = "REGION_WIZ_TITLE_ADD_REGION_PARAMS";
  public static final String REGION_DEPLOY_LABEL = "REGION_DEPLOY_LABEL";
  public static final String REGION_DEPLOY_INSTR = "REGION_DEPLOY_INSTR";
  public static final String REGION_DEPLOY_TITLE = "REGION_DEPLOY_TITLE";;
  /**
   * {0} receives the name of the required attribute child.
   */
  public static final String ATTR_REQUIRED_ERROR = "ATTR_REQUIRED_ERROR";
  public static final String PT_STRAT_MAIN_TITLE = "PT_STRAT_MAIN_TITLE";
  public static final String DC_METHOD_EXPRESSION_DC_CHOICE = "DC_METHOD_EXPRESSION_DC_CHOICE";
  /**
   * Adding a text needs both a constant here and a matching row in contents. A constant without a
   * row makes getString throw MissingResourceException unless a parent bundle supplies the key. A
   * row without a constant still works, but only through the literal key.
   */
  public static final String ADF_FACES_TEMPLATE_METADATA = "ADF_FACES_TEMPLATE_METADATA";

  /**
   * Package-private and static, so one table serves every instance of the bundle and classes in
   * this package can reach it directly. The final modifier fixes only the array reference, not its
   * rows. Row order has no effect on lookups, which go through ListResourceBundle's map, except
   * that when a key is repeated the later row's value wins.
   */
  static final Object[][] contents =
    {
      {
      REGIONS_PALLETE_PAGE_TEXT, "プロジェクト内のページ・テンプレート"
    }
    , {
      REGIONS_PALLETE_PAGE_ALL, "使用可能なページ・テンプレート"
    }
    , {
      REGIONS_PALLETE_PAGE_CUST, "ページ・テンプレート・ライブラリ{0}"
    }
    , {
      REGION_GUI_SELECT_REGION,
      "ページ・テンプレートの選択"},
      {
        REGION_GUI_INSTR_TEXT,
        "リストからページ・テンプレートを選択してください。次の関連を選択してパラメータをカスタマイズできます。"
      }

      ,
      {
        REGION_GUI_NO_REGION_TEXT,
        "プロジェクト内に、ページで削除できる適用可能なページ・テンプレートはありません。まず、プロジェクト・ギャラリからページ・テンプレートを作成してください。"
      }

      ,
      {
        REGION_GUI_SELECT_REGION_USER, "ページ・テンプレートの選択(&S):"
      }
      ,
      {
        CHOOSE_REGION_LIB_CANNOT_BE_NULL, "ページ・レイアウト・ライブラリ名はnullにできません。",
      }
      , {
        CHOOSE_REGION_LIB_NAME_INSTR,
        "これが、プロジェクト内に作成する最初のページ・テンプレートです。このプロジェクトでページ・テンプレートを使用するには、ページ・テンプレート・ライブラリ名を選択する必要があります。ページ・テンプレート・ライブラリ名は、Webアプリケーション全体で一意にする必要があります。"
      }
      ,
      {
        CHOOSE_REGION_LIB_LABEL, "ADFページ・テンプレート・ライブラリ名(&L):",
      }
      , {
        CHOOSE_REGION_BROWSE_LABEL, "参照(&W)..."
      }
      ,
      {
        CHOOSE_REGION_CANNOT_BE_NULL,
        "ページ・テンプレートをnullにしたりスペースを含めることはできません。"
      }

      ,
      {
        CHOOSE_REGION_ALREADY_USED, "ページ・テンプレート名はすでに使用されています。"
      }

      ,
      {
        CHOOSE_REGION_ALREADY_USED_IN_PROJECT,
        "ページ・テンプレート名はプロジェクトですでに使用されています。"
      }

      ,
      {
        CHOOSE_REGION_ALREADY_USED_IN_LIBRARY,
        "ページ・テンプレート名はライブラリですでに使用されています。"
      }

      ,
      {
        CHOOSE_REGION_INVALID_DIR,
        "ディレクトリのルートは{0}にある必要があります。"
      }

      ,
      {
        CHOOSE_REGION_INSTR,
        "作成するADF Facesページ・テンプレートの名前を入力してください。"
      }

      ,
      {
        CHOOSE_REGION_LABEL, "ページ・テンプレート名(&P):"
      }
      ,
      {
        CHOOSE_REGION_ADD_PAGE_DEFINITION,
        "関連ADFmページ定義の作成(&C)"

      }
      ,
      {
        CREATE_WITH_DEFAULT_CHROME,
        "デフォルトのADFページ・クロムに基づく(&B)"

      }
      ,
      {
        CHOOSE_TAGLIBNAME_CANNOT_BE_NULL,
        "タグ・ライブラリ名はnullにできません。"

      }
      ,
      {
        CHOOSE_TAGLIBURI_CANNOT_BE_NULL,
        "タグ・ライブラリURIはnullにできません。",
      }
      , {
        CHOOSE_COMPONENT_CANNOT_BE_NULL,
        "宣言コンポーネント名をnullにしたりスペースを含めることはできません。"
      }

      ,
      {
        CHOOSE_COMPONENT_NS_CANNOT_BE_NULL,
        "宣言コンポーネント・パッケージはnullにできません。"
      }

      ,
      {
        CHOOSE_COMPONENT_ALREADY_USED_IN_LIBRARY,
        "宣言コンポーネント名はライブラリですでに使用されています。"
      }

      ,
      {
        CHOOSE_COMPONENT_LABEL, "宣言コンポーネント名(&C):"
      }
      ,

      {
        USE_QUICK_START_LAYOUT, "クイック・スタート・レイアウトの使用(&Q)"
      }
      ,
      {
        QUICK_START_LAYOUT_BROWSE_LABEL, "参照(&R)..."
      }
      ,
      {
        REGION_WIZ_CHOOSE_NAME_FOR_LIB,
        "ページ・テンプレート・ライブラリの名前の選択"
      }

      ,
      {
        REGION_WIZ_ENTER_NAME_FOR_REGION,
        "ページ・テンプレート名の入力"
      }

      ,
      {
        REGION_WIZ_TITLE,
        "JSFページ・テンプレートの作成",
      }
      , {
        REGION_WIZ_SHORT_DESC,
        "JSFページ・テンプレート"
      }
      ,
      {
        REGION_WIZ_LONG_LABEL,
        "JSFページ・テンプレートの作成ウィザードを起動し、ページ・テンプレートを作成して現在のプロジェクトで使用できるように構成します。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があります。"
      }

      ,
      {
        REGION_WIZ_DESC,
        "新しいJSFページ・テンプレートを作成し、モデルおよびビュー・パラメータのみでなくファセット参照も指定できるようにします。"
      }

      ,
      {
        COMPONENT_WIZ_TITLE,
        "JSF宣言コンポーネントの作成",
      }
      , {
        COMPONENT_WIZ_SHORT_DESC,
        "JSF宣言コンポーネント",
      }

      ,
      {
        COMPONENT_WIZ_ADD_TAGLIB,
        "タグ・ライブラリの追加(&G)...",
      }

      , {
        COMPONENT_WIZ_TAGLIB_NAME, "タグ・ライブラリ名(&T)",
      }

      ,
      {
        COMPONENT_WIZ_TAGLIB,
        "宣言コンポーネント・タグ・ライブラリ(&L)",
      }

      ,
      {
        COMPONENT_WIZ_NAMESPACE,
        "宣言コンポーネント・パッケージ(&P) (foo.webappなど)",
      }
      , {
        COMPONENT_WIZ_TAGLIB_URI,
        "タグ・ライブラリのURI (http://www.foo.comまたは/webapp/fooなど)(&U)"
      }

      ,
      {
        COMPONENT_WIZ_TAGLIB_PREFIX,
        "タグ・ライブラリの接頭辞(&P)"

      }
      ,
      {
        COMPONENT_WIZ_TAGLIB_PREFIX_ERR,
        "タグ・ライブラリの接頭辞: {0}"
      }

      ,
      {
        COMPONENT_WIZ_NEW_TAGLIB_TITLE,
        "宣言コンポーネント・タグ・ライブラリの作成"

      }
      ,
      {
        COMPONENT_WIZ_LONG_LABEL,
        "JSF宣言コンポーネントの作成ウィザードを起動し、宣言コンポーネントを作成して現在のプロジェクトで使用できるように構成します。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があります。"
      }

      ,
      {
        COMPONENT_WIZ_DESC,
        "宣言コンポーネントと、この宣言コンポーネントを含めるタグ・ライブラリを定義します。このコンポーネントをページで使用するには、現在のプロジェクトをADFライブラリでデプロイし、ADFライブラリを使用プロジェクトに含める必要があります。"
      }

      ,
      {
        COMPONENT_WIZ_CUSTOM_COMPONENTS,
        "カスタム・コンポーネント・クラスの使用:"

      }
      ,
      {
        ADD_PARAMS_INSTR,
        "次のテンプレート・パラメータを追加してください。ビュー・パラメータは、このライブラリのページ・テンプレート・ファイルに指定されます。モデル・パラメータ(存在する場合)は、関連ページ定義ファイルに指定されます。"
      }

      ,
      {
        COMPONENT_CUSTOMIZER_TITLE,
        "宣言コンポーネント定義構成"
      }

      ,
      {
        TEMPLATE_CUSTOMIZER_TITLE,
        "ページ・テンプレート定義構成"

      }
      ,
      {
        TEMPLATE_CUSTOMIZER_TAB_TITLE,
        "定義済構成"

      }
      ,
      {
        TEMPLATE_LABEL, "ページ・テンプレートの使用(&T):"

      }
      ,
      {
        NO_TEMPLATE_TEXT,
        "テンプレートを使用しません。"

      }
      ,
      {
        NO_TEMPLATE_FOUND_TEXT,
        "テンプレートは存在しません。"

      }
      ,
      {
        NO_DCTAGLIB_FOUND_TEXT,
        "コンポーネントTLDは存在しません。"

      }
      ,
      {
        PARAM_TABLE_MODEL_NAME, "名前"
      }
      ,
      {
        PARAM_TABLE_MODEL_TYPE, "タイプ"
      }
      ,
      {
        PARAM_TABLE_MODEL_DEFAULT_VALUE,
        "デフォルト値"

      }
      ,
      {
        PARAM_TABLE_MODEL_REQUIRED, "必須"
      }
      ,
      {
        PARAM_TABLE__INVALID_MSG,
        "すべてのビュー・パラメータに名前とタイプが必要です。"

      }
      ,
      {
        PARAM_TABLE__INVALID_TYPE,
        "プロジェクトでタイプ{0}が見つかりませんでした。"

      }
      , {
        PARAM_TABLE__INVALID_NAME,
        "名前はすでにデフォルト属性が使用中です。",
      }
      ,
      {
        METHOD_TABLE_MODEL_NAME, "名前"
      }
      ,
      {
        METHOD_TABLE_MODEL_METHOD_SIG,
        "メソッド・シグネチャ",
      }
      ,
      {
        METHOD_TABLE_MODEL_REQUIRED, "必須",

      }
      ,
      {
        METHOD_TABLE_INVALID_RET_TYPE,
        "メソッド{1}の戻りタイプ{0}がプロジェクトで見つかりませんでした。"
      }

      ,
      {
        METHOD_TABLE_INVALID_PARAM_TYPE,
        "メソッド{1}のパラメータ・タイプ{0}がプロジェクトで見つかりませんでした。"
      }

      ,
      {
        METHOD_TABLE_INVALID_METHOD_SIG,
        "メソッド{1}のメソッド・シグネチャ{0}が無効です。"
      }

      ,
      {
        METHOD_TABLE_INVALID_REQ,
        "名前とメソッド・シグネチャはすべてのメソッドで必要です。"
      }

      ,
      {
        MODEL_PARAM_TABLE_MODEL_ID,
        "ID"
      }

      , {
        MODEL_PARAM_TABLE_MODEL_VALUE, "値"
      }
      ,
      {
        MODEL_PARAM_TABLE_MODEL_OPTION,
        "オプション"

      }
      ,
      {
        MODEL_PARAM_TABLE_MODEL_READONLY,
        "読取り専用"

      }
      ,
      {
        MODEL_PARAM_TABLE__INVALID_MSG,
        "すべてのモデル・パラメータにIDが必要です。"

      }
      ,
      {
        FACET_TABLE_MODEL_NAME, "名前"
      }
      ,
      {
        FACET_TABLE_MODEL_DESC, "説明"
      }
      ,
      {
        FACET_TABLE__INVALID_MSG,
        "すべてのファセット定義に名前が必要です。"

      }
      ,
      {
        ARTIFACTS_PANEL_METHODS, "メソッド"
      }
      ,
      {
        ARTIFACTS_PANEL_MODEL_PARAMS,
        "モデル・パラメータ"

      }
      , {
        ARTIFACTS_PANEL_VIEW_PARAMS,
        "属性",
      }
      ,
      {
        ARTIFACTS_PANEL_FACET_DEFS,
        "ファセット定義"

      }
      , {
        ARTIFACTS_PANEL_INVALID_MSG_TITLE,
        "パラメータ更新中のエラー",
      }
      , {
        REGION_WIZ_TITLE_CHOOSE_REGION_LIBRARY,
        "ページ・テンプレート・ライブラリの名前の選択",

      }
      ,
      {
        REGION_WIZ_TITLE_CHOOSE_REGION_NAME,
        "ページ・テンプレート名の選択",

      }

      ,
      {
        REGION_WIZ_TITLE_ADD_REGION_PARAMS,
        "ページ・テンプレート・パラメータの追加",

      }
      ,
      {
        REGION_DEPLOY_LABEL,
        "ADFページ・テンプレート・ライブラリJARファイル"

      }
      , {
        REGION_DEPLOY_INSTR,
        "ADF Facesページ・テンプレート・ライブラリのアーカイブをファイルシステムにデプロイするためのプロファイルを作成できるダイアログが開きます。",

      }

      ,
      {
        REGION_DEPLOY_TITLE,
        "ADF Facesページ・テンプレート・ライブラリのデプロイメント・プロファイル",

      }
      ,
      {
        ATTR_REQUIRED_ERROR,
        "属性の子name={0}は必須です。"
      },
      {
        PT_STRAT_MAIN_TITLE,
        "ページ・テンプレート"
      },
      {
        DC_METHOD_EXPRESSION_DC_CHOICE,
        "宣言コンポーネント・メソッド(&D)"
      },
      {
        ADF_FACES_TEMPLATE_METADATA,
        "ADF Facesテンプレート・メタデータ"
      }
    };

}
