// Stand-in for the host IDE's data-transfer plugin registry of an XML context: keeps the factories in a list.
package oracle.bali.xml.model.datatransfer;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.datatransfer.DataTransferPluginFactory;

public class DataTransferPluginRegistry
{
  public void registerFactory(DataTransferPluginFactory factory)
  {
    _factories.add(factory);
  }

  public List<DataTransferPluginFactory> getFactories()
  {
    return _factories;
  }

  private final List<DataTransferPluginFactory> _factories =
    new ArrayList<DataTransferPluginFactory>();
}
