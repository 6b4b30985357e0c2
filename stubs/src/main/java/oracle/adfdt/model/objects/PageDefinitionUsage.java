// Stand-in for the host IDE's page definition usage: a page element (id, path, more attributes) of a cpx file or of a page definition's executables.
package oracle.adfdt.model.objects;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class PageDefinitionUsage
{
  PageDefinitionUsage(Application application, Element element)
  {
    _application = application;
    _element = element;
  }

  public String getId()
  {
    return DomUtils.getAttributeNS(_element, null, "id");
  }

  public String getPath()
  {
    return DomUtils.getAttributeNS(_element, null, "path");
  }

  public void setPath(String path)
  {
    _element.setAttributeNS(null, "path", path);
  }

  public void setId(String id)
  {
    _element.setAttributeNS(null, "id", id);
  }

  public void setAttribute(String name, String value)
  {
    _element.setAttributeNS(null, name, value);
  }

  /**
   * The page definition of the path, or null when its file does not exist.
   */
  public PageDefinition getPageDefinition()
  {
    String path = getPath();
    return (path == null) ? null : _application.findPageDefinition(path, false);
  }

  /**
   * The page definition of the path; a new one is written when its file does not exist.
   */
  public PageDefinition findOrCreatePageDefinition()
  {
    return _application.findPageDefinition(getPath(), true);
  }

  Element getElement()
  {
    return _element;
  }

  private final Application _application;
  private final Element _element;
}
