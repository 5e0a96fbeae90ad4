/* Stand-in for the maker's human-task model: the outcomes a task can end with. */
package oracle.bpel.services.workflow.metadata.config.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "outcomesType")
public class OutcomesType {

    protected List<String> outcome = new ArrayList<String>();

    public List<String> getOutcome() {
        return outcome;
    }
}
