// Stand-in for the host IDE's transfer data info: one offered form of dragged data, with metadata.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;

public abstract class TransferDataInfo
{
  public static final String METADATA_LONG_DESCRIPTION = "long-description";
  public static final String METADATA_MEDIUM_DESCRIPTION = "medium-description";

  public abstract Object getMetadata(Object key);

  public abstract Object getData(FetchMode mode, boolean asReference) throws IOException;

  public abstract DataFlavor getDataFlavor();

  public abstract String getDescription();

  public abstract float getSuitabilityRank();
}
