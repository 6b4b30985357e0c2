// Stand-in for the host IDE's add-in entry point: the launcher calls initialize() once at start.
package oracle.ide;

public interface Addin
{
  void initialize();
}
