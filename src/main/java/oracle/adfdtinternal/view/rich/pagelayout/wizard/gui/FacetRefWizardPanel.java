/*
 * Builds the main page of the facet-reference wizard: a "Facet Name*" label beside an editable
 * combo box listing the facet definitions held by a FacetRefWizardModel, with the model's current
 * definition preselected. The model is created first in the constructor because building the GUI
 * reads its facet definitions. When the page is validated, whatever the combo holds, whether a
 * chosen definition or typed text, is turned into a string and stored in the model as the facet
 * name.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.view.rich.pagelayout.registry.PageLayoutFacetDefinitionInfo;
import oracle.adfdtinternal.view.rich.pagelayout.wizard.model.FacetRefWizardModel;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/**
 * Primary wizard panel for inserting a facet reference
 */
public class FacetRefWizardPanel extends JPanel
{
  /**
   * Creates a new FacetRefWizardPanel.
   * @param xmlContext the current xml context
   * @param component the element for the component being inserted
   */
  public FacetRefWizardPanel(XmlContext xmlContext, Node component)
  {
    // Must come before _createContent, which reads getFacetDefs and getCurrentFacetDef from this
    // model.
    _facetRefModel = new FacetRefWizardModel(xmlContext, component);

    setLayout(new BorderLayout(0, 12));
    add(BorderLayout.CENTER, _createContent());
  }

  /**
   * Returns the associated FacetRefWizardModel
   */
  public FacetRefWizardModel getFacetRefModel()
  {
    return _facetRefModel;
  }

  /**
   * Per-page validation
   */
  public boolean validatePage()
  {
    // Because the combo is editable, the item is either a PageLayoutFacetDefinitionInfo from the
    // list or a String the user typed; toString covers both, and null becomes the empty name.
    Object text = _combo.getSelectedItem();
    if (text == null)
      text = "";
    
    _facetRefModel.setFacetName(text.toString());
    
    // Never rejects the page; an empty name is accepted here too.
    return true;
  }

  // ------------------- PRIVATE METHODS -------------------

  // create the gui
  private Component _createContent()
  {
    JPanel panel = new JPanel(new GridBagLayout());
    JLabel comboLabel = new JLabel("Facet Name*");
    // populate the combo with the facet definitions ...
    Collection facets = _facetRefModel.getFacetDefs();
    Object[] facetDefs =
            facets.toArray(new PageLayoutFacetDefinitionInfo[(facets.size())]);
    _combo = new JComboBox(facetDefs);
    // Editable so a facet name outside the listed definitions can be entered.
    _combo.setEditable(true);
    _combo.setSelectedItem(_facetRefModel.getCurrentFacetDef());


    panel.add(comboLabel,
              new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.LINE_START,
                                     GridBagConstraints.HORIZONTAL,
                                     new Insets(5, 5, 0, 0), 0, 0));

    // The combo sits in column 1 of row 0, right of the label, with a grid height of 2 rows and
    // the same horizontal weight as the label.
    panel.add(_combo,
              new GridBagConstraints(1, 0, 1, 2, 1.0, 0.0,
                                     GridBagConstraints.LINE_START,
                                     GridBagConstraints.HORIZONTAL,
                                     new Insets(0, 0, 0, 0), 0, 0));
    return panel;
  }

  private FacetRefWizardModel _facetRefModel;
  private JComboBox _combo;
}
