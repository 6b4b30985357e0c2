/*
 * Creates a ComponentGrammarProvider for each XML context and defers its schema check until that
 * context is set up. getGrammarProvider records each provider in a shared weak map, and setup
 * removes the entry and runs checkGrammars. The check therefore happens at most once per recorded
 * provider, and only if setup follows getGrammarProvider.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.jdeveloper.model.JspContextExtensionRegistry;

public class ComponentGrammarProviderSource extends JspContextExtensionRegistry.GrammarProviderSource
    implements XmlContextSetupHook {
    public GrammarProvider getGrammarProvider(JDevXmlContext context) {
        ComponentGrammarProvider componentGrammarProvider = new ComponentGrammarProvider(context);
        grammarProviderMap.put(context, componentGrammarProvider);
        return componentGrammarProvider;
    }

    public void setup(XmlContext xmlContext) {
        if (grammarProviderMap.containsKey(xmlContext)) {
            ComponentGrammarProvider componentGrammarProvider =
                (ComponentGrammarProvider)grammarProviderMap.remove(xmlContext);
            componentGrammarProvider.checkGrammars();
        }
    }

    /**
     * Weak keys let entries for discarded contexts drop out even when setup is never called for
     * them.
     */
    static Map grammarProviderMap = new WeakHashMap();
}
