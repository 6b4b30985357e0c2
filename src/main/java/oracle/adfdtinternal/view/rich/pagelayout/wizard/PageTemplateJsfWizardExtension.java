/*
 * Adds a page template picker to the new-JSP wizard and applies the chosen template to the
 * generated page. The constructor builds a disabled label-and-combo row. onEntry fills the combo
 * from the project's PageLayoutRegistry and preselects the template path remembered in the IDE
 * DTCache for the current wizard ID. onExit writes the choice back to that cache, and
 * postJSPCreationHook applies it once the file exists. Combo row 0 is always a placeholder, so row
 * i maps to _pageTemplateInfos entry i - 1, an offset that onEntry, onExit and postJSPCreationHook
 * all rely on.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.view.rich.template.TemplateDTUtils;
import oracle.adfdtinternal.view.rich.metadata.creators.table.ADFDTUIUtils;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator;
import oracle.jdeveloper.jsp.WebDocumentWizardNewFilePanelExtension;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * Wizard extension to pick page template when creating a new JSF JSP.
 *
 */
public class PageTemplateJsfWizardExtension 
  extends JspWizardNewFilePanelExtension
{
  
  /**
   * Prefix of the DTCache key; the wizard ID is appended so each wizard ID keeps its own
   * remembered template path.
   */
  private static final String _LAST_TEMPLATE = 
     "PageTemplateJsfWizardExtension.LAST_TEMPLATE_";
  
  @SuppressWarnings("unused")
  private JspWizardNewFilePanelMediator _mediator;
  private JComponent _container;
  /**
   * Row 0 holds placeholder text; the later rows hold display names in the same order as
   * _pageTemplateInfos.
   */
  private JComboBox _templateCombo;
  /**
   * Rebuilt by each onEntry that finds templates; entry k matches combo row k + 1.
   */
  private List<IPageTemplateInfo> _pageTemplateInfos;

  public void setMediator(JspWizardNewFilePanelMediator jspWizardNewFilePanelMediator) 
  {
    _mediator = jspWizardNewFilePanelMediator;
  }

  public PageTemplateJsfWizardExtension() 
  {
    JPanel contentContainer = ADFDTUIUtils.createLabelFieldButtonPanel();

    String text = ComponentWizard.getResource("TEMPLATE_LABEL");
    JLabel pageTemplateLabel = new JLabel(StringUtils.stripMnemonic(text));
    pageTemplateLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    contentContainer.add(pageTemplateLabel);

    _templateCombo = new JComboBox();
    // Stays disabled until onEntry finds at least one template.
    _templateCombo.setEnabled(false);
    pageTemplateLabel.setLabelFor(_templateCombo);
    contentContainer.add(_templateCombo);

    _container = new JPanel(new BorderLayout());
    // Adds 10 pixels of space above the picker row.
    _container.add(Box.createVerticalStrut(10), BorderLayout.NORTH);
    
    _container.add(contentContainer, BorderLayout.WEST);

  }

  /**
   * Don't do anything special for the JSF scenario.
   */
  public boolean supportsWizardID(String wizardID) 
  {
    return false;
  }

  public void onEntry(TraversableContext traversableContext) 
  {
    Context context = (Context) traversableContext.get("Context");
    Project project = context.getProject();
    
    String wizardId = 
        (String)traversableContext.get("NewJspTraversablePanel.WIZARD_ID_KEY");

    String lastPageDefKey = _LAST_TEMPLATE + wizardId;
    
    Collection pageTempls = 
      PageLayoutRegistry.getInstance(project).getPageLayoutInfos();

    // Cleared first so that repeated onEntry calls do not accumulate items.
    _templateCombo.removeAllItems();
    
    if (!pageTempls.isEmpty()) 
    {
      int selectedIndex = 0;
      boolean bCheckPath = false;
      
      DTCache dtcache = Ide.getDTCache();
      String pageDefPath = dtcache.getString(lastPageDefKey);
      // An empty or missing cache value means nothing was remembered, so no path comparison is
      // made and row 0 stays selected.
      if (pageDefPath != null && !"".equals(pageDefPath))
        bCheckPath = true;

      _templateCombo.setEnabled(true);
      _templateCombo.addItem(ComponentWizard.getResource("NO_TEMPLATE_TEXT"));

      _pageTemplateInfos = new ArrayList<IPageTemplateInfo>();
      
      int index = 0;
      for (Iterator itr = pageTempls.iterator(); itr.hasNext(); )
      {
        IPageTemplateInfo info = (IPageTemplateInfo)itr.next();
        _pageTemplateInfos.add(info);
        String display = info.getDisplayName();
        
        // Templates without a display name are listed by their template path instead.
        if (display == null || "".equals(display))
          display = info.getTemplatePath();
        _templateCombo.addItem(display);
        // index is incremented before the comparison, so it already counts the leading
        // placeholder. With templates A (/a) and B (/b) and /b remembered, B is matched at index
        // 2, which is its combo row. If several templates share the path, the last match wins.
        index++;
        
        if (bCheckPath)
        {
          if (pageDefPath.equals(info.getTemplatePath()))
            selectedIndex = index;
        }
      }
      _templateCombo.setSelectedIndex(selectedIndex);
    } 
    else 
    {
      // This is the only row, so it sits at index 0, which onExit and postJSPCreationHook treat as
      // no template; _pageTemplateInfos is left unchanged.
      _templateCombo.addItem(ComponentWizard.getResource("NO_TEMPLATE_FOUND_TEXT"));
    }
  }

  public void onExit(TraversableContext traversableContext) 
    throws TraversalException 
  {
    String wizardId = 
        (String)traversableContext.get("NewJspTraversablePanel.WIZARD_ID_KEY");
    String lastPageDefKey = _LAST_TEMPLATE + wizardId;

    DTCache dtcache = Ide.getDTCache();

    // Row 0, either no template or the not-found placeholder, clears the remembered path so the
    // next run starts with no template selected.
    if (_templateCombo.getSelectedIndex() == 0)
    {
      dtcache.remove(lastPageDefKey);
    } 
    else 
    {
      // Subtract 1 to skip the placeholder row.
      IPageTemplateInfo ptInfo = 
        _pageTemplateInfos.get(_templateCombo.getSelectedIndex() - 1);
      dtcache.putString(lastPageDefKey, ptInfo.getTemplatePath());
    }
  }

  public JComponent getGUI() 
  {
    return _container;
  }

  public void postJSPCreationHook(Context context, JspSourceNode jspSourceNode) 
  {
    // Row 0 means no template was chosen, so the new page is left as generated.
    if (_templateCombo.getSelectedIndex() == 0) 
      return;

    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);

    IPageTemplateInfo ptInfo = 
      _pageTemplateInfos.get(_templateCombo.getSelectedIndex() - 1);

    // Applies the selected template through the XML context obtained from the given IDE context.
    TemplateDTUtils.applyPageTemplate(xmlContext, ptInfo);
  }

  public WebDocumentWizardNewFilePanelExtension.LayoutHint getLayoutHint() 
  {
    // Places the picker above the wizard's XML checkbox.
    return WebDocumentWizardNewFilePanelExtension.LayoutHint.ABOVE_IS_XML_CHECKBOX;
  }

  private static final Logger _LOGGER = 
    Logger.getLogger(PageTemplateJsfWizardExtension.class.getName()); }
