// Stand-in for the host IDE's structured (global) metadata item: a type only.
package oracle.bali.xml.metadata.structured;

public interface StructuredMetadataBean
{
}
