// Stand-in for the host IDE's mnemonic helpers: "&" marks the mnemonic character of a label.
package oracle.bali.share.nls;

public class StringUtils
{
  public static String stripMnemonic(String label)
  {
    if (label == null)
      return null;
    int index = label.indexOf('&');
    return (index == -1) ? label : label.substring(0, index) + label.substring(index + 1);
  }

  /**
   * The index of the mnemonic in the stripped label, or -1.
   */
  public static int getMnemonicIndex(String label)
  {
    if (label == null)
      return -1;
    int index = label.indexOf('&');
    return (index == -1 || index == label.length() - 1) ? -1 : index;
  }

  /**
   * The key code of the mnemonic character, or 0.
   */
  public static int getMnemonicKeyCode(String label)
  {
    int index = getMnemonicIndex(label);
    return (index == -1) ? 0 : Character.toUpperCase(label.charAt(index + 1));
  }
}
