/*
 * Quick fix for extra roots. Given one reported child, it moves every element child of that
 * child's parent, except rich xmlContent, into a new rich panelGroupLayout appended last. Example:
 * xmlContent, A, B becomes xmlContent, panelGroupLayout(A, B). Text and comment nodes stay in
 * place.
 */
package oracle.adfdtinternal.view.rich.pagelayout.audit;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformAdapter;
import oracle.jdeveloper.audit.xml.XmlTransformContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PageLayoutMultipleRootsTransform
        extends Transform
{

  public PageLayoutMultipleRootsTransform(Localizer localizer)
  {
    super(new XmlTransformAdapter(), "pt-multiple-root", localizer);
  }


  public void apply(XmlTransformContext ctx,
                    Element element) throws Exception
  {
    Document doc = element.getOwnerDocument();
    Element panelGroupLayout =
      doc.createElementNS("http://xmlns.oracle.com/adf/faces/rich",
                          "panelGroupLayout");

    Element parent = (Element)element.getParentNode();
    
    Node nextChild;
    // The next sibling is saved before the child is removed, because a removed child no longer
    // links to it.
    for (Node child = parent.getFirstChild(); child != null; child = nextChild)
    {
      nextChild = child.getNextSibling();
      if (Node.ELEMENT_NODE == child.getNodeType())
      {
        if (!"xmlContent".equals(DomUtils.getLocalName(child)) ||
            !"http://xmlns.oracle.com/adf/faces/rich".equals(child.getNamespaceURI()))
        {
          panelGroupLayout.appendChild(child.cloneNode(true));
          parent.removeChild(child);
        }
      }
    }
    ctx.getAdapter().getXmlModel().fixPrefixes(parent, panelGroupLayout);
    parent.appendChild(panelGroupLayout);
  }
}
