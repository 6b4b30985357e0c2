// Stand-in for the host IDE's data transfer fetch mode.
package oracle.javatools.datatransfer;

public enum FetchMode
{
  STANDARD
}
