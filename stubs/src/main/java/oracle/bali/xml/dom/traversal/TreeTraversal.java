// Stand-in for the host IDE's tree traversal of a model: handed to searches that walk the plain DOM.
package oracle.bali.xml.dom.traversal;

public class TreeTraversal
{
}
