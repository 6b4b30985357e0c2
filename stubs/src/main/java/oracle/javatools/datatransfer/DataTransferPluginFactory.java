// Stand-in for the host IDE's data transfer plugin factory: makes a plugin for a transferable.
package oracle.javatools.datatransfer;

public interface DataTransferPluginFactory
{
  DataTransferPlugin createPlugin(AugmentableTransferable transferable);
}
