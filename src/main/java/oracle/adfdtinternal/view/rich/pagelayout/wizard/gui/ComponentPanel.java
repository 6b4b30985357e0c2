package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.transaction.SimpleTransactionManager;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentRegistry;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentTagLibInfo;
import oracle.adfdtinternal.view.rich.pagelayout.registry.IPageTemplateInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.ComponentWizard;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.ComponentWizardModel;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.util.XmlNameUtils;
import oracle.ide.Context;
import oracle.ide.component.NewFilePanel;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.javatools.util.SwingUtils;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.resource.JProjectArb;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Wizard page for a new component: component name, target file, tag namespace, tag library,
 * optional component class and the parameter tables of an ArtifactsPanel. It reads from and writes
 * to a ComponentWizardModel.
 */
public class ComponentPanel extends JPanel implements BaliWizardPanel, ActionListener {

  /**
   * ComponentPanel constructor. The context is the current context as
   * specified by the current ADF application and the current selected 
   * node.
   * @param ctx
   */
  public ComponentPanel(Context ctx) {
    super();
    _context = ctx;
  
    // Any failure while building the widgets is only logged, so the panel may be left partly built
    // and later calls can meet null fields.
    try {
      _intializeComponents(ctx);
    } catch (Exception e) {
      _LOGGER.log(Level.SEVERE, 
                  "unexpected error creating components", e);
    }
  }

  /**
   * Initializes the panel using the specified state.
   * @param state The wizard state, which must be a
   * ComponentWizardModel.
   * @see oracle.jdeveloper.wizard.common.BaliWizardPanel#initializeFromState(oracle.jdeveloper.wizard.common.BaliWizardState)
   */
  public void initializeFromState(BaliWizardState state) {
    // Any other state type is ignored, leaving the fields as they were.
    if (state == null || !(state instanceof 
                             ComponentWizardModel)) {
      return;
    }
    // save a reference to the wizard state
    _wizardState = (ComponentWizardModel)state;
    // load the existing component types for this application - these
    // will be used to ensure that no previous component exists with
    // the same reference name.
    _initComponentInfoTypes(_context.getProject());
    // generate a unique suggested name.  The user can overwrite this
    // name.  Once the user changes the name manually this name
    // no longer stays in synchronization with the other text fields.
    String componentName = _generateUniqueComponentName();
    // Setting the text here happens while the field has no focus, so NameSynchronizer does not
    // treat it as a user edit and the sync flags stay on.
    _componentName.setText(componentName);
    _copyToComponentClass(componentName);
    refreshFileBuilderModel();
    _componentTagNS.setText(_wizardState.getComponentNS());
    // Selects the wizard's current tag library URI if it is still writable; otherwise the first
    // entry.
    _loadTagLibURICombo(_wizardState.getTagLibURI());
  }

