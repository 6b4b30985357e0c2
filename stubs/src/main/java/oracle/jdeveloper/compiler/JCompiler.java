// Stand-in for the host IDE's compiler: keeps the registered translators and build-system listeners for the launcher's build.
package oracle.jdeveloper.compiler;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.compiler.BuildSystemListener;

public class JCompiler
{
  public static JCompiler getInstance()
  {
    return _INSTANCE;
  }

  public void registerTranslator(Translator translator)
  {
    _translators.add(translator);
  }

  public void addBuildSystemListener(BuildSystemListener listener)
  {
    _listeners.add(listener);
  }

  public List<Translator> getTranslators()
  {
    return _translators;
  }

  public List<BuildSystemListener> getBuildSystemListeners()
  {
    return _listeners;
  }

  private final List<Translator> _translators = new ArrayList<Translator>();
  private final List<BuildSystemListener> _listeners = new ArrayList<BuildSystemListener>();

  private static final JCompiler _INSTANCE = new JCompiler();
}
