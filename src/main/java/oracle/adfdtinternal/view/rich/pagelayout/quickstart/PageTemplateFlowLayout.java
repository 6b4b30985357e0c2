/*
 * Adapts a page template description into a gallery flow item that also serves as a quick-start
 * layout. The layout contributes no content of its own: create returns null, and configure applies
 * the wrapped template through the model's XML context.
 */
package oracle.adfdtinternal.view.rich.pagelayout.quickstart;

import javax.swing.ImageIcon;

import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdt.view.rich.template.TemplateDTUtils;
import oracle.adfdt.view.ui.gallery.FlowItem;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.jdeveloper.webapp.quickstart.config.Layout;
import oracle.jdeveloper.webapp.quickstart.config.LayoutOptions;

import org.w3c.dom.DocumentFragment;

/**
 * The <code>PageTemplateFlowLayout</code> implements the {@link Layout}
 * interface, and wraps a {@link PageTemplateInfo}.  It is used with the
 * {@link TemplateFlowPane} of the {@link PageTemplateLayoutProvider}.
 */
public class PageTemplateFlowLayout extends FlowItem implements Layout
{
  public PageTemplateFlowLayout(PageTemplateInfo pt)
  {
    // The label falls back to the template path only when the display name is null; an empty
    // display name is kept as the label.
    super(pt.getDisplayName() != null ? pt.getDisplayName() : pt.getTemplatePath(), "", null);
    _pt = pt;
  }

  public PageTemplateInfo getPageTemplate()
  {
    return _pt;
  }

  @Override
  public String getName()
  {
    // Unlike the constructor's label, this returns the raw display name, which may be null.
    return _pt.getDisplayName();
  }

  @Override
  public ImageIcon getGraphic()
  {
    return null;
  }

  public LayoutOptions getOptions()
  {
    return null;
  }

  public DocumentFragment create(AbstractModel model)
  {
    return null;
  }


  public void configure(Context context, AbstractModel model)
  {
    // The cast assumes the model's context is a JDevXmlContext; any other context type throws
    // ClassCastException here.
    JDevXmlContext   xmlContext = (JDevXmlContext) model.getContext();
    TemplateDTUtils.applyPageTemplate(xmlContext, _pt);
  }

  private final PageTemplateInfo _pt;
}
