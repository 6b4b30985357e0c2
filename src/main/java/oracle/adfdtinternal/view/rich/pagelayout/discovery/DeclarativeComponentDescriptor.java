package oracle.adfdtinternal.view.rich.pagelayout.discovery;

import java.net.URL;

import javax.swing.Icon;

import oracle.adf.share.services.URLDescriptor;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;

/**
 * Resource descriptor of a declarative component in a library jar. The URL is the jar: URL of the
 * component definition. The name is the component's tag name (its display name), the namespace
 * the URI of its tag library, and the tag library name the one the library's
 * declarativecomp-metadata.xml gives that URI.
 */
public class DeclarativeComponentDescriptor extends URLDescriptor
{
  public static final String TYPE = "oracle.adf.view.DeclarativeComponent";

  public DeclarativeComponentDescriptor(URL url, String path, String name, String namespace,
                                        String taglibName, Icon icon)
  {
    super(TYPE, url);
    _name = name;
    _namespace = namespace;
    _taglibName = taglibName;
    _icon = icon;
    _info = new LibraryPageTemplateInfo(path, url);
  }

  /**
   * The component's (non-local) info, read from its definition in the jar.
   */
  public IPageTemplateInfo getPageTemplateInfo()
  {
    return _info;
  }

  public String getName()
  {
    return _name;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getTaglibName()
  {
    return _taglibName;
  }

  /**
   * The icon the environment's DCIconResolver gave; null without a resolver.
   */
  public Icon getIcon()
  {
    return _icon;
  }

  private final String _name;
  private final String _namespace;
  private final String _taglibName;
  private final Icon _icon;
  private final IPageTemplateInfo _info;
}
