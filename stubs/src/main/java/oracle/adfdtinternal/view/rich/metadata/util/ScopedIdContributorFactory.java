// Stand-in for the host IDE's factory of scoped id contributors per element.
package oracle.adfdtinternal.view.rich.metadata.util;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

public interface ScopedIdContributorFactory
{
  ScopedIdContributor createContributor(XmlContext context, Element element);
}
