// Stand-in for the host IDE's workspace node: only carried from one context to another.
package oracle.ide.model;

public class Workspace extends Node
{
}
