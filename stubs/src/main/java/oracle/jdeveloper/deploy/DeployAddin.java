// Stand-in for the host IDE's deployment add-in: started by the host once at start-up.
package oracle.jdeveloper.deploy;

public interface DeployAddin
{
  void startup();
}
