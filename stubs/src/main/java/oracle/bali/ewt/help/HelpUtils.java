// Stand-in for the host IDE's help topic registry: there is no help system here, so a topic id is ignored.
package oracle.bali.ewt.help;

import java.awt.Component;

public final class HelpUtils
{
  public static void setHelpID(Component component, String helpId)
  {
  }
}
