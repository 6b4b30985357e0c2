// Stand-in for the host IDE's XML editor add-in: keeps the node classes registered for the XML editor.
package oracle.bali.xml.addin;

import java.util.ArrayList;
import java.util.List;

public class XMLEditorAddin
{
  public static void register(Class nodeClass, String extension, String description, boolean isDefault)
  {
    _NODE_CLASSES.add(nodeClass);
  }

  public static List<Class> getRegisteredNodeClasses()
  {
    return _NODE_CLASSES;
  }

  private static final List<Class> _NODE_CLASSES = new ArrayList<Class>();
}
