/*
 * Tabbed editor for a page template component's artifacts: facet definitions, view parameters, and
 * optionally methods and model parameters. Each tab is an UpdatableTable over a table model, and
 * all but the model parameter model are bound to the component Element and a TransactionManager.
 * Callers read each list through the get methods, which first commit any cell still being edited
 * so the result includes the user's last entry. Tab positions depend on the constructor flags:
 * facets are at 0 and view parameters at 1, methods take 2 when shown, and model parameters follow
 * at _modelParamIndex, which is 2 or 3.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdt.view.ui.editor.ClassPickerCellEditor;
import oracle.adfdt.view.ui.editor.ClassPickerPanel;
import oracle.adfdt.view.ui.editor.MethodSignatureCellEditor;
import oracle.adfdt.view.ui.editor.MethodSignatureTextField;
import oracle.adfdtinternal.view.rich.pagelayout.registry.ComponentMethodInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.PageTemplateWizard;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.FacetTableModel;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.MethodTableModel;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.ModelParameterTableModel;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.ViewParameterTableModel;
import oracle.ide.Context;
import oracle.jdeveloper.el.ELTextFieldPanel;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.webapp.common.controls.TabTable;
import oracle.jdevimpl.webapp.common.controls.UpdatableTable;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.BindingCellEditor;

import org.w3c.dom.Element;

/**
 * ArtifactsPanel is the panel containing facet definitions, facet 
 * methods, and shared region parameters.
 *
 */
public class ArtifactsPanel extends JPanel 
{
  /**
  *    constructor method.
  */
  public ArtifactsPanel(Context context, TransactionManager transMgr,
                        Element component, boolean showMethods, 
                        boolean showModelParams, boolean enableModelParams, 
                        boolean isInWizard)
  {
    super();

    try
    {
        // Any failure while building is logged rather than thrown, so the panel can come back
        // partly built with some fields still null.
        _createComponents(context, transMgr, component, showMethods, 
                          showModelParams, enableModelParams,
                          isInWizard);
    }
    catch (Exception unhandledException)
    {
        _LOGGER.log(Level.SEVERE, "could not create shared region parameter components", 
                    unhandledException);
    }
  }


  /**
   * Turns the model parameter tab on or off, and does nothing when that tab was never created.
   */
  protected void updateModelParametersEnabledStatus(boolean enable)
  {
    if (_tabbedPane == null || _modelModel == null) 
      return;
    
    //If model parameter tab was selected & we're disabling, then
    //set focus on view parameters tab
    if (!enable && (_tabbedPane.getSelectedIndex() == _modelParamIndex))
      setFocusOnViewParameters();
      
    _tabbedPane.setEnabledAt(_modelParamIndex, enable);
  }


  protected void setFocusOnModelParameters() 
  {
    // Switches tabs only when the model tab exists; _modelParamIndex points at it whether or not
    // the methods tab comes before it.
    if (_modelModel != null)
      _tabbedPane.setSelectedIndex(_modelParamIndex);
  }
  
  protected void setFocusOnViewParameters() 
  {
    // View parameters are always the second tab.
    _tabbedPane.setSelectedIndex(1);
  }

  protected void setFocusOnFacetDefinitions() 
  {
    _tabbedPane.setSelectedIndex(0);
  }

  protected void setFocusOnMethods() 
  {
    // Index 2 is the methods tab only when the panel was built with showMethods true.
    _tabbedPane.setSelectedIndex(2);
  }

  
  /**
   * Commits any open edit in the model table before reading its rows. A PropertyVetoException from
   * the model read is passed on to the caller.
   */
  protected final Collection getModelParameters() 
    throws PropertyVetoException 
  {
      _cancelCellEditing(_modelTabTable);
      return _modelModel.getModelParameters();
  }

  /**
   * Same commit-then-read order, applied to the view parameter table; ComponentDefCustomizer's
   * validator calls this to check the view rows.
   */
  protected final Collection getViewParameters() 
    throws PropertyVetoException 
  {
      _cancelCellEditing(_viewTabTable);
      return _viewModel.getViewParameters();
  }

  /**
   * Returns the methods tab rows after committing its open edit.
   */
  protected final Collection<ComponentMethodInfo> getMethods() 
    throws PropertyVetoException
  {
    _cancelCellEditing(_methodTabTable);
    return _methodModel.getMethods();
  }

  protected final Collection getFacetDefinitions()
    throws PropertyVetoException
  {
      _cancelCellEditing(_facetTabTable);
      return _facetModel.getFacetDefinitions();
  }


