// Stand-in for the host IDE's XML context: one document's model, grammar resolver and data-transfer plugins; runs the setup hooks.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.model.datatransfer.DataTransferPluginRegistry;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;

import org.w3c.dom.Document;

public class XmlContext
{
  protected XmlContext(Document document)
  {
    _model = new XmlModel(this, document);
  }

  public static void registerSetupHook(XmlContextSetupHook hook)
  {
    _SETUP_HOOKS.add(hook);
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public AbstractModel getSourceModel()
  {
    return _model;
  }

  public GrammarResolver getGrammarResolver()
  {
    return _grammarResolver;
  }

  public DataTransferPluginRegistry getDataTransferPluginRegistry()
  {
    return _dataTransferPluginRegistry;
  }

  public void addLifecycleListener(XmlContextLifecycleListener listener)
  {
  }

  /**
   * The host's string for the key, or the key itself.
   */
  public String getTranslatedString(String key)
  {
    String value = _STRINGS.get(key);
    return (value == null) ? key : value;
  }

  /**
   * Runs every registered setup hook on this context, in registration order.
   */
  protected void runSetupHooks()
  {
    for (XmlContextSetupHook hook : new ArrayList<XmlContextSetupHook>(_SETUP_HOOKS))
      hook.setup(this);
  }

  private final XmlModel _model;
  private final GrammarResolver _grammarResolver = new GrammarResolver();
  private final DataTransferPluginRegistry _dataTransferPluginRegistry = new DataTransferPluginRegistry();

  private static final List<XmlContextSetupHook> _SETUP_HOOKS = new ArrayList<XmlContextSetupHook>();
  private static final Map<String, String> _STRINGS = new HashMap<String, String>();
  static
  {
    _STRINGS.put("NODE_WIZARD.CREATE_TITLE_FORMAT", "Insert {0}");
    _STRINGS.put("NODE_WIZARD.TITLE_FORMAT", "Edit {0}");
  }
}
