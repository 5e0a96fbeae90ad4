// Stand-in for the outside BPEL object model API (newer generation): a bpelx:property of an analysis.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface Property {
    String getName();
    void setName(String name);
    String getValue();
    void setValue(String value);
    Element createDOMElement(Document doc, boolean bind);
}
