// Stand-in for the host IDE's XML name utilities: checks that a string is a valid XML name without a colon.
package oracle.bali.xml.util;

public class XmlNameUtils
{
  public static void validateName(String name)
  {
    if (name == null || name.length() == 0)
      throw new IllegalArgumentException("An XML name cannot be empty.");
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      boolean ok = Character.isLetter(c) || c == '_' ||
        (i > 0 && (Character.isDigit(c) || c == '-' || c == '.'));
      if (!ok)
        throw new IllegalArgumentException("'" + name + "' is not a valid XML name: character '" +
                                           c + "' is not allowed at position " + (i + 1) + ".");
    }
  }
}
