// Stand-in for the host IDE's names of common XML metadata items.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public final class XmlMetadataConstants
{
  private static final String _NS = "http://xmlns.oracle.com/bali/xml/metadata";

  public static final QualifiedName SHORT_DESCRIPTION =
    QualifiedName.getQualifiedName(_NS, "shortDescription");
  public static final QualifiedName DEFAULT_VALUE =
    QualifiedName.getQualifiedName(_NS, "defaultValue");
  public static final QualifiedName ELEMENT_PREFERREDCHILDREN =
    QualifiedName.getQualifiedName(_NS, "preferredChildren");
  public static final QualifiedName SATISFIED_CONTRACTS =
    QualifiedName.getQualifiedName(_NS, "satisfiedContracts");
}
