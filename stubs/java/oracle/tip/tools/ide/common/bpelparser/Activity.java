// Stand-in for the outside BPEL object model API (older generation): an activity.
package oracle.tip.tools.ide.common.bpelparser;

import org.w3c.dom.Element;
import oracle.tip.tools.ide.common.bpelparser.extension.annotation.Annotation;

public interface Activity {
    String getName();
    Element getDOMElement();
    Annotation getAnnotation();
}
