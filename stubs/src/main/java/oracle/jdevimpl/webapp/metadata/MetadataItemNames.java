// Stand-in for the host IDE's names of web app metadata items.
package oracle.jdevimpl.webapp.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public final class MetadataItemNames
{
  private static final String _NS = "http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp";

  public static final QualifiedName TAG_CLASS = QualifiedName.getQualifiedName(_NS, "tagClass");
  public static final QualifiedName FACET_NAMES =
    QualifiedName.getQualifiedName(_NS, "facetNames");
}
