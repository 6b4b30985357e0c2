package oracle.adfdtinternal.view.rich.pagelayout.discovery;

import java.net.URL;

import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.util.TemplateUtils;

import org.w3c.dom.Document;

/**
 * Info of a page template or declarative component inside a library jar. Its URL is a jar: URL of
 * the definition; its path is the one the library's metadata names. The details are read from the
 * jar on first use and again after invalidate.
 */
class LibraryPageTemplateInfo extends IPageTemplateInfo
{
  LibraryPageTemplateInfo(String pageTemplatePath, URL url)
  {
    super(pageTemplatePath);
    _url = url;
  }

  /**
   * Comes from a library, not from the project.
   */
  public boolean isLocal()
  {
    return false;
  }

  public URL getUrl()
  {
    return _url;
  }

  /**
   * A definition that cannot be read gives empty details; the info counts as initialized either
   * way.
   */
  protected void init()
  {
    try
    {
      Document document = TemplateUtils.parse(_url);
      if (document != null && document.getDocumentElement() != null)
        initializeFromRoot(document.getDocumentElement());
      else
        initializeEmpty();
    }
    finally
    {
      _initialized = true;
    }
  }

  private final URL _url;
}
