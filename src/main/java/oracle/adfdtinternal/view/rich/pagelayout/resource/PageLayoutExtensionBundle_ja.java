/*
 * Supplies the ja-locale texts for the extension name and owner keys. ResourceBundle picks this
 * class for a Japanese locale, and the two constants spell the keys that callers look up.
 */
package oracle.adfdtinternal.view.rich.pagelayout.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for ja locale for the page layout extension.
 */
public class PageLayoutExtensionBundle_ja extends ListResourceBundle {
    public PageLayoutExtensionBundle_ja() {
    }
    
    public Object[][] getContents() {
        return (contents);
    }
    
    static final Object[][] contents = {
  
   {"EXTENSION_NAME", "ADFページ・テンプレートDT"},
   {"EXTENSION_OWNER", "Alex Sample (owner@mail.example)"},
   
  };

   public static final String EXTENSION_NAME =          "EXTENSION_NAME";
   public static final String EXTENSION_OWNER =          "EXTENSION_OWNER";
}