  protected final void setModelParameters(Collection modelParameterInfos)
  {
    _modelModel.setModelParameters(modelParameterInfos);
  }

  /**
   * Commits any open edit in the facet, view and method tables, skipping tables that were not
   * built.
   */
  protected void cancelCellEditing()
  {
    _cancelCellEditing(_facetTabTable);
    _cancelCellEditing(_viewTabTable);
    _cancelCellEditing(_methodTabTable);
  }

  /**
   * Builds the tabs in a fixed order so that tab indices match the setFocus helpers and
   * _modelParamIndex: facets, view parameters, then methods if showMethods, then model parameters
   * if showModelParams. Each table follows the same steps: a table model, a TabTable wrapped by an
   * UpdatableTable, and a row height of 22.
   */
  private void _createComponents(Context context,
                                 TransactionManager transMgr,
                                 Element component, 
                                 boolean showMethods, 
                                 boolean showModelParams,
                                 boolean enableModelParams, 
                                 boolean isInWizard)
  {
    setLayout(new BorderLayout());
    setOpaque(true);

    //create the facet definition components...
    JPanel facetPanel = new JPanel();
    _facetModel = new FacetTableModel(transMgr, component);
    _facetTabTable = new TabTable();
    UpdatableTable facetUpdateTable = new UpdatableTable(_facetTabTable);
    facetUpdateTable.setModel(_facetModel);
    facetUpdateTable.getTable().setRowHeight(22);

    facetPanel.setLayout(new BorderLayout());
    facetPanel.add(facetUpdateTable, BorderLayout.CENTER);

    //create the view parameter components...
    JPanel viewParamPanel = new JPanel();
    _viewModel = new ViewParameterTableModel(context.getProject(), transMgr, 
                                             component, isInWizard);
    _viewTabTable = new TabTable();
    UpdatableTable viewUpdateTable = new UpdatableTable(_viewTabTable);
    viewUpdateTable.setModel(_viewModel);
    viewUpdateTable.getTable().setRowHeight(22);

    TableColumn typeColumn = 
      viewUpdateTable.getTable().getColumnModel().getColumn(ViewParameterTableModel.COL_TYPE);
    
    ClassPickerPanel cpPanel = new ClassPickerPanel(context);
    cpPanel.setBindingButtonText("...");
    cpPanel.sizeToFitBindingButon();

    // The type column edits a class name through a class picker with a "..." button.
    typeColumn.setCellEditor(new ClassPickerCellEditor(cpPanel));

    TableColumn defaultValueColumn =
      viewUpdateTable.getTable().getColumnModel().getColumn(ViewParameterTableModel.COL_DEFAULT_VALUE);
    
    // let users insert EL here
    ELTextFieldPanel nameElPanel = 
        new ELTextFieldPanel(context, null, ELType.JSF);
    nameElPanel.setBindingButtonText("...");
    nameElPanel.sizeToFitBindingButon();
    // The default value column accepts JSF EL through an EL text field with its own "..." button.
    defaultValueColumn.setCellEditor(new BindingCellEditor(nameElPanel));


    viewParamPanel.setLayout(new BorderLayout());
    viewParamPanel.add(viewUpdateTable, BorderLayout.CENTER);

    //add the tabs...
    
    _tabbedPane = new JTabbedPane();
    _tabbedPane.setTabPlacement(JTabbedPane.TOP);

    _tabbedPane.addTab(PageTemplateWizard.getResource("ARTIFACTS_PANEL_FACET_DEFS"), 
                       facetPanel);
    _tabbedPane.addTab(PageTemplateWizard.getResource("ARTIFACTS_PANEL_VIEW_PARAMS"), 
                       viewParamPanel);
    // Keys 1 and 2 are the mnemonics of the first two tabs; any later tabs take 3 and 4 in order.
    _tabbedPane.setMnemonicAt(0, KeyEvent.VK_1);
    _tabbedPane.setMnemonicAt(1, KeyEvent.VK_2);


    if (showMethods)
    {
        //create the method components...
        JPanel methodPanel = new JPanel();
        _methodModel = new MethodTableModel(context.getProject(), transMgr, 
                                            component, isInWizard);
        _methodTabTable = new TabTable();
        UpdatableTable methodUpdateTable = new UpdatableTable(_methodTabTable);
        methodUpdateTable.setModel(_methodModel);
        methodUpdateTable.getTable().setRowHeight(22);

        TableColumn colValueColumn =
          methodUpdateTable.getTable().getColumnModel().getColumn(MethodTableModel.COL_METHOD_SIGNATURE);
        MethodSignatureTextField nameElPanel1 = 
            new MethodSignatureTextField(context);
        nameElPanel1.setBindingButtonText("...");
        nameElPanel1.sizeToFitBindingButon();
        colValueColumn.setCellEditor(new MethodSignatureCellEditor(nameElPanel1));

        methodPanel.setLayout(new BorderLayout());
        methodPanel.add(methodUpdateTable, BorderLayout.CENTER);

        _tabbedPane.addTab(PageTemplateWizard.getResource("ARTIFACTS_PANEL_METHODS"), 
                           methodPanel);
        // The methods tab sits at index 2, so its mnemonic is set while _modelParamIndex still
        // holds 2. Only then is the index moved to 3 for the model tab that may follow. Swapping
        // these two lines would put the mnemonic on a tab that does not exist yet.
        _tabbedPane.setMnemonicAt(_modelParamIndex, KeyEvent.VK_3);
        _modelParamIndex = 3;
    }

    if (showModelParams)
    {
      //create the shared region parameter components...
      JPanel modelParamPanel = new JPanel();
      _modelModel = new ModelParameterTableModel();
      _modelTabTable = new TabTable();
      UpdatableTable modelUpdateTable = new UpdatableTable(_modelTabTable);
      modelUpdateTable.setModel(_modelModel);
      modelUpdateTable.getTable().setRowHeight(22);

      TableColumn colValueColumn =
        modelUpdateTable.getTable().getColumnModel().getColumn(ModelParameterTableModel.COL_VALUE);
        
      // let users insert EL here
      ELTextFieldPanel nameElPanel1 = 
          new ELTextFieldPanel(context, null, ELType.JSF);
      nameElPanel1.setBindingButtonText("...");
      nameElPanel1.sizeToFitBindingButon();
      colValueColumn.setCellEditor(new BindingCellEditor(nameElPanel1));

      TableColumn colOptionColumn =
        modelUpdateTable.getTable().getColumnModel().getColumn(ModelParameterTableModel.COL_OPTION);
      ComboBoxModel model =
        new DefaultComboBoxModel(ModelParameterTableModel._optionValues);
      JComboBox box = new JComboBox(model);
      box.setEditable(false);
      // Option cells pick from the fixed _optionValues list, and the combo is not editable, so
      // free text cannot be entered.
      colOptionColumn.setCellEditor(new DefaultCellEditor(box));

      modelParamPanel.setLayout(new BorderLayout());
      modelParamPanel.add(modelUpdateTable, BorderLayout.CENTER);

      _tabbedPane.addTab(PageTemplateWizard.getResource("ARTIFACTS_PANEL_MODEL_PARAMS"), 
                         modelParamPanel);
      // Without methods, the model tab is at index 2 and gets key 3; with methods, it is at index
      // 3 and gets key 4.
      int mnemonicKey = (_modelParamIndex == 2) ? KeyEvent.VK_3 : KeyEvent.VK_4;

      _tabbedPane.setMnemonicAt(_modelParamIndex, mnemonicKey);

      if (enableModelParams == false) 
      {
          // The tab is added but greyed out; updateModelParametersEnabledStatus can enable it
          // later.
          _tabbedPane.setEnabledAt(_modelParamIndex, false);
      }
    }

    add(_tabbedPane, BorderLayout.CENTER);
    
  }


