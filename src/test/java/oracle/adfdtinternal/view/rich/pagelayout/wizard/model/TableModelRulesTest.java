/*
 * Tests the rules of the attribute and method table models by editing rows on a component element
 * built in memory by component(), with a fresh SimpleTransactionManager per model. Row edits
 * change the component's child elements, which names reads back in document order. Type checks
 * surface as a PropertyVetoException from getViewParameters or getMethods, which assertVeto
 * expects. The last constructor argument is true in the first two tests and false in the last two,
 * and the reserved-name test shows a rule that applies with false.
 */
package oracle.adfdtinternal.view.rich.pagelayout.wizard.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.beans.PropertyVetoException;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.transaction.SimpleTransactionManager;

import org.junit.Test;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The rules of the wizard's attribute and method tables, on a component element as the wizard
 * panels build it.
 */
public class TableModelRulesTest
{
  private static final String NS = "http://xmlns.oracle.com/adf/faces/rich/component";

  @Test
  public void aTypeNotFoundInTheProjectIsVetoed()
    throws Exception
  {
    // A null first argument is enough here; nothing in these tests needs it.
    ViewParameterTableModel attributes =
      new ViewParameterTableModel(null, new SimpleTransactionManager(), component(), true);
    // A row of four null cells, matching the attribute table's columns.
    attributes.addRow(new Object[4]);
    attributes.setValueAt("no.such.Type", 0, ViewParameterTableModel.COL_TYPE);
    // The unknown type is only reported when the parameters are read, not when the cell is set.
    assertVeto("The type no.such.Type could not be found in the project.", attributes, null);

    MethodTableModel methods =
      new MethodTableModel(null, new SimpleTransactionManager(), component(), true);
    // The method table takes rows of three cells; the new row gets the default name method1, which
    // the veto message names.
    methods.addRow(new Object[3]);
    methods.setValueAt("void save(no.such.Type)", 0, MethodTableModel.COL_METHOD_SIGNATURE);
    assertVeto("The parameter type no.such.Type on method method1 could not be found in the project.",
               null, methods);
  }

  @Test
  public void aNewRowGetsANameNoOtherRowHas()
    throws Exception
  {
    Element component = component();
    ViewParameterTableModel attributes =
      new ViewParameterTableModel(null, new SimpleTransactionManager(), component, true);
    attributes.addRow(new Object[4]);
    attributes.addRow(new Object[4]);
    // Worked example: the first two rows get attr1 and attr2; renaming row 0 to attr3 frees attr1,
    // so the third row takes attr1 and the fourth, with attr1 to attr3 in use, takes attr4.
    attributes.setValueAt("attr3", 0, ViewParameterTableModel.COL_NAME_INDEX);
    attributes.addRow(new Object[4]);
    attributes.addRow(new Object[4]);

    assertEquals("attr3 attr2 attr1 attr4", names(component, "attribute"));
  }

  @Test
  public void aReservedNameIsRefusedOutsideTheWizard()
    throws Exception
  {
    Element component = component();
    MethodTableModel methods =
      new MethodTableModel(null, new SimpleTransactionManager(), component, false);
    methods.addRow(new Object[3]);
    // Binding is refused, so the row and the element both keep the default name method1.
    methods.setValueAt("Binding", 0, MethodTableModel.COL_NAME);

    assertEquals("method1", methods.getValueAt(0, MethodTableModel.COL_NAME));
    assertEquals("method1", names(component, "method-attribute"));
  }

  @Test
  public void methodsOfAComponentWithoutExtensionAreEditedInTheTableOnly()
    throws Exception
  {
    Element component = component();
    // Removes the component-extension, the only child component() adds.
    component.removeChild(component.getFirstChild());
    MethodTableModel methods =
      new MethodTableModel(null, new SimpleTransactionManager(), component, false);
    methods.addRow(new Object[3]);
    methods.setValueAt("void save()", 0, MethodTableModel.COL_METHOD_SIGNATURE);
    methods.removeRow(0);

    // After the row is removed, the table is empty and the component still has no child at all.
    assertEquals(0, methods.getRowCount());
    assertEquals(null, component.getFirstChild());
  }

  private static void assertVeto(String message, ViewParameterTableModel attributes,
                                 MethodTableModel methods)
  {
    try
    {
      // Exactly one of the two models is expected to be non-null; the other is passed as null.
      if (attributes != null)
        attributes.getViewParameters();
      else
        methods.getMethods();
      // fail throws an AssertionError, which the catch below does not trap, so a getter that
      // returns normally fails the test.
      fail("no veto");
    }
    catch (PropertyVetoException e)
    {
      assertEquals(message, e.getMessage());
    }
  }

  /**
   * The attribute-name texts of the component's elements of that name.
   */
  private static String names(Element component, String element)
  {
    StringBuilder names = new StringBuilder();
    // Queries the elements again on each pass and appends names in document order, with single
    // spaces between them.
    for (int i = 0; i < component.getElementsByTagNameNS(NS, element).getLength(); i++)
    {
      Element e = (Element)component.getElementsByTagNameNS(NS, element).item(i);
      names.append(i == 0 ? "" : " ")
           .append(e.getElementsByTagNameNS(NS, "attribute-name").item(0).getTextContent());
    }
    return names.toString();
  }

  private static Element component()
    throws Exception
  {
    // No namespace-aware factory is needed, because the elements are created with createElementNS
    // rather than parsed.
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element component = doc.createElementNS(NS, "component");
    doc.appendChild(component);
    // The empty component-extension is the component's first and only child, which the methods
    // test removes.
    component.appendChild(doc.createElementNS(NS, "component-extension"));
    return component;
  }
}
