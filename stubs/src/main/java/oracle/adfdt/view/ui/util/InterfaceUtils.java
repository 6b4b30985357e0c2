// Stand-in for the host IDE's Swing helpers: makes a component the only child of a container.
package oracle.adfdt.view.ui.util;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JComponent;

public final class InterfaceUtils
{
  public static void setSingleComponent(Container container, JComponent component)
  {
    container.removeAll();
    container.setLayout(new BorderLayout());
    container.add(component, BorderLayout.CENTER);
  }
}
