package oracle.adfdtinternal.view.rich.pagelayout.resource;

/**
 * Resource bundle for default (English) locale for ADF Faces Page Templates.
 */
public class PageLayoutBundle_en extends PageLayoutBundle {
    //nothing to do here as we just want the superclass to be used.
}
