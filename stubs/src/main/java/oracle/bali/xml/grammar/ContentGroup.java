// Stand-in for the host IDE's content group of a complex type: the element definitions allowed inside.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface ContentGroup
{
  int getVariety();

  Collection getComponents();

  int getMinOccurs();

  int getMaxOccurs();

  String getName();

  String getTargetNamespace();

  Annotation getAnnotation();
}
