// Stand-in for the host IDE's text document node: a node over a text file.
package oracle.ide.model;

public class TextNode extends Node
{
  public TextNode()
  {
  }
}
