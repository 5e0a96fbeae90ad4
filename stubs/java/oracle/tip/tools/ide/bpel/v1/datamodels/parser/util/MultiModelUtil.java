// Stand-in for the outside BPEL object model API (newer generation): copies activities, annotations
// and scope handlers between processes, each copy going into the target's own document.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.util;

import java.util.Arrays;
import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Annotation;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Scope;
import oracle.tip.tools.ide.bpelmodel.BpelNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MultiModelUtil {

    /** Child order of a scope; activities come after all of these. */
    private static final List<String> SCOPE_ORDER = Arrays.asList("annotation", "variables", "correlationSets",
        "faultHandlers", "compensationHandler", "eventHandlers");

    /** Inserts a copy of the activity into the container (of whatever process), as ContainerActivity.insertActivity does. */
    public static Activity insertActivity(Process process, ContainerActivity container, Activity activity, int index) {
        Activity copy = (Activity) BpelNode.of(copy(container, activity.getDOMElement()));
        container.insertActivity(index, copy);
        return copy;
    }

    /** Replaces the activity's annotation with a copy of the given one (null removes it). */
    public static void setAnnotation(Process process, Activity activity, Annotation annotation) {
        activity.setAnnotation(annotation == null ? null
            : (Annotation) BpelNode.of(copy(activity, ((BpelNode) annotation).getDOMElement())));
    }

    public static void addFaultHandlers(Process process, Scope target, Scope source) {
        addHandler(target, source.getFaultHandlers());
    }

    public static void addEventHandlers(Process process, Scope target, Scope source) {
        addHandler(target, source.getEventHandlers());
    }

    public static void addCompensationHandlers(Process process, Scope target, Scope source) {
        addHandler(target, source.getCompensationHandler());
    }

    private static Element copy(Activity target, Element e) {
        return (Element) target.getDOMElement().getOwnerDocument().importNode(e, true);
    }

    /** Puts a copy of the handler into the target scope at its place in BPEL order. */
    private static void addHandler(Scope target, Activity handler) {
        if (handler == null) {
            return;
        }
        Element e = copy(target, handler.getDOMElement());
        int rank = SCOPE_ORDER.indexOf(e.getLocalName());
        Node ref = target.getDOMElement().getFirstChild();
        while (ref != null && !(ref instanceof Element && rank < rank((Element) ref))) {
            ref = ref.getNextSibling();
        }
        target.getDOMElement().insertBefore(e, ref);
    }

    private static int rank(Element e) {
        int i = SCOPE_ORDER.indexOf(e.getLocalName());
        return i < 0 ? SCOPE_ORDER.size() : i;
    }
}
