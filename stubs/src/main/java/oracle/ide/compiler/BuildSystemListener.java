// Stand-in for the host IDE's build listener: told before and after a build or clean.
package oracle.ide.compiler;

import oracle.ide.Context;

public interface BuildSystemListener
{
  void buildWillStart(Context context) throws BuildSystemVetoException;

  void buildFinished(int errorCount, int warningCount, int infoCount)
    throws BuildSystemVetoException;

  void cleanWillStart(Context context) throws BuildSystemVetoException;

  void cleanFinished(Context context);
}
