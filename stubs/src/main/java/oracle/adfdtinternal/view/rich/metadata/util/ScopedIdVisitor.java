// Stand-in for the host IDE's scoped id visitor: walks elements, asks the registered factories for contributors, and collects the scoped ids of elements with an id.
package oracle.adfdtinternal.view.rich.metadata.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ScopedIdVisitor
{
  public ScopedIdVisitor()
  {
  }

  public static void addScopedIdContributorFactory(ScopedIdContributorFactory factory)
  {
    _FACTORIES.add(factory);
  }

  /**
   * Enters the element under the innermost entered one; an element without an id takes the scoped id it sits in.
   */
  public ScopedId enterElement(Element element, boolean isRoot)
  {
    return _enter(element, false);
  }

  public void exitElement(Element element)
  {
    _scope.pop();
  }

  /**
   * Walks the element and its descendants of the context's document. An element that a contributor
   * handles is a naming container: the contributor enters the ids it brings, and may give the
   * children of the element another parent.
   */
  public void visit(XmlContext context, Element element)
  {
    List<ScopedIdContributor> contributors = new ArrayList<ScopedIdContributor>();
    for (ScopedIdContributorFactory factory : new ArrayList<ScopedIdContributorFactory>(_FACTORIES))
    {
      ScopedIdContributor contributor = factory.createContributor(context, element);
      if (contributor != null)
        contributors.add(contributor);
    }
    ScopedId id = _enter(element, !contributors.isEmpty());
    for (ScopedIdContributor contributor : contributors)
      contributor.handleElement(this, element);
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (!(child instanceof Element))
        continue;
      ScopedId parent = null;
      for (ScopedIdContributor contributor : contributors)
      {
        if (parent == null)
          parent = contributor.getAdjustedParentForChildElement(id, (Element)child);
      }
      _scope.push(parent == null ? id : parent);
      visit(context, (Element)child);
      _scope.pop();
    }
    exitElement(element);
  }

  public List<ScopedId> getScopedIds()
  {
    return _entered;
  }

  private ScopedId _enter(Element element, boolean namingContainer)
  {
    ScopedId parent = _scope.isEmpty() ? null : _scope.peek();
    String id = element.getAttributeNS(null, "id");
    ScopedId scopedId = parent;
    if (!"".equals(id))
    {
      scopedId = new ScopedId(id, parent, namingContainer);
      _entered.add(scopedId);
    }
    _scope.push(scopedId);
    return scopedId;
  }

  private final Stack<ScopedId> _scope = new Stack<ScopedId>();
  private final List<ScopedId> _entered = new ArrayList<ScopedId>();
  private static final List<ScopedIdContributorFactory> _FACTORIES =
    new ArrayList<ScopedIdContributorFactory>();
}