  /**
   * Validates the contents based on the current panel state and
   * writes any necessary information to the ComponentWizardModel
   * @param state the ComponentWizardModel to which the contents should
   * be written to.  If the passed in state is not a
   * ComponentWizardModel false is returned.
   * @return true if there are no validation errors detected and false
   * otherwise.
   * @see oracle.jdeveloper.wizard.common.BaliWizardPanel#validateAndWriteToState(oracle.jdeveloper.wizard.common.BaliWizardState)
   */
  public boolean validateAndWriteToState(BaliWizardState state) {
    // Checks run in screen order and stop at the first failure, so the user sees one error dialog
    // at a time.
    String componentTagNS = _componentTagNS.getText();
    if (componentTagNS != null) {
      componentTagNS = componentTagNS.trim();
    }
    if (componentTagNS == null || "".equals(componentTagNS)) {
      TraversalException ex = 
        new TraversalException(ComponentWizard.getResource("CHOOSE_COMPONENT_NS_CANNOT_BE_NULL"));
      ex.showMessageDialog(this);
      return false;
    } else {
      // perform a localized simple check for java names
      if (!JotNames.isValidClassName(componentTagNS)) {
        TraversalException ex = 
          new TraversalException(JProjectArb.format(126, 
                                                    componentTagNS));
        ex.showMessageDialog(this);
        return false;
        
      }
    }
    
    String componentClass = null;
    
    // The class name is only checked, and later only written to the model, while the checkbox is
    // ticked.
    if (_useComponentClass.isSelected()) {
      componentClass = _componentClass.getText();
      if (componentClass != null) {
        componentClass = componentClass.trim();
      }
      if (componentClass == null || "".equals(componentClass)) {
        TraversalException ex = 
          new TraversalException(ComponentWizard.getResource("CHOOSE_COMPONENT_NS_CANNOT_BE_NULL"));
        ex.showMessageDialog(this);
        return false;
      } else {
        // perform a localized simple check for java names
        if (!JotNames.isValidClassName(componentClass)) {
          TraversalException ex = 
            new TraversalException(JProjectArb.format(126, 
                                                      componentClass));
          ex.showMessageDialog(this);
          return false;
          
        }
      }
    }

    // if we don't have enabled the TaglibURI combox then there
    // are either no taglibs found or there are only read only taglibs found.  
    // Both of which are not suitable for this wizard.
    if (!_taglibURI.isEnabled()) {
      TraversalException ex = 
        new TraversalException(ComponentWizard.getResource("CHOOSE_TAGLIBURI_CANNOT_BE_NULL"));
      ex.showMessageDialog(this);
      return false;
    }
    
    // Combo positions and _tagLibInfos positions match because read-only libraries are skipped
    // before either list is filled.
    ComponentTagLibInfo tldInfo = _tagLibInfos.get(_taglibURI.getSelectedIndex());
    String taglibURI = tldInfo.getURI();

    String componentName = _componentName.getText();
    if (componentName != null) {
      componentName = componentName.trim();
    }
    // Names with an inner space are rejected; leading and trailing spaces were already trimmed.
    if (componentName == null || "".equals(componentName) || componentName.contains(" ")) {
      TraversalException ex = 
        new TraversalException(ComponentWizard.getResource("CHOOSE_COMPONENT_CANNOT_BE_NULL"));
      ex.showMessageDialog(this);
      return false;
    }

    // Uniqueness is tested against display names loaded in initializeFromState, with exact,
    // case-sensitive matching.
    if (!_isComponentNameUnique(componentName)) {
      TraversalException ex =
         new TraversalException(ComponentWizard.getResource("CHOOSE_COMPONENT_ALREADY_USED_IN_LIBRARY"));
      ex.showMessageDialog(this);
      return false;
    }

    // The state type is checked only after the field checks, so a wrong state still shows the
    // field errors first.
    if (state == null || !(state instanceof ComponentWizardModel)) {
      return false;
    }
    ComponentWizardModel componentModel = (ComponentWizardModel)state;
      // Each table is written on its own so that a veto can move focus to the table that caused
      // it.
      try {
        componentModel.setViewParameters(_componentParamPanel.getViewParameters());
      } catch (PropertyVetoException pve) {
        // Validate failed, show error message and set focus to ViewParameters table
        _componentParamPanel.setFocusOnViewParameters();
        TraversalException ex = 
          new TraversalException(pve.getMessage());
        ex.showMessageDialog(this);
        return false;
      }

      try {
        componentModel.setMethods(_componentParamPanel.getMethods());
      } catch (PropertyVetoException pve) {
        // Validate failed, show error message and set focus to Methods table
        _componentParamPanel.setFocusOnMethods();
        TraversalException ex = 
          new TraversalException(pve.getMessage());
        ex.showMessageDialog(this);
        return false;
      }

      try {
        componentModel.setFacetDefinitions(_componentParamPanel.getFacetDefinitions());
      } catch (PropertyVetoException pve) {
        // Validate failed, show error message and set focus to FacetDefinitions table
        _componentParamPanel.setFocusOnFacetDefinitions();
        TraversalException ex = 
          new TraversalException(pve.getMessage());
        ex.showMessageDialog(this);
        return false;
      }

      componentModel.setPageTemplateName(componentName);
      componentModel.setComponentNS(componentTagNS);
      componentModel.setTagLibURI(taglibURI);
      if (_useComponentClass.isSelected()){
        componentModel.setComponentClass(componentClass);
      }
      FileBuilderModel model = componentModel.getFileBuilderModel();

      // validate the file ensuring that it is under the HTML root directory
      _newFilePanel.resetURLCache();
      try {
        URL url = _newFilePanel.getFileURL();
        // With no URL the page passes without setting the model URL or file name.
        if (url == null) {
          return true;
        }
        // the file path must contain the HTML root directory path
        String htmlRootPath = 
          J2eeSettings.getInstance(_context.getProject()).getHtmlRootDirectory().getPath();
        String fileStr = url.getPath();
        // The HTML root only has to occur somewhere in the path, not as a prefix.
        int documentPathIndex = fileStr.lastIndexOf(htmlRootPath);


        if (documentPathIndex != -1) {
          model.setURL(url);
          String fileName = URLFileSystem.getFileName(url);
          String suffix = URLFileSystem.getSuffix(url);
          if (suffix.length() != 0) {
            // Drops the suffix from the name, e.g. "comp1.jspx" with suffix ".jspx" gives "comp1".
            fileName = fileName.substring(0, fileName.length() - suffix.length());
          }
          model.setFileName(fileName);
          return true;
        } else {
          TraversalException ex =
             new TraversalException(PageTemplateWizard.getResource("CHOOSE_REGION_INVALID_DIR", 
              htmlRootPath));
          ex.showMessageDialog(this);
            return false;
          }
      } catch (TraversalException ex) {
        ex.showMessageDialog(this);
        return false;
      }

  }

