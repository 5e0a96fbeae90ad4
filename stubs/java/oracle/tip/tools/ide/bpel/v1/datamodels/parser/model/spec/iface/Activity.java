// Stand-in for the outside BPEL object model API (newer generation): an activity, backed by its DOM element.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import org.w3c.dom.Element;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Annotation;

public interface Activity {
    String getName();
    void setName(String name);
    Element getDOMElement();
    Activity getParentActivity();
    Annotation getAnnotation();
    void setAnnotation(Annotation annotation);
    int getTypeID();
    BPELParser getBPELParser();
}
