/*
 * Looks up a page-template text by key. Each call builds a new bundle from PageLayoutBundle for
 * the locale that LocaleUtils derives from the IDE main window.
 */
package oracle.adfdtinternal.view.rich.pagelayout.resource;

import java.util.ResourceBundle;

import oracle.bali.share.nls.LocaleUtils;
import oracle.ide.Ide;
import oracle.javatools.resource.BundleHelper;

public class TemplateResources {


    
    public static String getResource(String key) {
    
        BundleHelper bun = 
            new BundleHelper(ResourceBundle.getBundle(PageLayoutBundle.class.getName(), LocaleUtils.getDefaultableLocale(Ide.getMainWindow())));
        return bun.getString(key);
    }





}
