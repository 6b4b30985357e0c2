package oracle.adfdtinternal.view.rich.pagelayout.resource;

/**
 * Resource bundle for default (English) locale for the page layout extension.
 */
public class PageLayoutExtensionBundle_en extends PageLayoutExtensionBundle {
    //nothing to do here as we just want the superclass to be used.
}
