// Stand-in for the host IDE's quick-start layout provider: a category of layouts in the layout chooser.
package oracle.jdeveloper.webapp.quickstart.config;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import oracle.ide.Context;

public interface LayoutProvider
{
  public enum LayoutUse
  {
    PAGE_CREATION
  }

  public String getName();

  public ImageIcon getImage();

  public JPanel getSelectionPanel(LayoutUse use);

  public String saveState(LayoutUse use);

  public void restoreState(String state, LayoutUse use);

  public boolean isApplicable(LayoutUse use, Context context);

  public void cleanUp();

  public Layout getCurrentLayout();

  public float getRank();
}
