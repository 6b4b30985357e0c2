// Stand-in for the host IDE's XML commit exception: thrown by a transaction task to abort it.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
}
