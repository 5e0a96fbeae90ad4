// Stand-in for the outside BPEL object model: the shared core class of every activity that holds
// child activities, and the container kinds the callers tell apart. One class serves both API generations.
package oracle.tip.tools.ide.bpelmodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.CompensationHandler;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.EventHandlers;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.FaultHandlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ContainerNode extends ActivityNode
        implements ContainerActivity, oracle.tip.tools.ide.common.bpelparser.ContainerActivity {

    static ContainerNode create(String name) {
        switch (name) {
            case "sequence": return new SequenceNode();
            case "scope": return new ScopeNode();
            case "case": return new CaseNode();
            case "onMessage": return new OnMessageNode();
            case "catch": return new CatchNode();
            case "faultHandlers": return new FaultHandlersNode();
            case "eventHandlers": return new EventHandlersNode();
            case "compensationHandler": return new CompensationHandlerNode();
            case "flow": case "switch": case "otherwise": case "while": case "pick": case "onAlarm": case "catchAll":
                return new ContainerNode();
            default: return null;
        }
    }

    /** The child activities as they are now (a copy: later inserts and deletes do not change it). */
    public List<Activity> getActivityList() {
        List<Activity> list = new ArrayList<Activity>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isActivity(n)) {
                list.add((Activity) of((Element) n));
            }
        }
        return list;
    }

    public Iterator<Activity> getActivities() {
        return getActivityList().iterator();
    }

    /** Inserts before the activity now at index, else after the last one; an element of another document is imported first. */
    public void insertActivity(int index, Activity activity) {
        Element e = adopt(activity.getDOMElement());
        List<Activity> list = getActivityList();
        Node ref = null;
        if (index >= 0 && index < list.size()) {
            ref = list.get(index).getDOMElement();
        } else if (!list.isEmpty()) {
            ref = list.get(list.size() - 1).getDOMElement().getNextSibling();
        }
        element.insertBefore(e, ref);
    }

    public void deleteActivity(Activity activity) {
        element.removeChild(activity.getDOMElement());
    }

    public static class SequenceNode extends ContainerNode implements
            oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Sequence,
            oracle.tip.tools.ide.common.bpelparser.Sequence {
    }

    public static class ScopeNode extends ContainerNode implements
            oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Scope,
            oracle.tip.tools.ide.common.bpelparser.Scope {

        public FaultHandlers getFaultHandlers() {
            return (FaultHandlers) of(child(BPEL_NS, "faultHandlers"));
        }

        public EventHandlers getEventHandlers() {
            return (EventHandlers) of(child(BPEL_NS, "eventHandlers"));
        }

        public CompensationHandler getCompensationHandler() {
            return (CompensationHandler) of(child(BPEL_NS, "compensationHandler"));
        }
    }

    public static class CaseNode extends ContainerNode
            implements oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.SwitchCase {

        public String getCondition() {
            return attr("condition");
        }

        public void setCondition(String condition) {
            setAttr("condition", condition);
        }
    }

    public static class OnMessageNode extends ContainerNode
            implements oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.OnMessage {
    }

    public static class CatchNode extends ContainerNode
            implements oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Catch {
    }

    public static class FaultHandlersNode extends ContainerNode implements FaultHandlers {
    }

    public static class EventHandlersNode extends ContainerNode implements EventHandlers {
    }

    public static class CompensationHandlerNode extends ContainerNode implements CompensationHandler {
    }
}
