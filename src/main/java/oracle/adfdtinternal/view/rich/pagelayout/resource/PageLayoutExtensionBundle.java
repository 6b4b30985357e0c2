package oracle.adfdtinternal.view.rich.pagelayout.resource;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle for the page layout extension: the name and owner that the extension
 * manifest names. Locale variants such as PageLayoutExtensionBundle_en extend this class.
 */
public class PageLayoutExtensionBundle extends ListResourceBundle {
    /**
     * getBundle creates this class by reflection, which needs a public no-argument constructor.
     */
    public PageLayoutExtensionBundle() {
    }

    public Object[][] getContents() {
        return (contents);
    }

    static final Object[][] contents = {

   {"EXTENSION_NAME", "Page Templates and Declarative Components DT"},
   {"EXTENSION_OWNER", "Alex Sample (owner@mail.example)"},

  };

   public static final String EXTENSION_NAME =          "EXTENSION_NAME";
   public static final String EXTENSION_OWNER =          "EXTENSION_OWNER";
}
