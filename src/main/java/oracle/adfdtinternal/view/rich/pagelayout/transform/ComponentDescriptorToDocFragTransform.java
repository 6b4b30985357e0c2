/*
 * Turns resource-service items that describe declarative components into XML element keys that the
 * page editor can insert. The framework hands augmentImpl the source infos of
 * RESOURCE_SERVICE_FLAVOR. Each info is checked, and when it matches, a ComponentTagInfo wrapping
 * it is added to the transferable.
 */
package oracle.adfdtinternal.view.rich.pagelayout.transform;

import java.awt.datatransfer.DataFlavor;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adf.library.rc.ResourceServiceConstants;
import oracle.adfdt.jdeveloper.library.datatransfer.ResourceServiceInfo;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.AbstractTransformingDataTransferPlugin;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;

public class ComponentDescriptorToDocFragTransform
  extends AbstractTransformingDataTransferPlugin
{
  public ComponentDescriptorToDocFragTransform(XmlContext context)
  {
    _context = context;
  }

  protected void augmentImpl(AugmentableTransferable trans, 
                             Collection sourceDataInfos)
  {
    Iterator dataInfoItor = sourceDataInfos.iterator();

    // Each item is handled on its own, and an item of another service type adds nothing.
    while (dataInfoItor.hasNext())
    {
      TransferDataInfo dataInfo = (TransferDataInfo)dataInfoItor.next();
      handleComponentDescriptor(trans, dataInfo);
    }
  }

  protected void handleComponentDescriptor(AugmentableTransferable trans, 
                                           TransferDataInfo dcInfo)
  {
    // Any exception from the metadata lookup or from augment is logged and swallowed, so the loop
    // in augmentImpl goes on with the next item.
    try
    {
      if (!"oracle.adf.view.DeclarativeComponent".equals(dcInfo.getMetadata(ResourceServiceInfo.MD_SERVICE_TYPE)))
        return;

      trans.augment(new ComponentTagInfo(_context, dcInfo));
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
  }

  protected DataFlavor getSourceFlavor()
  {
    return ResourceServiceConstants.RESOURCE_SERVICE_FLAVOR;
  }

  private final XmlContext _context;

  private static final Logger _LOGGER = 
    Logger.getLogger(ComponentDescriptorToDocFragTransform.class.getName());
}
