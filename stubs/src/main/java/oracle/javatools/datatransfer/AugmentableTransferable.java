// Stand-in for the host IDE's augmentable transferable: a list of transfer data infos that plugins may add to.
package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.List;

public class AugmentableTransferable
{
  public void augment(TransferDataInfo info)
  {
    _infos.add(info);
  }

  public List<TransferDataInfo> getTransferDataInfos()
  {
    return new ArrayList<TransferDataInfo>(_infos);
  }

  private final List<TransferDataInfo> _infos = new ArrayList<TransferDataInfo>();
}