  /**
   * Despite its name, this stops editing, which by Swing's contract commits the edited value to
   * the model rather than discarding it. If the editor refuses to stop, the cell stays in edit
   * mode.
   */
  private void _cancelCellEditing(JTable table)
  {
      if (table == null) return;
      
      int row = table.getEditingRow();
      int col = table.getEditingColumn();
      // A row or column of -1 means no cell is being edited.
      if (row < 0 || col < 0) return;
      TableCellEditor tce = table.getCellEditor(row, col);
      tce.stopCellEditing();
  }

  /**
   * Starts at 2 and becomes 3 when the methods tab is added ahead of the model tab.
   */
  private int _modelParamIndex = 2;

  private FacetTableModel _facetModel;

  private JTabbedPane _tabbedPane;

  private ViewParameterTableModel _viewModel;
  /**
   * Null unless the panel was built with showMethods.
   */
  private MethodTableModel _methodModel;
  /**
   * Null unless the panel was built with showModelParams.
   */
  private ModelParameterTableModel _modelModel;

  private TabTable _viewTabTable;
    
  private TabTable _facetTabTable;
    
  private TabTable _modelTabTable;

  private TabTable _methodTabTable;
    
    
  private static final Logger _LOGGER =
    Logger.getLogger(ArtifactsPanel.class.getName()); }
