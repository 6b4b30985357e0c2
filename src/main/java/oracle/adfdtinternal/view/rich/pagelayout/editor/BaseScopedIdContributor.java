package oracle.adfdtinternal.view.rich.pagelayout.editor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedId;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdContributor;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdVisitor;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Returns the list of ids to be assigned scoping information, which includes
 * only the root facets specified by the diType
 */
public abstract class BaseScopedIdContributor implements ScopedIdContributor {
  public BaseScopedIdContributor(XmlContext context) {
    _context = context;
  }

  /**
   * Only direct element children of the definition root are visited; each is then walked
   * recursively. A null definition visits nothing. The facet maps are never reset, so they
   * accumulate across calls on the same instance.
   */
  public void handleElement(ScopedIdVisitor visitor, Element dcRoot) {
    Element defRoot = getDefinitionElement(dcRoot, _context);

    if (defRoot != null) {
      // scan through the top level elements, looking for default facets,
      // handling them as we find them.
      for (Node child = defRoot.getFirstChild();
           child != null;
           child = child.getNextSibling()) {
        if (Node.ELEMENT_NODE == child.getNodeType()) {
          _visitElement(visitor, (Element)child);
        }
      }
    }
  }

  /**
   * Relies on handleElement having filled the facet maps. Only f:facet elements with a non-empty
   * name are remapped. The scope of the element enclosing the matching facetRef wins over a
   * top-level facetRef. Anything else gives null.
   */
  public ScopedId getAdjustedParentForChildElement(ScopedId proposedParent,
                                                   Element element) {
    // if the element is a facet, then return the mapped parent for it.
    if ("http://java.sun.com/jsf/core".equals(element.getNamespaceURI()) &&
        "facet".equals(element.getLocalName())) {
      String name = element.getAttributeNS(null, "name");

      if (name != null && !"".equals(name)) {
        // we found a facet, so look up its parent in the mapping and return
        // that instead.
        ScopedId parentId = _facetRefToScope.get(name);

        if (parentId != null) {
          return parentId;
        } else if (_directChildren.contains(name)) {
          // return the proposed parent, such that this element will be treated
          // as a child of the root.
          return proposedParent;
        }
      }
    }

    return null;
  }

  /**
   * Returns the definition element, which is the &lt;componentDef> element
   * within the DC jspx. For PTs, it's the template definition element.
   *
   * @param dcRoot
   * @param context
   * @return the definition element, or null if it cannot be found
   */
  protected abstract Element getDefinitionElement(Element dcRoot, XmlContext context);


  /**
   * Find an element with the given qname, starts a depth-first search at elem.
   * @param toLookFor
   * @param elem
   * @return the first matching element, or null if none matches
   */
  protected Element findElement(QualifiedName toLookFor, Element elem) {
    // Pre-order search: the element is tested before its descendants, so the first match in
    // document order is returned.
    if (XMLUtils.matchesQname(elem, toLookFor)) {
      return elem;
    } else {
      for (Node child = elem.getFirstChild();
           child != null;
           child = child.getNextSibling()) {
        if (Node.ELEMENT_NODE == child.getNodeType()) {
          Element found = findElement(toLookFor, (Element)child);
          if (found != null)
            return found;
        }
      }
    }

    return null;
  }

  /**
   * xmlContent subtrees are skipped entirely and never entered. A facetRef only records a mapping
   * and is not entered. Every other element is entered, walked and exited, with a matching push
   * and pop.
   */
  private void _visitElement(ScopedIdVisitor visitor, Element element) {
    // do not want to process xmlContent, and its children since they are not
    // rendered
    if ("http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()) &&
        "xmlContent".equals(element.getLocalName())) {
      return;
    }

    if ("http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()) &&
        "facetRef".equals(element.getLocalName())) {
      String facetName = element.getAttributeNS(null, "facetName");

      if (facetName != null && !"".equals(facetName)) {
        // A non-empty stack maps the facet to its innermost enclosing element. For a repeated
        // facet name the last one wins. A name can also land in both collections, and the map is
        // checked first.
        if (!_parents.isEmpty()) {
          _facetRefToScope.put(facetName, _parents.peek());
        } else {
          _directChildren.add(facetName);
        }
      }

      // if we encounter this element, we don't want to continue processing
      // since this top level element is *not* it's parent.
      return;
    }

    // push the parent scoped ID so that when we revisit children, their
    // parent's facetRef can map back to the scoped ID of their parent.
    ScopedId elementId = visitor.enterElement(element, false);
    // Pushing after enterElement and popping after exitElement keeps the stack top equal to the
    // innermost entered element.
    _parents.push(elementId);

    for (Node child = element.getFirstChild();
         child != null;
         child = child.getNextSibling()) {
      if (Node.ELEMENT_NODE == child.getNodeType()) {
        _visitElement(visitor, (Element)child);
      }
    }

    visitor.exitElement(element);

    _parents.pop();
  }

  private final Stack<ScopedId> _parents = new Stack<ScopedId>();
  private final Map<String, ScopedId> _facetRefToScope = new HashMap<String,
      ScopedId>();
  private final Set<String> _directChildren = new HashSet<String>();
  private final XmlContext _context;
}
