// Stand-in for the host IDE's method signature field: the class picker's text field and disabled "..." button, for a method signature.
package oracle.adfdt.view.ui.editor;

import oracle.ide.Context;

public class MethodSignatureTextField extends ClassPickerPanel
{
  public MethodSignatureTextField(Context context)
  {
    super(context);
  }
}
