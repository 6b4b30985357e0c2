/*
 * Builds one step of the page template wizard: a new-file chooser, a template name field, a
 * quick-start layout preview, a page-definition checkbox and an artifacts panel for view
 * parameters, model parameters and facets. initializeFromState must run before the panel is used,
 * because it sets the wizard model, the layout configuration and the current layout that the
 * listeners read. validateAndWriteToState checks the name, its uniqueness, each parameter list and
 * the file location, and then copies the values into the PageTemplateWizardModel. A shared
 * document listener mirrors the template name and the file name into each other until the user
 * types directly into the receiving field.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.transaction.SimpleTransactionManager;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.PageTemplateWizardModel;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.component.NewFilePanel;
import oracle.ide.controls.JComboCardPanel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.WashedIcon;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webapp.quickstart.LayoutConfiguration;
import oracle.jdeveloper.webapp.quickstart.config.Layout;
import oracle.jdeveloper.webapp.quickstart.config.LayoutProvider;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Panel shown in the Create Page Template wizard.
 *
 */
public class PageTemplatePanel extends JPanel implements BaliWizardPanel {
    /**
     * Builds every child component up front. Any exception thrown while building is logged at
     * SEVERE and swallowed, so construction still completes even if some fields were never
     * assigned.
     */
    public PageTemplatePanel(Context ctx) {
        super();
        // Kept so later steps can look up the project for the template registry and the J2EE html
        // root.
        _context = ctx;
        try {
            _intializeComponents(ctx);
        } catch (Exception e) {
            _LOGGER.log(Level.SEVERE,"unexpected error creating components",e);
        }

    }
    
    /**
     * updates itself with state of the wizard and initializes to appropriate
     * values
     */
    public void initializeFromState(BaliWizardState state) {
        // Only a PageTemplateWizardModel is accepted. For a null or different state the method
        // returns without touching any field.
        if(state != null && state instanceof PageTemplateWizardModel) {
            _wizardState = (PageTemplateWizardModel) state;       
        } else {
            return;
        }
        // Must run before the default name is generated, because that name is chosen to avoid the
        // display names collected here. The set absorbs duplicates if this runs more than once.
        _initPageTemplateInfoTypes(_context.getProject());

        // For example, if templateDef1 and templateDef2 are registered, this yields templateDef3.
        // NameSynchronizer copies only from the field that owns focus, so this programmatic set
        // normally does not rewrite the file name.
        String pageTemplateName = _generateUniquePageTemplateName();
        _pageTemplateName.setText(pageTemplateName);
        refreshFileBuilderModel();

        _createPageDefinition.setSelected(_wizardState.getCreatePageDefinition());
        _useDefaultChrome.setSelected(DEFAULT_CHROME_TEMPLATE.equals(_wizardState.getBaseTemplate()));
        // The configuration and the current layout must be assigned before _qsAl runs, since the
        // listener and the browse button read both.
        _configuration = LayoutConfiguration.createLayoutConfiguration(_context);
        _qsLayout = _configuration.getCurrentLayout(LayoutProvider.LayoutUse.PAGE_CREATION);
        // Invoked directly with a null event to paint the preview for the checkbox's current
        // state; the listener never reads its event.
        _qsAl.actionPerformed(null);
    }

