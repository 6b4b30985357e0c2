// Stand-in for the host IDE's quick-start layout: a named page layout that makes the layout elements for a page.
package oracle.jdeveloper.webapp.quickstart.config;

import javax.swing.ImageIcon;

import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;

import org.w3c.dom.DocumentFragment;

public interface Layout
{
  public String getName();

  public ImageIcon getGraphic();

  public LayoutOptions getOptions();

  public DocumentFragment create(AbstractModel model);

  public void configure(Context context, AbstractModel model);
}
