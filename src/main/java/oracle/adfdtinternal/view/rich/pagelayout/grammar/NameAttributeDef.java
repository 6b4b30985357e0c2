/*
 * Defines the unqualified name attribute used on attribute and facet elements. A non-null fixed
 * value pins it to one parameter or facet name, while null leaves it open, and the required flag
 * is reported as given.
 */
package oracle.adfdtinternal.view.rich.pagelayout.grammar;

import oracle.bali.xml.grammar.QualifiedName;

public class NameAttributeDef extends SimpleBaseAttributeDef {

    public NameAttributeDef(String fixedValue, boolean required) {
        _fixedValue = fixedValue;
        _required = required;
    }

    public String getFixedValue() {
        return _fixedValue;
    }

    public QualifiedName getQualifiedName() {
        return _QNAME;
    }

    public boolean isRequired() {
        return _required;
    }

    private final String _fixedValue;
    private final boolean _required;

    private final static QualifiedName _QNAME =
        QualifiedName.getQualifiedName(null, "name");

}
