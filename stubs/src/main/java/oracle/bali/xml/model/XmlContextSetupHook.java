// Stand-in for the host IDE's XML context setup hook: run on every new XML context.
package oracle.bali.xml.model;

public interface XmlContextSetupHook
{
  public void setup(XmlContext context);
}
