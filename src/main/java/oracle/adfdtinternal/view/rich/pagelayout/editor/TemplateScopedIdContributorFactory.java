/*
 * Chooses the scoped-id contributor for an element. An af:pageTemplate gets a page template
 * contributor, an element whose metadata marks it as a declarative component gets a DC
 * contributor, and any other element gets null. The page template test runs first, so such an
 * element never reaches the metadata lookup.
 */
package oracle.adfdtinternal.view.rich.pagelayout.editor;

import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdContributor;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdContributorFactory;
import oracle.adfdtinternal.view.rich.pagelayout.PageLayoutConstants;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

/**
 * Factory which is consulted in order to determine if a given component should
 * have a scoped ID contributor create for it.
 */
public class TemplateScopedIdContributorFactory implements
    ScopedIdContributorFactory {
  public TemplateScopedIdContributorFactory() {
  }

  public ScopedIdContributor createContributor(XmlContext context,
                                               Element element) {
    if (_matchesPageTemplateElement(element)) {
      return new PageTemplateScopedIdContributor(context);
    } else if (_isDeclComp(context, element)) {
      return new DeclCompScopedIdContributor(context);
    }

    return null;
  }

  private boolean _isDeclComp(XmlContext context, Element element) {
    // elements in one of these namespaces are never a DC:
    // 1. RichFaces
    // 2. Core
    // 3. HTML
    // otherwise the element metadata decides.
    String namespace = element.getNamespaceURI();
    // Namespaces are compared as exact strings. Elements in these three are rejected before any
    // metadata is read.
    if ("http://xmlns.oracle.com/adf/faces/rich".equals(namespace) ||
        "http://java.sun.com/jsf/core".equals(namespace) ||
        "http://java.sun.com/jsf/html".equals(namespace)) {
      return false;
    }

    MetadataEvaluator evaluator =
      context.getModel().getXmlMetadataResolver().getMetadataEvaluator();
    XmlKey key = ImmutableXmlKey.createElementKey(element.getNamespaceURI(),
                                                  element.getLocalName());
    Boolean isDc =
      (Boolean)evaluator.getMetadataItem(key, PageLayoutConstants.IS_DC_QNAME,
                                         element);
    // A missing IS_DC_QNAME item counts as not a DC. The null check also keeps the unboxing in the
    // return below from throwing.
    if (isDc == null) {
      return false;
    }

    return isDc;
  }

  /**
   * The match uses namespace URI and local name, so the prefix written in the page does not
   * matter.
   */
  private boolean _matchesPageTemplateElement(Element element) {
    return "http://xmlns.oracle.com/adf/faces/rich".equals(element.getNamespaceURI()) &&
        "pageTemplate".equals(element.getLocalName());
  }
}
