// Stand-in for the host IDE's project change event: a plain event type.
package oracle.ide.model;

public class ProjectChangeEvent
{
}
