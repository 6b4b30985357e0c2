// Stand-in for the host IDE's data transfer plugin: adds forms of the data to a transferable.
package oracle.javatools.datatransfer;

public interface DataTransferPlugin
{
  void augment(AugmentableTransferable transferable);
}
