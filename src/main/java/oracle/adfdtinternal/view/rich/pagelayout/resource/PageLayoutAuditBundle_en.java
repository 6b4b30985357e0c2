/*
 * An empty English-locale variant that inherits every string from the base bundle.
 */
package oracle.adfdtinternal.view.rich.pagelayout.resource;

public class PageLayoutAuditBundle_en extends PageLayoutAuditBundle
{
}
