// Stand-in for the host IDE's TLD tag: name, description, tag class, body content and attributes.
package oracle.jdeveloper.xml.j2ee.tld;

import java.util.ArrayList;
import java.util.List;

/**
 * createAttribute returns a detached Attribute; callers add it to the live list that getAttributes
 * returns.
 */
public class Tag
{
  private String _name;
  private String _description;
  private String _tagClass;
  private String _bodyContent;
  private final List<Attribute> _attributes = new ArrayList<Attribute>();

  public void setName(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public String getDescription()
  {
    return _description;
  }

  public void setTagClass(String tagClass)
  {
    _tagClass = tagClass;
  }

  public String getTagClass()
  {
    return _tagClass;
  }

  public void setBodyContent(String bodyContent)
  {
    _bodyContent = bodyContent;
  }

  public String getBodyContent()
  {
    return _bodyContent;
  }

  public Attribute createAttribute()
  {
    return new Attribute();
  }

  public List<Attribute> getAttributes()
  {
    return _attributes;
  }
}
