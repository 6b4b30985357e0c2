// Stand-in for the host IDE's node customizer: edits an existing element through a dialog.
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface NodeCustomizer
{
  public boolean isNodeCustomizable(XmlContext context, Node node, XmlKey key);

  public boolean customizeNode(XmlContext context, Node node, XmlKey key);
}