    /**
     * validates and then updates the state
     */
    public boolean validateAndWriteToState(BaliWizardState state) {
        // Trimming first means leading and trailing blanks are accepted, while a blank inside the
        // name is rejected below.
        String pageTemplateName = _pageTemplateName.getText();
        if(pageTemplateName != null) {
            pageTemplateName = pageTemplateName.trim();
        }
        if(pageTemplateName == null || pageTemplateName.equals("") || 
                                        pageTemplateName.contains(" ")) { // spaces are not allowed
            TraversalException ex = new TraversalException(PageTemplateWizard.getResource("CHOOSE_REGION_CANNOT_BE_NULL"));
            ex.showMessageDialog(this);
            return false;
        }
        // Compared against the display names gathered in _initPageTemplateInfoTypes, so a name
        // that is already registered blocks traversal.
        if(!_isPageTemplateNameUnique(pageTemplateName)) {
            TraversalException ex = new TraversalException(PageTemplateWizard.getResource("CHOOSE_REGION_ALREADY_USED_IN_LIBRARY"));
            ex.showMessageDialog(this);
            return false;
        }
        // The name checks above run even for a foreign state. In that case the method returns
        // false without showing any dialog.
        if(state != null && state instanceof PageTemplateWizardModel) {
            PageTemplateWizardModel pageTemplateModel = (PageTemplateWizardModel) state;
            pageTemplateModel.setPageTemplateName(pageTemplateName);
            pageTemplateModel.setCreatePageDefinition(_createPageDefinition.isSelected());
            pageTemplateModel.setBaseTemplate(_useDefaultChrome.isSelected() ? DEFAULT_CHROME_TEMPLATE : null);

            // Each setter can veto. On a veto the matching section gets focus and the message is
            // shown, and the method stops. Values written by earlier setters stay in the model.
            try {
                pageTemplateModel.setViewParameters(_pageTemplateParamPanel.getViewParameters());
            } catch (PropertyVetoException pve) {
                _pageTemplateParamPanel.setFocusOnViewParameters();
                TraversalException ex = new TraversalException(pve.getMessage());
                ex.showMessageDialog(this);
                return false;
            }

            // Model parameters are written only when a page definition is requested; otherwise
            // whatever the model already holds is left alone.
            if (_createPageDefinition.isSelected()) {
                try {
                    pageTemplateModel.setModelParameters(_pageTemplateParamPanel.getModelParameters());
                } catch (PropertyVetoException pve) {
                    _pageTemplateParamPanel.setFocusOnModelParameters();
                    TraversalException ex = new TraversalException(pve.getMessage());
                    ex.showMessageDialog(this);
                    return false;
                }
            }

            try {
                pageTemplateModel.setFacetDefinitions(_pageTemplateParamPanel.getFacetDefinitions());
            } catch (PropertyVetoException pve) {
                _pageTemplateParamPanel.setFocusOnFacetDefinitions();
                TraversalException ex = new TraversalException(pve.getMessage());
                ex.showMessageDialog(this);
                return false;
            }

            FileBuilderModel model = pageTemplateModel.getFileBuilderModel();
            // Clears the cached URL so getFileURL reflects the text currently in the file field.
            _newFilePanel.resetURLCache();
            try {
                URL url = _newFilePanel.getFileURL();
                if(url != null) {
                    // if URL is not under htmlroot, show an error
                    String htmlRootPath = J2eeSettings.getInstance(_context.getProject()).getHtmlRootDirectory().getPath();
                    String fileStr = url.getPath();
                    int documentPathIndex = fileStr.lastIndexOf(htmlRootPath);
                    if(documentPathIndex == -1) {
                        TraversalException ex = new TraversalException(PageTemplateWizard.getResource("CHOOSE_REGION_INVALID_DIR", htmlRootPath));
                        ex.showMessageDialog(this);
                        return false;
                    }

                    model.setURL(url);
                    // The last suffix.length() characters are cut from the file name, and the rest
                    // becomes the model's base file name.
                    String fileName = URLFileSystem.getFileName(url);
                    String suffix = URLFileSystem.getSuffix(url);
                    // strip the suffix from the filename if there is one
                    if(!(suffix.length() == 0)) {
                        fileName = fileName.substring(0, fileName.length() - suffix.length());
                    }
                    model.setFileName(fileName);
                }
            } catch (TraversalException ex) {
                ex.showMessageDialog(this);
                return false;
            }
            // A layout is stored only when quick start is checked, but the configuration is always
            // passed on.
            if (_useQuickStart.isSelected())
                pageTemplateModel.setLayout(_qsLayout);
            pageTemplateModel.setQuickStartManager(_configuration);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the components, lays them out top to bottom with 10-pixel struts between them and
     * wires the listeners. _qsAl is created here but first run from initializeFromState.
     */
    private void _intializeComponents(Context ctx) throws Exception {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        _newFilePanel = new NewFilePanel();
        _newFilePanel.setShowExtension(true);
        _newFilePanel.setSupportsAutoFill(false);
        _newFilePanel.setCanOverwriteOpenNodes(true);
        _newFilePanel.setBrowseButtonLabel(PageTemplateWizard.getResource("CHOOSE_REGION_BROWSE_LABEL"));
        _newFilePanel.setLayoutOrientation(BoxLayout.X_AXIS);

        JPanel ptNameContents = new JPanel(new BorderLayout());
        String ptNameText = PageTemplateWizard.getResource("CHOOSE_REGION_LABEL");
        JLabel ptNameLabel = new JLabel(StringUtils.stripMnemonic(ptNameText));
        ptNameLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        ptNameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(ptNameText));
        _pageTemplateName = new JTextField();
        ptNameLabel.setLabelFor(_pageTemplateName);
        ptNameContents.add(ptNameLabel, BorderLayout.WEST);
        ptNameContents.add(_pageTemplateName, BorderLayout.CENTER);

        String checkBoxLabel = PageTemplateWizard.getResource("CHOOSE_REGION_ADD_PAGE_DEFINITION");
        _createPageDefinition = new JCheckBox();
        ResourceUtils.resButton(_createPageDefinition, checkBoxLabel);
        // Keeps the model-parameter section of the artifacts panel enabled only while a page
        // definition is requested, matching the condition validateAndWriteToState uses before
        // reading model parameters.
        _createPageDefinition.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED || e.getStateChange() == ItemEvent.DESELECTED) {
                    _pageTemplateParamPanel.updateModelParametersEnabledStatus(_createPageDefinition.isSelected());
                }
            }
        });

        String uesDefaultChromeLabel = PageTemplateWizard.getResource("CREATE_WITH_DEFAULT_CHROME");
        _useDefaultChrome = new JCheckBox();
        ResourceUtils.resButton(_useDefaultChrome, uesDefaultChromeLabel);
        _useDefaultChrome.setVisible(false);
        // hidden; its state is stored as the baseTemplate value in the PageTemplateWizardModel

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        DocumentFragment docFrag = doc.createDocumentFragment();
        Element component = doc.createElementNS("http://xmlns.oracle.com/adf/faces/rich/component", "component");
        docFrag.appendChild(component);
        TransactionManager transMgr = new SimpleTransactionManager();
        _pageTemplateParamPanel = new ArtifactsPanel(ctx, transMgr, component, false, true, false, true);

        String useQuickStartLabel = PageTemplateWizard.getResource("USE_QUICK_START_LAYOUT");
        _useQuickStart = new JCheckBox(StringUtils.stripMnemonic(useQuickStartLabel));
        _useQuickStart.setMnemonic(StringUtils.getMnemonicKeyCode(useQuickStartLabel));
        _useQuickStart.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(useQuickStartLabel));

        // The quick-start checkbox acts as the header of the card panel. The section under it is
        // shown whether or not the box is checked.
        JComboCardPanel quickStartContainer = new JComboCardPanel(null, _useQuickStart);
        JPanel quickStartSection = new JPanel(new BorderLayout());
        int qsPadding = 5;
        quickStartSection.setBorder(BorderFactory.createEmptyBorder(qsPadding, qsPadding, qsPadding, qsPadding));
        _layoutImage = new JLabel();
        quickStartSection.add(_toNorth(_layoutImage), BorderLayout.WEST);
        quickStartContainer.showSubPanel(quickStartSection); // always show it
 
        JPanel rightFlow = new JPanel(new BorderLayout());
        JPanel ldWrapper = new JPanel(new BorderLayout());
        _layoutDesc = new JLabel();
        ldWrapper.add(_layoutDesc, BorderLayout.CENTER);
        ldWrapper.add(Box.createVerticalStrut(40), BorderLayout.SOUTH);
        rightFlow.add(Box.createHorizontalStrut(10), BorderLayout.WEST);
        rightFlow.add(ldWrapper, BorderLayout.CENTER);
        quickStartSection.add(_toNorth(rightFlow), BorderLayout.CENTER);      
        String browseLayoutsText = PageTemplateWizard.getResource("QUICK_START_LAYOUT_BROWSE_LABEL");
        final JButton browseLayouts = new JButton(StringUtils.stripMnemonic(browseLayoutsText));
        browseLayouts.setMnemonic(StringUtils.getMnemonicKeyCode(browseLayoutsText));
        browseLayouts.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(browseLayoutsText));
        FlowLayout browseLayout = new FlowLayout();
        browseLayout.setAlignment(FlowLayout.LEFT);
        JPanel buttonWrapper = new JPanel(browseLayout);
        buttonWrapper.add(browseLayouts);
        rightFlow.add(_toWest(buttonWrapper, 5), BorderLayout.SOUTH); 

        // When quick start is selected, shows the layout's graphic with a black name and enables
        // browsing. Otherwise it shows a washed copy of the graphic with a grey name and disables
        // browsing.
        _qsAl = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (_useQuickStart.isSelected()) {
                    _layoutImage.setIcon(_qsLayout.getGraphic());
                    _layoutDesc.setForeground(Color.BLACK);
                    _layoutDesc.setText(_qsLayout.getName());
                    browseLayouts.setEnabled(true);
                } else {
                    _layoutImage.setIcon(new WashedIcon(_qsLayout.getGraphic()));
                    _layoutDesc.setForeground(Color.GRAY);
                    _layoutDesc.setText(_qsLayout.getName());
                    browseLayouts.setEnabled(false);
                }
            }
        };
        _useQuickStart.addActionListener(_qsAl);

        // A null result from queryForLayout keeps the current layout. The icon is set unwashed
        // because the button is enabled only while quick start is checked.
        browseLayouts.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                Layout newLayout = _configuration.queryForLayout();
                if (newLayout != null) {
                    _qsLayout = newLayout;
                    _layoutImage.setIcon(_qsLayout.getGraphic());
                    _layoutDesc.setText(_qsLayout.getName());
                }
            }
        });

        // add components
        add(_newFilePanel);
        add(Box.createVerticalStrut(10));
        add(ptNameContents);
        add(Box.createVerticalStrut(10));
        add(quickStartContainer);
        add(Box.createVerticalStrut(10));
        add(_leftAlign(_createPageDefinition));
        add(Box.createVerticalStrut(10));
        add(_pageTemplateParamPanel);

        // Both flags start true, so typing in either field fills the other until the user types in
        // that other field.
        _keepFileNameInSync = true;
        _keepTemplateNameInSync = true;
        DocumentListener nameSynchronizer = new NameSynchronizer();
        _pageTemplateName.getDocument().addDocumentListener(nameSynchronizer);
        _newFilePanel.getFileField().getDocument().addDocumentListener(nameSynchronizer);
    }

    /**
     * Layout component west.
     *
     * @param component the component to layout
     * @return the parent panel
     */
    private JComponent _leftAlign(JComponent component) {
        // Zero horizontal and vertical gaps, so the component sits flush left without extra
        // padding.
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        p.add(component);
        return p;
    }

    /**
     * Populates the HashSet of existing page template display names
     */
    private void _initPageTemplateInfoTypes(Project project)
     {
        // Each registered template's display name goes into _pageTemplateTypes. An empty registry
        // leaves the set unchanged.
        Collection pageTemplateInfos = PageLayoutRegistry.getInstance(project).getPageLayoutInfos();
        if(pageTemplateInfos.isEmpty())
            return;

        Iterator pageTemplateInfoItor = pageTemplateInfos.iterator();
        while(pageTemplateInfoItor.hasNext()) {
            IPageTemplateInfo rInfo = (IPageTemplateInfo) pageTemplateInfoItor.next();
            _pageTemplateTypes.add(rInfo.getDisplayName());
        }
    }

    /**
     * Tries templateDef1, templateDef2 and so on, returning the first name not yet in the set.
     */
    private String _generateUniquePageTemplateName() {
        String pageTemplate = "templateDef";
        int append = 1;

        String test = pageTemplate + append;
        while(_pageTemplateTypes.contains(test))
            test = pageTemplate + (++append);

        return test;
    }

    private boolean _isPageTemplateNameUnique(String name) {
        return (!_pageTemplateTypes.contains(name));
    }

    /**
     * Adds a strut of leftPadding pixels to the west of the component. The wrapper is transparent
     * so the parent background shows through.
     */
    private JPanel _toWest(final JComponent component, final int leftPadding) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(BorderLayout.CENTER, component);
        p.setOpaque(false);
        p.add(Box.createHorizontalStrut(leftPadding), BorderLayout.WEST);
        return p;
     }
    
    /**
     * Pins the component to the top so a tall BorderLayout region does not stretch it vertically.
     */
    private JPanel _toNorth(final JComponent component)
      {
        JPanel p = new JPanel(new BorderLayout()); 
        p.add(BorderLayout.NORTH, component);
        p.setOpaque(false);
        return p;
      }

    /**
     * Refreshes the newfile panel from the wizard model. 
     */
     protected void refreshFileBuilderModel()
      {
        // Does nothing when the wizard model has no FileBuilderModel.
        FileBuilderModel model = _wizardState.getFileBuilderModel();
        if(model != null)
          {
            String newFileExtension = model.getFileExtension();
            String newFileName = model.getFileName() + newFileExtension;
            _newFilePanel.setFileExtension(newFileExtension); 
            _newFilePanel.setFileType(model.getFileType());

            // On the first call the directory and base name come from the model. On later calls
            // the field is replaced only if it still holds the last generated name. If the user
            // changed the text but it ends with the old extension, only the extension is swapped,
            // e.g. myTpl.jspx becomes myTpl.jsff when .jsff is the new extension. Any other text
            // is left as typed.
            if (_oldFileExtension == null)
              {                  
                _newFilePanel.setDirectoryURL(model.getDirectory());
                _newFilePanel.setFileName(model.getFileName()); 
              }
            else // if have an existing name, swap the old extension for the new one
              {
                String fileName = _newFilePanel.getFileField().getText();
                if (fileName.equals(_oldFileName))
                  _newFilePanel.getFileField().setText(newFileName);
                else
                  if (fileName.endsWith(_oldFileExtension))
                    {
                      int index = fileName.lastIndexOf(_oldFileExtension);
                      if (index != -1)
                        {
                          fileName = fileName.substring(0, index) + newFileExtension;
                          _newFilePanel.getFileField().setText(fileName);
                        }
                    }
              }
            _newFilePanel.setNewFileURLValidator(model);
            // Remembered so the next refresh can recognise the untouched default and swap
            // extensions.
            _oldFileExtension = newFileExtension;
            _oldFileName = newFileName;
            _newFilePanel.resetURLCache();
            // Cleared so that validateAndWriteToState sets the URL from the panel's current input.
            model.setURL(null);
          }
      }
    
    /**
     * Existing template display names. It is only ever added to and is used for default naming and
     * the uniqueness check.
     */
    private final HashSet _pageTemplateTypes = new HashSet();
    private PageTemplateWizardModel _wizardState;
    /**
     * When true, edits to the template name are copied into the file field. Set false once the
     * user types in the file field.
     */
    private boolean _keepFileNameInSync;
    /**
     * When true, edits to the file name are copied into the template name field. Set false once
     * the user types in that field.
     */
    private boolean _keepTemplateNameInSync;

    private JTextField _pageTemplateName;

    private JCheckBox _createPageDefinition;
    private JCheckBox _useDefaultChrome;
    private JCheckBox _useQuickStart;
    private ActionListener _qsAl;
    private Layout _qsLayout;
    private LayoutConfiguration _configuration;
    private NewFilePanel _newFilePanel;
    private ArtifactsPanel _pageTemplateParamPanel;
    private JLabel _layoutImage;
    private JLabel _layoutDesc;
    /**
     * Last name the panel generated, including extension, used to detect whether the user has
     * changed it.
     */
    private String _oldFileName;
    private String _oldFileExtension; 
    private final Context _context; // JDev context at time the template wizard is started.
    public static final String DEFAULT_CHROME_TEMPLATE = "panelPageTemplate.xml";
    private final Logger _LOGGER = Logger.getLogger(PageTemplatePanel.class.getName());
        
    /**
     * Reacts only to changes in a field that currently owns focus. Because the programmatic
     * setText on the other field happens while that field lacks focus, its event is ignored and
     * the two fields never feed back into each other.
     */
    private final class NameSynchronizer implements DocumentListener {
        public void insertUpdate(DocumentEvent documentEvent) {
            synchronizeNames(documentEvent);
        }

        public void removeUpdate(DocumentEvent documentEvent) {
            synchronizeNames(documentEvent);
        }

        public void changedUpdate(DocumentEvent documentEvent) {
            // Do nothing
        }

        private void synchronizeNames(DocumentEvent documentEvent) {
            if (documentEvent.getDocument() == 
                _newFilePanel.getFileField().getDocument() && 
                    _newFilePanel.getFileField().isFocusOwner())
            {
                // Typing in the file field stops later template-name edits from overwriting it,
                // while it may still push its own name into the template field.
                _keepFileNameInSync = false;
                if (_keepTemplateNameInSync)
                    copyFileNameToPageTemplateName();
            }
            else
                if (documentEvent.getDocument() == 
                    _pageTemplateName.getDocument() && _pageTemplateName.isFocusOwner())
                {
                    // Typing in the template name stops later file-name edits from overwriting it,
                    // while it may still fill the file field.
                    _keepTemplateNameInSync = false;
                    if (_keepFileNameInSync)
                        copyPageTemplateNameToFileName();
                }
        }
    }

    /**
     * Cuts at the first dot, so my.tpl.jspx gives my. A name without a dot is copied whole, and an
     * empty field clears the template name.
     */
    private void copyFileNameToPageTemplateName()
      {
        String fileName = _newFilePanel.getFileField().getText();
        int dot = fileName.indexOf('.');
        String pageTemplateName;
        if (dot >= 0)
          pageTemplateName = fileName.substring(0, dot);
        else
          pageTemplateName = fileName;
        _pageTemplateName.setText(pageTemplateName);
      }

    /**
     * An empty template name leaves the file field untouched. Otherwise .jspx is appended no
     * matter which extension the file builder model uses.
     */
    private void copyPageTemplateNameToFileName()
      {
        String pageTemplateName = _pageTemplateName.getText();
        if (pageTemplateName.length() > 0)
          _newFilePanel.getFileField().setText(pageTemplateName + ".jspx");
      }
}
