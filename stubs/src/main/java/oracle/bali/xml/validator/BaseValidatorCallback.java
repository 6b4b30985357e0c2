// Stand-in for the host IDE's validator callback base: errors go to the given SAX error handler.
package oracle.bali.xml.validator;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class BaseValidatorCallback
{
  public abstract void validateElement(Element element, ErrorHandler errorHandler);

  public abstract void validateDocument(Document document, ErrorHandler errorHandler);

  public abstract void validateAttribute(Attr attribute, ErrorHandler errorHandler);

  protected void error(ErrorHandler errorHandler, int code, String message, Node node)
  {
    try
    {
      errorHandler.error(new SAXParseException(message, null));
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
