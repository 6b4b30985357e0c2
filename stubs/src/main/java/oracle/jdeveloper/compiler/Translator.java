// Stand-in for the host IDE's build translator: turns project files into generated sources during a build.
package oracle.jdeveloper.compiler;

import java.util.ArrayList;

import oracle.ide.model.Project;
import oracle.ojc.interfaces.Storage;

public interface Translator
{
  String getName();

  ArrayList getInputTypes();

  ArrayList getOutputTypes();

  boolean canBuild(Storage store);

  boolean needToBuild(Storage store);

  void setParameter(String name, String value);

  void setLog(Translator.Log log);

  void setProject(Project project);

  void updateProject(Project project);

  int translate(Project project, boolean rebuild, ArrayList sources, ArrayList results);

  public interface Log
  {
  }
}
