// Stand-in for the host IDE's binding reference: the binding object an element's value expression refers to.
package oracle.adfdt.view.rich.binding.util;

import oracle.adfdt.model.objects.BaseElementObject;

public class BindingReference
{
  public BindingReference(BaseElementObject binding)
  {
    _binding = binding;
  }

  public BaseElementObject getBinding()
  {
    return _binding;
  }

  private final BaseElementObject _binding;
}
