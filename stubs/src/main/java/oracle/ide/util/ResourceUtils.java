// Stand-in for the host IDE's resource helpers: sets a button's text and mnemonic from a label with "&".
package oracle.ide.util;

import javax.swing.AbstractButton;

import oracle.bali.share.nls.StringUtils;

public class ResourceUtils
{
  public static void resButton(AbstractButton button, String label)
  {
    button.setText(StringUtils.stripMnemonic(label));
    int keyCode = StringUtils.getMnemonicKeyCode(label);
    if (keyCode != 0)
    {
      button.setMnemonic(keyCode);
      button.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(label));
    }
  }
}
