/*
 * Factory that gives each transfer a new ComponentDescriptorToDocFragTransform sharing the one
 * XmlContext supplied at construction; the transferable passed to createPlugin plays no part in
 * building the plugin.
 */
package oracle.adfdtinternal.view.rich.pagelayout.transform;

import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPlugin;
import oracle.javatools.datatransfer.DataTransferPluginFactory;

public class ComponentDescriptorToDocFragTransformFactory
  implements DataTransferPluginFactory
{
  public ComponentDescriptorToDocFragTransformFactory(XmlContext context)
  {
    _context = context;
  }

  public DataTransferPlugin createPlugin(AugmentableTransferable trans)
  {
    return new ComponentDescriptorToDocFragTransform(_context);
  }

  private final XmlContext _context;
}
