// Stand-in for the host IDE's indexing factory: index entries for an attribute or element value.
package oracle.bali.xml.indexing;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

public interface IndexingFactory
{
  List<IndexEntry> getIndexEntries(QualifiedName elementQName, QualifiedName attrQName,
                                   String value);

  public static class IndexEntry
  {
    public IndexEntry(Object key, String value, int start, int end)
    {
      _value = value;
      _end = end;
    }

    public String getValue()
    {
      return _value;
    }

    public int getEnd()
    {
      return _end;
    }

    private final String _value;
    private final int _end;
  }
}
