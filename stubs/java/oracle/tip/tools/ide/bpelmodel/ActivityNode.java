// Stand-in for the outside BPEL object model: the shared core class of every activity, and the leaf
// activity kinds the callers tell apart. One class serves both API generations.
package oracle.tip.tools.ide.bpelmodel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Annotation;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ActivityNode extends BpelNode
        implements Activity, oracle.tip.tools.ide.common.bpelparser.Activity {

    /** Type ids by element name; the names are the activity kinds (case, catch, handlers... included). */
    private static final Map<String, Integer> TYPE_IDS = new HashMap<String, Integer>();
    static {
        String[] kinds = {"invoke", "assign", "reply", "receive", "empty", "catch", "catchAll", "compensate",
            "flow", "pick", "scope", "switch", "case", "otherwise", "terminate", "wait", "while", "onAlarm",
            "faultHandlers", "eventHandlers", "sequence", "compensationHandler", "process"};
        for (int i = 0; i < kinds.length; i++) {
            TYPE_IDS.put(kinds[i], i);
        }
        TYPE_IDS.put("throw", 31);
        TYPE_IDS.put("onMessage", 38);
    }

    private static final Set<String> NOT_CHILDREN =
        new HashSet<String>(Arrays.asList("faultHandlers", "eventHandlers", "compensationHandler", "process"));

    static ActivityNode create(String name) {
        switch (name) {
            case "invoke": return new InvokeNode();
            case "receive": return new ReceiveNode();
            case "reply": return new ReplyNode();
            case "throw": return new ThrowNode();
            case "assign": case "empty": case "compensate": case "terminate": case "wait":
                return new ActivityNode();
            default: return ContainerNode.create(name);
        }
    }

    /** True for an element that is a child activity of a container (handlers are reached through their scope). */
    static boolean isActivity(Node n) {
        return n instanceof Element && BPEL_NS.equals(n.getNamespaceURI()) && TYPE_IDS.containsKey(n.getLocalName())
            && !NOT_CHILDREN.contains(n.getLocalName());
    }

    public String getName() {
        return attr("name");
    }

    public void setName(String name) {
        setAttr("name", name);
    }

    public int getTypeID() {
        return TYPE_IDS.get(element.getLocalName());
    }

    public ActivityNode getParentActivity() {
        for (Node n = element.getParentNode(); n instanceof Element; n = n.getParentNode()) {
            BpelNode node = of((Element) n);
            if (node instanceof ActivityNode) {
                return (ActivityNode) node;
            }
        }
        return null;
    }

    public ExtensionNode.AnnotationNode getAnnotation() {
        return (ExtensionNode.AnnotationNode) of(child(BPELX_NS, "annotation"));
    }

    /** Replaces the annotation, which is always the first child; null only removes it. */
    public void setAnnotation(Annotation annotation) {
        Element old = child(BPELX_NS, "annotation");
        if (old != null) {
            element.removeChild(old);
        }
        if (annotation != null) {
            element.insertBefore(adopt(((BpelNode) annotation).element), element.getFirstChild());
        }
    }

    // Attributes of the message and fault activities, shared by the kinds that have them.

    public String getVariable() {
        return attr("variable");
    }

    public String getInputVariable() {
        return attr("inputVariable");
    }

    public String getOutputVariable() {
        return attr("outputVariable");
    }

    public String getPartnerLink() {
        return attr("partnerLink");
    }

    public QName getPortType() {
        return qname(null, "portType");
    }

    public void setPortType(QName portType) {
        setQName(null, "portType", portType);
    }

    public QName getFaultName() {
        return qname(null, "faultName");
    }

    public void setFaultName(QName faultName) {
        setQName(null, "faultName", faultName);
    }

    public QName getEventName() {
        return qname(BPELX_NS, "eventName");
    }

    public void setEventName(QName eventName) {
        setQName(BPELX_NS, "eventName", eventName);
    }

    public static class InvokeNode extends ActivityNode implements
            oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Invoke,
            oracle.tip.tools.ide.common.bpelparser.Invoke {
    }

    public static class ReceiveNode extends ActivityNode
            implements oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Receive {
    }

    public static class ReplyNode extends ActivityNode
            implements oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Reply {
    }

    public static class ThrowNode extends ActivityNode
            implements oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Throw {
    }
}
