// Stand-in for the host IDE's URL reference held in a node's text: its value is the text span, an update rewrites that span.
package oracle.bali.xml.gui.jdev.dependency.url;

import java.net.URL;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.dependency.CommandResult;
import oracle.bali.xml.model.dependency.DependencyContext;
import oracle.bali.xml.model.dependency.Reference;
import oracle.bali.xml.model.dependency.ValueInfo;
import oracle.javatools.status.Severity;

import org.w3c.dom.Node;

public class UrlReference implements Reference
{
  public UrlReference(XmlContext xmlContext, Node node, int start, int end, URL url)
  {
    _xmlContext = xmlContext;
    _node = node;
    _start = start;
    _end = end;
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  public String getValue(DependencyContext context)
  {
    return _node.getNodeValue().substring(_start, _end);
  }

  public XmlContext getXmlContext(DependencyContext context)
  {
    return _xmlContext;
  }

  /**
   * Rewrites the reference for the new value (an id such as URLDeclarationProvider.getId gives).
   */
  public CommandResult updateReference(DependencyContext context, ValueInfo value)
  {
    return updateReferenceImpl(context, value);
  }

  protected String getValueFromId(DependencyContext context, String id)
  {
    return id;
  }

  protected CommandResult updateReferenceImpl(DependencyContext context, ValueInfo value)
  {
    String newValue = getValueFromId(context, value.getNewValue());
    if (newValue == null)
      return new CommandResult(null);
    String text = _node.getNodeValue();
    _node.setNodeValue(text.substring(0, _start) + newValue + text.substring(_end));
    _end = _start + newValue.length();
    return new CommandResult(Severity.OK);
  }

  private final XmlContext _xmlContext;
  private final Node _node;
  private final int _start;
  private int _end;
  private final URL _url;
}
