/* Stand-in for the maker's human-task model: the participants of a routing slip, kept as the
 * participant, sequentialParticipant and adhoc elements they are written as. */
package oracle.bpel.services.workflow.metadata.routingslip.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "participantsType")
public class ParticipantsType {

    @XmlAnyElement
    protected List<Object> participantOrSequentialParticipantOrAdhoc = new ArrayList<Object>();

    public List<Object> getParticipantOrSequentialParticipantOrAdhoc() {
        return participantOrSequentialParticipantOrAdhoc;
    }
}
