/* Stand-in for the maker's human-task model: the taskDefinition root of a .task file. */
package oracle.bpel.services.workflow.metadata.taskdefinition.model;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.bpel.services.workflow.metadata.config.model.WorkflowConfigurationType;
import oracle.bpel.services.workflow.metadata.routingslip.model.RoutingSlipType;

@XmlRootElement(name = "taskDefinition")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"name", "title", "priority", "description", "routingSlip", "workflowConfiguration"})
public class TaskDefinition {

    protected String name;
    protected String title;
    protected BigInteger priority;
    protected String description;
    protected RoutingSlipType routingSlip;
    protected WorkflowConfigurationType workflowConfiguration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigInteger getPriority() {
        return priority;
    }

    public void setPriority(BigInteger priority) {
        this.priority = priority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RoutingSlipType getRoutingSlip() {
        return routingSlip;
    }

    public WorkflowConfigurationType getWorkflowConfiguration() {
        return workflowConfiguration;
    }
}
