// Stand-in for the outside BPEL object model API (newer generation): the bpelx:analysis part of an annotation.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface;

import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;

public interface Analysis {
    List<Property> getProperties();
    void addProperty(Property property);
    BPELParser getBPELParser();
    Element createDOMElement(Document doc, boolean bind);
}
