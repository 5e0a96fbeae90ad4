/* Stand-in for the maker's human-task model: the workflowConfiguration (outcomes, restricted
 * actions) of a task definition. */
package oracle.bpel.services.workflow.metadata.config.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "workflowConfigurationType", propOrder = {"outcomes", "restrictedActions"})
public class WorkflowConfigurationType {

    protected OutcomesType outcomes;
    protected RestrictedActionsType restrictedActions;

    public OutcomesType getOutcomes() {
        return outcomes;
    }

    public RestrictedActionsType getRestrictedActions() {
        return restrictedActions;
    }
}
