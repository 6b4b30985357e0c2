/*
 * Supplies the component schema grammar to a document only when its root element has a
 * componentDef or pageTemplateDef child. Until checkGrammars finds such a child, getGrammarMap
 * returns an empty map. After a match, the map comes from a schema provider that is loaded once
 * and shared by every instance through a static field. Listeners then get an event listing those
 * grammars as added, with empty sets for the other two arguments.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;

public class ComponentGrammarProvider extends GrammarProvider {

    /**
     * Created lazily by the first checkGrammars that finds a matching child, then reused for all
     * later documents.
     */
    private static SchemaGrammarProvider schemaGrammarProvider;


    private Map grammarMap = Collections.EMPTY_MAP;
    JDevXmlContext _context;

    public ComponentGrammarProvider(JDevXmlContext context) {
        _context = context;
    }

    /**
     * return the grammar grammarMap as yet discovered.
     * @return a Map
     */
    public Map getGrammarMap() {
        return grammarMap;
    }

    /**
     * check the children of the document element for a componentDef or
     * pageTemplateDef element and, if one is found, load the component
     * schema grammar and notify listeners.
     */
    public void checkGrammars() {
        XmlModel model = _context.getModel();
        // A missing model, document or root element leaves the map empty and fires no event.
        if (model == null ||
            (model.getDocument() == null) ||
            (model.getDocument().getDocumentElement() == null))
            return;

        QualifiedName compDefQName =
                XMLUtils.createADFFacesQualifedName("componentDef");
        QualifiedName pageTemplDefQName =
                XMLUtils.createADFFacesQualifedName("pageTemplateDef");

        Node node = model.getDocument().getDocumentElement().getFirstChild();
        while (node != null) {
            // A child without a local name ends the whole check at once, without looking at its
            // later siblings.
            if (DomUtils.getLocalName(node) == null)
                return;

            if (compDefQName.equals(DomUtils.getQualifiedName(node))
                || pageTemplDefQName.equals(DomUtils.getQualifiedName(node)))
                break;


            node = node.getNextSibling();
        }

        // Reached when every child was checked and none matched.
        if (node == null)
            return;

        if (schemaGrammarProvider == null)
            getSchemaGrammarProvider();
        // Whatever map the shared provider holds at this point is taken over, and the event fires
        // either way.
        grammarMap = schemaGrammarProvider.getGrammarMap();
        HashSet grammarSet = new HashSet(grammarMap.values());
        fireEvent(grammarSet, Collections.EMPTY_SET, Collections.EMPTY_SET);

    }

    private void getSchemaGrammarProvider() {
        schemaGrammarProvider = new SchemaGrammarProvider();
        URL schemaURL =
                ComponentGrammarProvider.class.getResource("/oracle/adfdtinternal/view/rich/pagelayout/grammar/component.xsd");
        try {
            schemaGrammarProvider.addSchema(schemaURL);
        } catch (GrammarException ge) {
            ge.printStackTrace();
        }
    }

}
