// Stand-in for the host IDE's compiler storage: a source or output file known by its path.
package oracle.ojc.interfaces;

public interface Storage
{
  String getPath();
}
