// Stand-in for the host IDE's table cell editor around its method signature field: edits a String value as the class picker's editor does.
package oracle.adfdt.view.ui.editor;

public class MethodSignatureCellEditor extends ClassPickerCellEditor
{
  public MethodSignatureCellEditor(MethodSignatureTextField panel)
  {
    super(panel);
  }
}
