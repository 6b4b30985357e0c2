// Stand-in for the host IDE's transforming plugin: hands the infos of its source flavor to augmentImpl.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractTransformingDataTransferPlugin implements DataTransferPlugin
{
  public void augment(AugmentableTransferable transferable)
  {
    DataFlavor flavor = getSourceFlavor();
    List<TransferDataInfo> sources = new ArrayList<TransferDataInfo>();
    for (TransferDataInfo info : transferable.getTransferDataInfos())
    {
      if (flavor != null && flavor.equals(info.getDataFlavor()))
        sources.add(info);
    }
    if (!sources.isEmpty())
      augmentImpl(transferable, sources);
  }

  protected abstract void augmentImpl(AugmentableTransferable transferable, Collection sourceDataInfos);

  protected abstract DataFlavor getSourceFlavor();
}
