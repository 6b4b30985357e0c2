// Stand-in for the host IDE's factory of URL references and index entries for a value; subclasses give them.
package oracle.bali.xml.gui.jdev.dependency.url;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.indexing.IndexingFactory;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.dependency.Reference;

import org.w3c.dom.Node;

public class UrlReferenceFactory implements IndexingFactory
{
  public UrlReferenceFactory()
  {
  }

  public Collection<Reference> getReferences(XmlContext xmlContext, Node node, String value)
  {
    return Collections.emptyList();
  }

  public List<IndexingFactory.IndexEntry> getIndexEntries(QualifiedName elementQName,
                                                          QualifiedName attrQName,
                                                          String value)
  {
    return Collections.emptyList();
  }

  public Object getIndexKey()
  {
    return getClass().getName();
  }
}
