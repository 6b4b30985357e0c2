/*
 * Offers the project's page templates as layouts, and only for page creation. isApplicable records
 * the context, and later calls read the project from it, so it must be called before
 * getSelectionPanel or getCurrentLayout. The selection pane is built lazily once, with one flow
 * item per template, and reused until cleanUp. getCurrentLayout returns the pane's selection, or
 * the first template when no pane has been built.
 */
package oracle.adfdtinternal.view.rich.pagelayout.quickstart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.ide.Context;
import oracle.jdeveloper.webapp.quickstart.config.BaseLayoutProvider;
import oracle.jdeveloper.webapp.quickstart.config.Layout;
import oracle.jdeveloper.webapp.quickstart.config.LayoutProvider;

/**
 *  The <code>PageTemplateLayoutProvider</code> provides layouts based on
 *  ADF Page Templates.
 */
public class PageTemplateLayoutProvider extends BaseLayoutProvider
{
  public PageTemplateLayoutProvider()
  {
  }

  public String getName()
  {
    return "Page Templates";
  }

  public ImageIcon getImage()
  {
    return null;
  }

  public JPanel getSelectionPanel(LayoutProvider.LayoutUse use)
  {
    if (_contentPanel == null)
    {
      _contentPanel = new TemplateFlowPane();

      // The templates are read only when the pane is built, so templates added later do not appear
      // until cleanUp resets the pane.
      Collection<PageTemplateInfo> pageTemplates = PageLayoutRegistry.getInstance(_context.getProject()).getPageLayoutInfos();
      List<PageTemplateFlowLayout> flows = new ArrayList<PageTemplateFlowLayout>();
      for (PageTemplateInfo pageTemplate :pageTemplates)
      {
        flows.add(new PageTemplateFlowLayout(pageTemplate));
      }
      _contentPanel.setItems(flows);
    }

    return _contentPanel;
  }

  public String saveState(LayoutProvider.LayoutUse layoutUse)
  {
    // This is a fixed marker; restoreState ignores whatever state it receives.
    return "__nostate";
  }

  public void restoreState(String state, LayoutProvider.LayoutUse layoutUse)
  {
  }

  public boolean isApplicable(LayoutProvider.LayoutUse use, Context context)
  {
    // The context is kept even when the use does not apply, and the other methods depend on it.
    _context = context;
    return (use == LayoutProvider.LayoutUse.PAGE_CREATION);
  }

  @Override
  public void cleanUp()
  {
    super.cleanUp();
    _contentPanel = null;
    _context = null;
  }


  public Layout getCurrentLayout()
  {
    if (_contentPanel == null)
    {
      return _getFirstLayout();
    }

    // The cast holds because setSelectionPanel fills the pane only with PageTemplateFlowLayout
    // items, which implement Layout.
    return (Layout)_contentPanel.getSelectedValue();
  }

  public float getRank()
  {
    return 0.1f;
  }


  private Layout _getFirstLayout()
  {
    Collection<PageTemplateInfo> pageTemplates = PageLayoutRegistry.getInstance(_context.getProject()).getPageLayoutInfos();
    // Throws NoSuchElementException when the project has no templates.
    return new PageTemplateFlowLayout(pageTemplates.iterator().next());
  }



  private TemplateFlowPane _contentPanel;
  private Context _context;


}
