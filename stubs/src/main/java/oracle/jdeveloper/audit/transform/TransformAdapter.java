// Stand-in for the host IDE's audit transform adapter: the kind of model a transform works on.
package oracle.jdeveloper.audit.transform;

public abstract class TransformAdapter
{
}
