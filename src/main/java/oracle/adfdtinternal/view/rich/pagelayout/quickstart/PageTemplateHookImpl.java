/*
 * Builds and drives one combo box that lets a wizard pick a page template from the project's
 * layout registry, and remembers the last choice per wizard id in the IDE's design-time cache.
 * setup must run first: it creates the panels, fills the combo with one entry per template, and
 * keeps a parallel list so a combo index maps to its template. saveState writes the chosen
 * template's path back under the same cache key, and getCurrentLayout wraps the chosen template as
 * a flow layout. cleanUp drops all three UI fields, and the single shared INSTANCE holds this
 * state for every caller.
 */
package oracle.adfdtinternal.view.rich.pagelayout.quickstart;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.adfdt.view.rich.template.PageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.adfdtinternal.view.rich.quickstart.PageTemplateHook;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.jdeveloper.webapp.quickstart.config.Layout;

public class PageTemplateHookImpl implements PageTemplateHook
{
  public static final PageTemplateHook INSTANCE = new PageTemplateHookImpl();

  public JPanel getGui()
  {
    return _container;
  }

  public void setup(Context context, String wizardId)
  {
    // Keys are per wizard: wizard id "X" gives "PageTemplateJsfWizardExtension.LAST_TEMPLATE_X",
    // so each wizard remembers its own choice.
    final String lastPageDefKey = _LAST_TEMPLATE + wizardId;

    JPanel contentPanel = new JPanel(new BorderLayout());

    _templateCombo = new JComboBox();
    // The combo stays disabled when the registry has no templates, and saveState checks this flag
    // before indexing the list.
    _templateCombo.setEnabled(false);
    contentPanel.add(_templateCombo, BorderLayout.CENTER);

    _container = new JPanel(new BorderLayout());
    _container.add(contentPanel, BorderLayout.WEST);

    // This is a raw collection; each element is cast to IPageTemplateInfo below.
    Collection pageTempls =
      PageLayoutRegistry.getInstance(context.getProject()).getPageLayoutInfos();

    _templateCombo.removeAllItems();

    if (!pageTempls.isEmpty())
    {
      int selectedIndex = 0;

      boolean bCheckPath = false;
      DTCache dtcache = Ide.getDTCache();
      String pageDefPath = dtcache.getString(lastPageDefKey);

      // A null or empty remembered path skips matching, which leaves index 0 selected.
      if (pageDefPath != null && !"".equals(pageDefPath))
      {
        bCheckPath = true;
      }

      _templateCombo.setEnabled(true);
      // This list runs parallel to the combo items: entry i is the template shown at combo index
      // i.
      _pageTemplateInfos = new ArrayList<IPageTemplateInfo>();

      int index = 0;
      for (Iterator itr = pageTempls.iterator(); itr.hasNext();)
      {
        IPageTemplateInfo info = (IPageTemplateInfo) itr.next();

        _pageTemplateInfos.add(info);

        String display = info.getDisplayName();

        // A null or empty display name falls back to the template path for the combo label.
        if (display == null || "".equals(display))
        {
          display = info.getTemplatePath();
        }

        _templateCombo.addItem(display);

        if (bCheckPath)
        {
          // The loop does not stop on a match, so if several templates share the remembered path,
          // the last one is selected.
          if (pageDefPath.equals(info.getTemplatePath()))
          {
            selectedIndex = index;
          }
        }

        index++;
      }

      _templateCombo.setSelectedIndex(selectedIndex);
    }
  }

  public void saveState(String wizardId)
  {
    final String lastPageDefKey = _LAST_TEMPLATE + wizardId;

    DTCache dtcache = Ide.getDTCache();

    // A disabled combo means either no templates were found or a caller disabled it through
    // setEnabled; in both cases nothing is stored.
    if (_templateCombo.isEnabled())
    {
      IPageTemplateInfo ptInfo =
        _pageTemplateInfos.get(_templateCombo.getSelectedIndex());

      dtcache.putString(lastPageDefKey, ptInfo.getTemplatePath());
    }
  }

  public void cleanUp()
  {
    _container = null;
    _templateCombo = null;
    _pageTemplateInfos = null;
  }

  public void setEnabled(boolean enabled)
  {
    _templateCombo.setEnabled(enabled);
  }

  public Layout getCurrentLayout()
  {
    // The selected combo index picks the matching template from the parallel list filled in setup.
    PageTemplateInfo ptInfo =
      _pageTemplateInfos.get(_templateCombo.getSelectedIndex());
    return new PageTemplateFlowLayout(ptInfo);
  }

  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private PageTemplateHookImpl()
  {
  }

  private JPanel _container;
  private JComboBox _templateCombo;
  private List<IPageTemplateInfo> _pageTemplateInfos;

  private static final String _LAST_TEMPLATE =
    "PageTemplateJsfWizardExtension.LAST_TEMPLATE_";
}
