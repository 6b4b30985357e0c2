// Stand-in for the host IDE's dependency reference: a value in a document that refers to another file.
package oracle.bali.xml.model.dependency;

public interface Reference
{
}
