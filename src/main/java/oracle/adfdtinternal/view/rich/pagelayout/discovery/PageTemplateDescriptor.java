package oracle.adfdtinternal.view.rich.pagelayout.discovery;

import java.net.URL;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;

/**
 * Resource descriptor of a page template in a library jar. The URL is the jar: URL of the
 * template definition; the template path is the one the library's pagetemplate-metadata.xml
 * names, the view id that pages use.
 */
public class PageTemplateDescriptor extends URLDescriptor
{
  public static final String TYPE = "oracle.adf.view.PageTemplate";

  public PageTemplateDescriptor(URL url, String templatePath)
  {
    super(TYPE, url);
    _info = new LibraryPageTemplateInfo(templatePath, url);
  }

  /**
   * The same (non-local) info on every call, so its details are read once.
   */
  public IPageTemplateInfo getPageTemplateInfo()
  {
    return _info;
  }

  private final IPageTemplateInfo _info;
}
