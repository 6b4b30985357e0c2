// Stand-in for the host IDE's scoped id visitor: keeps the contributor factories; entering an element pushes its scoped id.
package oracle.adfdtinternal.view.rich.metadata.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.w3c.dom.Element;

public class ScopedIdVisitor
{
  public ScopedIdVisitor()
  {
  }

  public static void addScopedIdContributorFactory(ScopedIdContributorFactory factory)
  {
    _FACTORIES.add(factory);
  }

  public static List<ScopedIdContributorFactory> getScopedIdContributorFactories()
  {
    return _FACTORIES;
  }

  public ScopedId enterElement(Element element, boolean isRoot)
  {
    ScopedId parent = _scope.isEmpty() ? null : _scope.peek();
    ScopedId id = new ScopedId(element.getAttributeNS(null, "id"), parent);
    _scope.push(id);
    _entered.add(id);
    return id;
  }

  public void exitElement(Element element)
  {
    _scope.pop();
  }

  public List<ScopedId> getScopedIds()
  {
    return _entered;
  }

  private final Stack<ScopedId> _scope = new Stack<ScopedId>();
  private final List<ScopedId> _entered = new ArrayList<ScopedId>();
  private static final List<ScopedIdContributorFactory> _FACTORIES =
    new ArrayList<ScopedIdContributorFactory>();
}
