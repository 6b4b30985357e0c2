package oracle.adfdtinternal.view.rich.pagelayout.registry;

import java.util.EventObject;

public class PageLayoutRegistryChangeEvent extends EventObject
{
  public PageLayoutRegistryChangeEvent(PageLayoutRegistry source)
  {
    super(source);
  }

  /**
   * The cast holds because the constructor only accepts a PageLayoutRegistry.
   */
  public PageLayoutRegistry getPageLayoutRegistry()
  {
    return (PageLayoutRegistry)getSource();
  }
}
