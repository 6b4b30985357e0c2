package oracle.adfdtinternal.view.rich.pagelayout.registry;

/**
 * Value holder for a tag library of declarative components: name, URI and prefix as in a
 * declarativecomp-taglib entry. Read-only libraries come from libraries, not from the project.
 */
public class ComponentTagLibInfo
{
  public ComponentTagLibInfo(String name, String uri, String prefix, boolean readOnly)
  {
    _name = name;
    _uri = uri;
    _prefix = prefix;
    _readOnly = readOnly;
  }

  public String getName()
  {
    return _name;
  }

  public String getURI()
  {
    return _uri;
  }

  /**
   * May be null: the prefix is optional.
   */
  public String getPrefix()
  {
    return _prefix;
  }

  public boolean isReadOnly()
  {
    return _readOnly;
  }

  private final String _name;
  private final String _uri;
  private final String _prefix;
  private final boolean _readOnly;
}