  /**
   * Builds the widgets in a vertical BoxLayout and connects the name and file fields through one
   * NameSynchronizer.
   */
  private void _intializeComponents(Context ctx) throws Exception {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    String text = ComponentWizard.getResource("CHOOSE_COMPONENT_LABEL");
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    _componentName = new JTextField();
    label.setLabelFor(_componentName);

    _newFilePanel = new NewFilePanel();
    // add support for viewing the extension.
    _newFilePanel.setShowExtension(true);
    // disable auto fill of the file name.
    _newFilePanel.setSupportsAutoFill(false);
    // allow overwriting files that are already open.
    _newFilePanel.setCanOverwriteOpenNodes(true);

    text = ComponentWizard.getResource("COMPONENT_WIZ_NAMESPACE");
    JLabel label2 = new JLabel(StringUtils.stripMnemonic(text));
    label2.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    _componentTagNS = new JTextField();
    label2.setLabelFor(_componentTagNS);

    _useComponentClass = new JCheckBox(ComponentWizard.getResource("COMPONENT_WIZ_CUSTOM_COMPONENTS"));
    _useComponentClass.addItemListener( 
      new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent e) {
          if (e.getStateChange() == ItemEvent.DESELECTED) {
            _componentClass.setEnabled(false);
          } else {
            _componentClass.setEnabled(true);
          }
        }

      });

    _componentClass = new JTextField();
    // Stays disabled until the checkbox is ticked; the item listener above toggles it.
    _componentClass.setEnabled(false);

    text = ComponentWizard.getResource("COMPONENT_WIZ_TAGLIB");
    JLabel label4 = new JLabel(StringUtils.stripMnemonic(text));
    label4.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

    JPanel tldPanel = new JPanel();
    tldPanel.setLayout(new GridBagLayout());

    _taglibURI = new JComboBox();

    // defaults to disabled until we have valid taglibs
    // to associate this component with
    _taglibURI.setEnabled(false);
    label4.setLabelFor(_taglibURI);
    text = ComponentWizard.getResource("COMPONENT_WIZ_ADD_TAGLIB");
    _newTLDButton = new JButton(StringUtils.stripMnemonic(text));
    _newTLDButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    _newTLDButton.addActionListener(this);

    tldPanel.add(label4, new GridBagConstraints(0, 0, 1, 1, 0, 0, 
                                                GridBagConstraints.WEST, 
                                                GridBagConstraints.NONE, 
                                                new Insets(0, 0, 2, 0), 0, 0));
    tldPanel.add(_taglibURI, new GridBagConstraints(0, 1, 1, 1, 1, 0, 
                                                    GridBagConstraints.CENTER, 
                                                    GridBagConstraints.HORIZONTAL, new Insets(0,
                                                                                              0,
                                                                                              0,
                                                                                              0),
                                                    10, 0));
    tldPanel.add(_newTLDButton, new GridBagConstraints(1, 1, 1, 1, 0, 0, 
                                                       GridBagConstraints.CENTER, 
                                                       GridBagConstraints.NONE, 
                                                       new Insets(0, 8, 0, 0), 0, 0));
    // create a blank component for the artifacts panel
    DocumentBuilderFactory factory = 
      DocumentBuilderFactory.newInstance();
    DocumentBuilder builder = factory.newDocumentBuilder();
    Document doc = builder.newDocument();
    DocumentFragment docFrag = doc.createDocumentFragment();
    // An empty component element, holding an empty component-extension child, serves as the root
    // the ArtifactsPanel edits.
    Element component = doc.createElementNS(ADFFACES11, "component");
    docFrag.appendChild(component);
    Element componentExtension = doc.createElementNS(ADFFACES11, "component-extension");
    component.appendChild(componentExtension);
    // transaction manager for the edits made in the ArtifactsPanel.
    TransactionManager transMgr = new SimpleTransactionManager();
    _componentParamPanel =
        new ArtifactsPanel(ctx, transMgr, component, true,
                           false, false, true);

    add(_leftAlign(label));
    add(_componentName);
    add(Box.createVerticalStrut(5));
    add(_newFilePanel);
    add(Box.createVerticalStrut(5));
    add(_leftAlign(label2));
    add(_componentTagNS);
    add(Box.createVerticalStrut(5));
    add(tldPanel);
    add(Box.createVerticalStrut(5));
    add(_leftAlign(_useComponentClass));
    add(Box.createVerticalStrut(5));
    add(_componentClass);
    add(Box.createVerticalStrut(5));
    add(_componentParamPanel);

    // local synchronization of file name and component name
    _keepFileNameInSync = true;
    _keepComponentNameInSync = true;
    DocumentListener nameSynchronizer = new NameSynchronizer();
    _componentName.getDocument().addDocumentListener(nameSynchronizer);
    _newFilePanel.getFileField().getDocument().addDocumentListener(nameSynchronizer);


  }

  /**
   * Wraps a component in a left-aligned flow panel so it does not stretch or center in the
   * BoxLayout.
   */
  private JComponent _leftAlign(JComponent component) {
    JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    p.add(component);
    return p;
  }

  /**
   * Display names go into a set, so duplicates collapse and repeat calls only add to it.
   */
  private void _initComponentInfoTypes(Project project) {
    Collection componentInfos = 
      ComponentRegistry.getInstance(project).getComponentInfos();
    if (componentInfos.isEmpty()) {
      return;
    }
    Iterator componentInfoItor = componentInfos.iterator();
    while (componentInfoItor.hasNext()) {
      IPageTemplateInfo rInfo = 
        (IPageTemplateInfo)componentInfoItor.next();
      _componentTypes.add(rInfo.getDisplayName());
    }
  }

  /**
   * Refills the combo with writable tag libraries. With none, a single placeholder entry is shown
   * and the combo stays disabled, which later blocks validation.
   */
  private void _loadTagLibURICombo(String taglibURI) {
    Project project = _context.getProject();
    Collection<ComponentTagLibInfo> tagLibInfos = 
      ComponentRegistry.getInstance(project).getTagLibraryInfos();
    _taglibURI.removeAllItems();
    int selectedIndex = 0;
    if (!tagLibInfos.isEmpty()) {
      // Only a non-empty URI is matched; otherwise the first writable entry stays selected.
      boolean bCheckPath = false;
      if (taglibURI != null && !"".equals(taglibURI)) {
        bCheckPath = true;
      }

      _tagLibInfos = new ArrayList<ComponentTagLibInfo>();
      int index = 0;
      Iterator itr = tagLibInfos.iterator();
      while (itr.hasNext()) {
        ComponentTagLibInfo info = (ComponentTagLibInfo)itr.next();
        if (info.isReadOnly()) {
          continue;
        }
        if (_tagLibInfos.isEmpty()) {
          _taglibURI.setEnabled(true);
        }
        _taglibURI.addItem(info.getURI());
        _tagLibInfos.add(info);
        // index counts only added entries, so it is a valid combo position.
        if (bCheckPath && taglibURI.equals(info.getURI())) {
          selectedIndex = index;
        }
        index++;
      }
    }
    // if no TagLibs were found just show to the user
    // the no available taglib section.
    if (_tagLibInfos == null || _tagLibInfos.isEmpty()) {
      _taglibURI.addItem(ComponentWizard.getResource("NO_DCTAGLIB_FOUND_TEXT"));
    }
    _taglibURI.setSelectedIndex(selectedIndex);
  }

  /**
   * Returns the lowest free numbered name, e.g. with componentDef1 and componentDef2 taken it
   * returns componentDef3.
   */
  private String _generateUniqueComponentName() {
    // base name for generated component names
    String component = "componentDef";
    int append = 1;
    String test = component + append;
    for (; _componentTypes.contains(test); 
         test = component + (++append));
    return test;
  }

  private boolean _isComponentNameUnique(String name) {
    return !_componentTypes.contains(name);
  }

  /**
   * Pushes the model's extension, type and validator into the file panel without losing a file
   * name the user typed.
   */
  protected void refreshFileBuilderModel() {
    FileBuilderModel model = _wizardState.getFileBuilderModel();
    if (model != null) {
      String newFileExtension = model.getFileExtension();
      String newFileName = model.getFileName() + newFileExtension;
      _newFilePanel.setFileExtension(newFileExtension);
      _newFilePanel.setFileType(model.getFileType());
      // on the first refresh initialize the directory and file name
      // of the NewFilePanel directly from the model.
      if (_oldFileExtension == null) {
        _newFilePanel.setDirectoryURL(model.getDirectory());
        _newFilePanel.setFileName(model.getFileName());
      } else {
        // to prevent overwritting a user set file name but if the file
        // name hasn't been changed feel free the change it.
        String fileName = _newFilePanel.getFileField().getText();
        // An unchanged generated name is fully replaced.
        if (fileName.equals(_oldFileName)) {
          _newFilePanel.getFileField().setText(newFileName);
        } else {
          // If the file extension for the last field name is the same
          // as the old extension then we should replace it with the new one.
          if (fileName.endsWith(_oldFileExtension)) {
            int index = fileName.lastIndexOf(_oldFileExtension);
            if (index != -1) {
              fileName = fileName.substring(0, index) + newFileExtension;
              _newFilePanel.getFileField().setText(fileName);
            }
          }
        }
      }
      // always validate the file using the provided file model.
      _newFilePanel.setNewFileURLValidator(model);
      // save the current state vars for next run
      _oldFileExtension = newFileExtension;
      _oldFileName = newFileName;
      // Clearing the cache and the model URL makes validateAndWriteToState compute the URL again
      // from the fields.
      _newFilePanel.resetURLCache();
      model.setURL(null);
    } 
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    _showNewTLDDialog();

  }

  /**
   * Shows a modal dialog for a new tag library. On OK the library is created in the wizard state
   * and the combo is reloaded.
   */
  private void _showNewTLDDialog() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    String text = ComponentWizard.getResource("COMPONENT_WIZ_TAGLIB_NAME");
    JLabel label1 = new JLabel(StringUtils.stripMnemonic(text));
    label1.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    final JTextField taglibName = new JTextField();
    label1.setLabelFor(taglibName);
    text = ComponentWizard.getResource("COMPONENT_WIZ_TAGLIB_URI");
    JLabel label2 = new JLabel(StringUtils.stripMnemonic(text));
    label2.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    final JTextField taglibURI = new JTextField();
    label2.setLabelFor(taglibURI);
    text = ComponentWizard.getResource("COMPONENT_WIZ_TAGLIB_PREFIX");
    JLabel label3 = new JLabel(StringUtils.stripMnemonic(text));
    label3.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    final JTextField taglibPrefix = new JTextField();
    label3.setLabelFor(taglibPrefix);
    panel.add(_leftAlign(label1));
    panel.add(taglibName);
    panel.add(Box.createVerticalStrut(5));
    panel.add(_leftAlign(label2));
    panel.add(taglibURI);
    panel.add(Box.createVerticalStrut(5));
    panel.add(_leftAlign(label3));
    panel.add(taglibPrefix);

    // prepare dialog
    final JEWTDialog dlg =
      new JEWTDialog(SwingUtils.findFrame(this),
                         ComponentWizard.getResource("COMPONENT_WIZ_NEW_TAGLIB_TITLE"), 
                         7);  
                         
    HelpUtils.setHelpID(panel, "f1_createjsfjspdeclcomptaglib_html");
    dlg.setInitialFocus(taglibName);
    dlg.setContent(panel);
     
    // OK starts disabled; the document listener enables it once name and URI are both non-blank.
    dlg.setOKButtonEnabled(false);
    dlg.addVetoableChangeListener(new VetoableChangeListener () {
      @Override
      public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
        // Only closing is checked. A blank prefix is allowed, and an invalid one vetoes the close
        // so the dialog stays open with its error shown.
        if (JEWTDialog.isDialogClosingEvent(evt)){
          try {
            String prefix = taglibPrefix.getText().trim();
            if (prefix == null || "".equals(prefix)) {
                return;
            }
            XmlNameUtils.validateName(prefix);
          } catch (IllegalArgumentException ex) {
            // build the error message from the validation error
            String msg = 
              PageTemplateWizard.getResource("COMPONENT_WIZ_TAGLIB_PREFIX_ERR", ex.getMessage());
            TraversalException tex = new TraversalException(msg);
            tex.showMessageDialog(null);
            throw new PropertyVetoException(null, evt);
          }
        }
        return;
      }});

    DocumentListener docListener = new DocumentListener() {
        public void changedUpdate(DocumentEvent e) {
          processChange();
        }

        public void insertUpdate(DocumentEvent e) {
          processChange();
        }

        public void removeUpdate(DocumentEvent e) {
          processChange();
        }
        
        private void processChange() {
          dlg.setOKButtonEnabled(canOk());
        }

        private boolean canOk() {
          // The prefix is optional and does not affect OK.
          return (taglibName.getText().trim().length() > 0) && (taglibURI.getText().trim().length() > 0);
        }

      };
    taglibName.getDocument().addDocumentListener(docListener);
    taglibURI.getDocument().addDocumentListener(docListener);

    // Filled in after the listeners are attached, so the default text enables OK at once.
    _setDefaultTLDValues(taglibName, taglibURI);

    if (WizardLauncher.runDialog(dlg)) {
      // create a new tag library with the specified
      // name, URI and prefix
      _wizardState.createNewTLD(taglibName.getText().trim(),
                                taglibURI.getText().trim(),
                                taglibPrefix.getText().trim());
      _loadTagLibURICombo(_wizardState.getTagLibURI());
    }

  }

  /**
   * Picks the lowest number free for both name and URI, which advance together. For example, if
   * only "/componentLib1" is taken, the result is compLib2 and /componentLib2.
   */
  private void _setDefaultTLDValues(JTextField taglibName, JTextField taglibURI) {
    String tldName = "compLib";
    String tldURI = "/componentLib";
    int append = 1;
    String testName = tldName + append;
    String testURI = tldURI + append;
    HashSet tldNames = new HashSet();
    HashSet tldURIs = new HashSet();
    if (_tagLibInfos!= null) {
      Iterator tldInfoItor = _tagLibInfos.iterator();
      while (tldInfoItor.hasNext()) {
        ComponentTagLibInfo rInfo = (ComponentTagLibInfo)tldInfoItor.next();
        tldNames.add(rInfo.getName());
        tldURIs.add(rInfo.getURI());
      }
    }
    for (; tldNames.contains(testName) || tldURIs.contains(testURI); 
         ++append, testName = tldName + append, testURI = tldURI + append);
    taglibName.setText(testName);
    taglibURI.setText(testURI);
  }

  private void copyFileNameToOthers() {
    String fileName = _newFilePanel.getFileField().getText();
    // Cuts at the first dot, e.g. "my.comp.jspx" gives "my".
    int dot = fileName.indexOf('.');
    String componentName;
    if (dot >= 0) {
      componentName = fileName.substring(0, dot);
    } else {
      componentName = fileName;
    }
    
    _componentName.setText(componentName);
    _copyToComponentClass(componentName);
  }

  private void copyComponentNameToOthers() {
    String componentName = _componentName.getText();
    // An emptied component name leaves the file field unchanged.
    if (componentName.length() > 0) {
      // The file extension is always ".jspx" here, whatever the model's extension is.
      _newFilePanel.getFileField().setText(componentName + ".jspx");
      _copyToComponentClass(componentName);
    }
  }

  private void _copyToComponentClass(String name) {
    if (name == null || "".equals(name)){
      return;
    }
    
    // Upper-cases the first character only, e.g. "componentDef1" gives "ComponentDef1".
    name = name.substring(0,1).toUpperCase() + name.substring(1);
    
    _componentClass.setText(name);
  }

  private final class NameSynchronizer
    implements DocumentListener {
    
    /**
     * Synchronizes the names when a character is added to a text field.
     * @param documentEvent
     */
    public void insertUpdate(DocumentEvent documentEvent) {
      synchronizeNames(documentEvent);
    }

    /**
     * Synchronizes the names when a character is removed from a text field.
     * @param documentEvent
     */
    public void removeUpdate(DocumentEvent documentEvent) {
      synchronizeNames(documentEvent);
    }

    /**
     * Attribute changes are ignored.
     * @param documentEvent
     */
    public void changedUpdate(DocumentEvent documentEvent) {
      // Plain text components which use styles don't get this call.
    }


    private void synchronizeNames(DocumentEvent documentEvent) {
      // Only edits made while the field has focus count. Text copied into the other field happens
      // without focus, so it neither bounces back nor clears that field's flag.
      if (documentEvent.getDocument() == 
          _newFilePanel.getFileField().getDocument() &&
          _newFilePanel.getFileField().isFocusOwner()) {
        // Typing in the file field stops component-name edits from being copied into it.
        _keepFileNameInSync = false;
        if (_keepComponentNameInSync) {
          copyFileNameToOthers();
        }
      } else if (documentEvent.getDocument() ==
                 _componentName.getDocument() &&
                 _componentName.isFocusOwner()) {
        // Typing in the component name stops file-name edits from being copied into it.
        _keepComponentNameInSync = false;
        if (_keepFileNameInSync) {
          copyComponentNameToOthers();
        }
      }
    }
  }

  // display names of the component types associated with the current application.
  private final HashSet _componentTypes = new HashSet();
  // writable tag libraries shown in the taglib URI combo.
  private List<ComponentTagLibInfo> _tagLibInfos;
  // saved reference to the wizard state
  private ComponentWizardModel _wizardState;
  private boolean _keepFileNameInSync;
  private boolean _keepComponentNameInSync;
  /**
   * File name and extension from the previous refreshFileBuilderModel call; a null extension means
   * no refresh has run yet.
   */
  private String _oldFileName;
  private String _oldFileExtension;
  private JTextField _componentName;
  private JTextField _componentTagNS;
  private JComboBox  _taglibURI;
  private JButton    _newTLDButton;
  private NewFilePanel _newFilePanel;
  private ArtifactsPanel _componentParamPanel;
  private final Context _context;
  private JCheckBox _useComponentClass;
  private JTextField _componentClass;

  private static final String ADFFACES11 = "http://xmlns.oracle.com/adf/faces/rich/component";
  
  private final Logger _LOGGER = Logger.getLogger(ComponentPanel.class.getName());
}
