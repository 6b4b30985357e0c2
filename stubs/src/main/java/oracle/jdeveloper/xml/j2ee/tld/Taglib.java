// Stand-in for the host IDE's TLD taglib: display name, version, short name, URI and tags.
package oracle.jdeveloper.xml.j2ee.tld;

import java.util.ArrayList;
import java.util.List;

/**
 * createTag returns a detached Tag; callers add it to the live list that getTags returns.
 */
public class Taglib
{
  private String _displayName;
  private String _tlibVersion;
  private String _shortName;
  private String _uri;
  private final List<Tag> _tags = new ArrayList<Tag>();

  public void setDisplayName(String displayName)
  {
    _displayName = displayName;
  }

  public String getDisplayName()
  {
    return _displayName;
  }

  public void setTlibVersion(String tlibVersion)
  {
    _tlibVersion = tlibVersion;
  }

  public String getTlibVersion()
  {
    return _tlibVersion;
  }

  public void setShortName(String shortName)
  {
    _shortName = shortName;
  }

  public String getShortName()
  {
    return _shortName;
  }

  public void setUri(String uri)
  {
    _uri = uri;
  }

  public String getUri()
  {
    return _uri;
  }

  public Tag createTag()
  {
    return new Tag();
  }

  public List<Tag> getTags()
  {
    return _tags;
  }
}
