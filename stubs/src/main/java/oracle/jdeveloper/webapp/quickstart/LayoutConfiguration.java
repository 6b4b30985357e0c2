// Stand-in for the host IDE's quick-start layout configuration: offers one default one-column layout; the chooser keeps it.
package oracle.jdeveloper.webapp.quickstart;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.jdeveloper.webapp.quickstart.config.Layout;
import oracle.jdeveloper.webapp.quickstart.config.LayoutOptions;
import oracle.jdeveloper.webapp.quickstart.config.LayoutProvider;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * getCurrentLayout ignores its use argument and returns one shared one-column layout, whose create
 * yields a fragment holding a single scrolling af:panelGroupLayout element.
 */
public class LayoutConfiguration
{
  public static LayoutConfiguration createLayoutConfiguration(Context context)
  {
    return new LayoutConfiguration();
  }

  public Layout getCurrentLayout(LayoutProvider.LayoutUse use)
  {
    return _DEFAULT_LAYOUT;
  }

  /**
   * No chooser here: null keeps the current layout.
   */
  public Layout queryForLayout()
  {
    return null;
  }

  public void cleanUp()
  {
  }

  private static final Layout _DEFAULT_LAYOUT = new Layout()
  {
    public String getName()
    {
      return "One Column";
    }

    public ImageIcon getGraphic()
    {
      return _graphic;
    }

    public LayoutOptions getOptions()
    {
      return null;
    }

    public DocumentFragment create(AbstractModel model)
    {
      Document document = model.getDocument();
      DocumentFragment fragment = document.createDocumentFragment();
      Element layout =
        document.createElementNS("http://xmlns.oracle.com/adf/faces/rich",
                                 "af:panelGroupLayout");
      layout.setAttributeNS(null, "layout", "scroll");
      fragment.appendChild(layout);
      return fragment;
    }

    public void configure(Context context, AbstractModel model)
    {
    }

    private final ImageIcon _graphic =
      new ImageIcon(new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB));
  };
}
