// Stand-in for the host IDE's XML model base: a namespace-aware DOM with a reentrant lock and nested transactions that undo on failure.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;

public abstract class AbstractModel
{
  protected AbstractModel(XmlContext context, Document document)
  {
    _context = context;
    _document = document;
    _listen();
  }

  public XmlContext getContext()
  {
    return _context;
  }

  public Document getDocument()
  {
    return _document;
  }

  public TreeTraversal getTreeTraversal()
  {
    return _TRAVERSAL;
  }

  public abstract XmlModel getBaseModel();

  public abstract XmlModel getDomModel();

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return _metadataResolver;
  }

  public List<Node> getSelection()
  {
    return _selection;
  }

  public void insertNode(Node node, DomPosition position)
  {
    getBaseModel().fixPrefixes(position.getParent(), node);
    DomUtils.insertNodeAtPosition(position, node);
  }

  public void acquireReadLock()
  {
    _lock.lock();
  }

  public void releaseReadLock()
  {
    _lock.unlock();
  }

  /**
   * Opens a transaction (nested in an open one if any): takes the write lock and starts recording
   * the DOM changes so that they can be undone.
   */
  public void beginTransaction()
  {
    _lock.lock();
    _undoLogs.addFirst(new ArrayList<Runnable>());
  }

  /**
   * Closes the innermost transaction keeping its changes; the outermost one then notifies the listeners.
   */
  public void commitTransaction()
  {
    List<Runnable> log = _undoLogs.removeFirst();
    boolean outermost = _undoLogs.isEmpty();
    if (!outermost)
      _undoLogs.getFirst().addAll(log);
    _lock.unlock();
    if (outermost)
      fireModelChanged();
  }

  /**
   * Closes the innermost transaction undoing its changes, newest first.
   */
  public void rollbackTransaction()
  {
    List<Runnable> log = _undoLogs.removeFirst();
    _undoing = true;
    try
    {
      for (int i = log.size() - 1; i >= 0; i--)
        log.get(i).run();
    }
    finally
    {
      _undoing = false;
      _lock.unlock();
    }
  }

  protected void fireModelChanged()
  {
  }

  private void _listen()
  {
    if (!(_document instanceof EventTarget))
      return;
    EventListener listener = new EventListener()
    {
      public void handleEvent(Event event)
      {
        if (!_undoing && !_undoLogs.isEmpty() && event instanceof MutationEvent)
        {
          Runnable undo = _undoOf((MutationEvent)event);
          if (undo != null)
            _undoLogs.getFirst().add(undo);
        }
      }
    };
    EventTarget target = (EventTarget)_document;
    target.addEventListener("DOMNodeInserted", listener, false);
    target.addEventListener("DOMNodeRemoved", listener, false);
    target.addEventListener("DOMAttrModified", listener, false);
    target.addEventListener("DOMCharacterDataModified", listener, false);
  }

  private static Runnable _undoOf(MutationEvent event)
  {
    final Node target = (Node)event.getTarget();
    final Node related = event.getRelatedNode();
    final String prevValue = event.getPrevValue();
    String type = event.getType();
    if ("DOMNodeInserted".equals(type))
    {
      if (related == null || related.getNodeType() == Node.ATTRIBUTE_NODE)
        return null;
      return new Runnable()
      {
        public void run()
        {
          related.removeChild(target);
        }
      };
    }
    if ("DOMNodeRemoved".equals(type))
    {
      if (related == null || related.getNodeType() == Node.ATTRIBUTE_NODE)
        return null;
      final Node nextSibling = target.getNextSibling();
      return new Runnable()
      {
        public void run()
        {
          related.insertBefore(target, nextSibling);
        }
      };
    }
    if ("DOMAttrModified".equals(type))
    {
      final Element element = (Element)target;
      final Attr attr = (Attr)related;
      final short change = event.getAttrChange();
      return new Runnable()
      {
        public void run()
        {
          if (change == MutationEvent.ADDITION)
            element.removeAttributeNode(attr);
          else if (change == MutationEvent.REMOVAL)
          {
            if (attr.getLocalName() != null)
              element.setAttributeNodeNS(attr);
            else
              element.setAttributeNode(attr);
          }
          else
            attr.setValue(prevValue);
        }
      };
    }
    if ("DOMCharacterDataModified".equals(type) && target instanceof CharacterData)
    {
      Node parent = target.getParentNode();
      if (parent != null && parent.getNodeType() == Node.ATTRIBUTE_NODE)
        return null;
      return new Runnable()
      {
        public void run()
        {
          ((CharacterData)target).setData(prevValue);
        }
      };
    }
    return null;
  }

  private final XmlContext _context;
  private final Document _document;
  private final XmlMetadataResolver _metadataResolver = new XmlMetadataResolver();
  private final List<Node> _selection = new ArrayList<Node>();
  private final ReentrantLock _lock = new ReentrantLock();
  private final LinkedList<List<Runnable>> _undoLogs = new LinkedList<List<Runnable>>();
  private boolean _undoing;

  private static final TreeTraversal _TRAVERSAL = new TreeTraversal();
}
