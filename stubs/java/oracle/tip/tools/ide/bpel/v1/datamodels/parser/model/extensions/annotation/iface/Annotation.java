// Stand-in for the outside BPEL object model API (newer generation): the bpelx:annotation of a process or activity.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface Annotation {
    Analysis getAnalysis();
    void setAnalysis(Analysis analysis);
    Pattern getPattern();
    Element createDOMElement(Document doc, boolean bind);
}
