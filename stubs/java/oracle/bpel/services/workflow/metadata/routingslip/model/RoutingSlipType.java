/* Stand-in for the maker's human-task model: the routingSlip of a task definition. */
package oracle.bpel.services.workflow.metadata.routingslip.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "routingSlipType", propOrder = {"globalConfiguration", "participants"})
public class RoutingSlipType {

    protected GlobalConfigurationType globalConfiguration;
    protected ParticipantsType participants;

    public GlobalConfigurationType getGlobalConfiguration() {
        return globalConfiguration;
    }

    public ParticipantsType getParticipants() {
        return participants;
    }
}
