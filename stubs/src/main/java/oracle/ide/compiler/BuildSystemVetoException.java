// Stand-in for the host IDE's build veto: a build listener throws it to stop a build.
package oracle.ide.compiler;

public class BuildSystemVetoException extends Exception
{
}
