// Stand-in for the host IDE's binding reference: refers to no binding object.
package oracle.adfdt.view.rich.binding.util;

import oracle.adfdt.model.objects.BaseElementObject;

public class BindingReference
{
  public BaseElementObject getBinding()
  {
    return null;
  }
}
