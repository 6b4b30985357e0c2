// Stand-in for the host IDE's XML recognizer: maps (namespace, root element) to the node class used for such .xml files.
package oracle.ide.xml;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.model.Node;

public class XMLRecognizer
{
  public static synchronized void mapNamespaceElemToClass(String namespace, String localName,
                                                          Class<? extends Node> nodeClass)
  {
    _mappings.put(_key(namespace, localName), nodeClass);
  }

  public static synchronized Class<? extends Node> findClass(String namespace, String localName)
  {
    return _mappings.get(_key(namespace, localName));
  }

  private static String _key(String namespace, String localName)
  {
    return "{" + ((namespace == null) ? "" : namespace) + "}" + localName;
  }

  private static final Map<String, Class<? extends Node>> _mappings =
    new LinkedHashMap<String, Class<? extends Node>>();
}
