package oracle.adfdtinternal.view.rich.pagelayout.deploy;

/**
 * Told by a PageLayoutProvider when one of its collections has changed.
 */
public interface PageLayoutProviderListener
{
  public void pageLayoutCollectionChanged();

  public void tagLibraryCollectionChanged();
}
