/*
 * Reports the declarative component file that a page element depends on. Elements from the rich,
 * JSF core and JSF html namespaces are skipped. For any other element, the model's metadata is
 * queried by the element's namespace and local name: first whether it is a declarative component,
 * then for its URL string. A URL is returned only when that string parses and URLFileSystem says
 * the target exists; in every other case the result is null.
 */
package oracle.adfdtinternal.view.rich.pagelayout.migration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdtinternal.view.rich.dependency.URLDependencyProvider;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Element;

public class DeclCompURLDependencyProvider extends URLDependencyProvider
{
  public URL getDependencyURL(
    Project project,
    AbstractModel owningModel,
    Element elem)
  {
    // URLs for rich/core/html do not matter
    String namespace = elem.getNamespaceURI();
    if ("http://xmlns.oracle.com/adf/faces/rich".equals(namespace) || 
        "http://java.sun.com/jsf/core".equals(namespace) || 
        "http://java.sun.com/jsf/html".equals(namespace))
      return null;
      
    MetadataEvaluator evaluator = owningModel.getXmlMetadataResolver().getMetadataEvaluator();

    // The key is built from namespace and local name alone, so all elements with the same tag
    // share one metadata answer.
    XmlKey key = ImmutableXmlKey.createElementKey(
      elem.getNamespaceURI(), elem.getLocalName());

    Boolean isDC = (Boolean)evaluator.getMetadataItem(key, PageLayoutConstants.IS_DC_QNAME, elem);
    
    // The null check comes first because missing metadata yields null, and unboxing a null Boolean
    // would throw.
    if (isDC != null && isDC)
    {
      String urlPath = (String)evaluator.getMetadataItem(key, PageLayoutConstants.DC_URL_QNAME, elem);
      if (urlPath == null || "".equals(urlPath))
        return null;
      URL                                 url = null;
     
      try
      {
        url = new URL(urlPath);
      }
      catch (MalformedURLException mue)
      {
        // A malformed URL string is logged at FINE only and leaves url null, so the method returns
        // null instead of failing.
        _LOGGER.log(Level.FINE, mue.getMessage(), mue);                   
      }
         
      // A URL that parses but points to a file that does not exist is treated the same as having
      // no dependency.
      if (url != null && URLFileSystem.exists(url))
        return url;
       
    }
    
    return null;
  }
  
  private static final Logger _LOGGER = Logger.getLogger(DeclCompURLDependencyProvider.class.getName());
}
