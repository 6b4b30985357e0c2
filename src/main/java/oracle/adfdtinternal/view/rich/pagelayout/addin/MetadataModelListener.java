/*
 * Reloads registry data for the project whose XML model changed. The flag given at construction
 * picks the registry: true reloads component and tag library information, false reloads page
 * layout information. Events that leave the DOM tree unchanged cause no reload.
 */
package oracle.adfdtinternal.view.rich.pagelayout.addin;

import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.model.Project;

/**
 * XmlModelListener implementation that reloads the component or page layout
 * registry information when the DOM tree of the model changes.
 */
public class MetadataModelListener 
  extends XmlModelAdapter 
{
  public MetadataModelListener(boolean isComponent)
  {
    _isComponent = isComponent;
  }
  
  public void modelChanged(XmlModelEvent event)
  {
    // Returns early so events that do not change the DOM tree trigger no registry reload.
    if (!event.isDomTreeChanged())
      return;
    
    AbstractModel model = event.getModel();
    // The cast throws ClassCastException if the model's context is not a JDevXmlContext.
    JDevXmlContext xmlContext = (JDevXmlContext)model.getContext();
    Project project = xmlContext.getProject();
    
    if (_isComponent)
    {
      ComponentRegistry regRegistry = ComponentRegistry.getInstance(project);
      
      regRegistry.reloadComponentInformation();
      regRegistry.reloadTagLibraryInformation();
    }
    else
    {
      PageLayoutRegistry regRegistry = PageLayoutRegistry.getInstance(project);
      
      regRegistry.reloadPageLayoutInformation();
    }
  }
  
  /**
   * Set only by the constructor; selects which registry modelChanged reloads.
   */
  boolean _isComponent;  
}
