// Stand-in for the host IDE's scoped id contributor: adds the ids an element brings in from elsewhere.
package oracle.adfdtinternal.view.rich.metadata.util;

import org.w3c.dom.Element;

public interface ScopedIdContributor
{
  void handleElement(ScopedIdVisitor visitor, Element element);

  ScopedId getAdjustedParentForChildElement(ScopedId proposedParent, Element element);
}
