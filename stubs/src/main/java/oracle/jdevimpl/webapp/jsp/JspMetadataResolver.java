// Stand-in for the host IDE's JSP metadata resolver: names of the child-component metadata items.
package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.grammar.QualifiedName;

public final class JspMetadataResolver
{
  private static final String _NS = "http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp";

  public static final QualifiedName PREFERRED_CHILD_COMPONENTS =
    QualifiedName.getQualifiedName(_NS, "preferredChildComponents");
  public static final QualifiedName ALLOWED_CHILD_COMPONENTS =
    QualifiedName.getQualifiedName(_NS, "allowedChildComponents");
  public static final QualifiedName ACCEPTS_CHILD_COMPONENTS =
    QualifiedName.getQualifiedName(_NS, "acceptsChildComponents");
}
