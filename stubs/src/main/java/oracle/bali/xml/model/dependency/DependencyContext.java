// Stand-in for the host IDE's dependency context: the context a reference update runs in.
package oracle.bali.xml.model.dependency;

public class DependencyContext
{
}
