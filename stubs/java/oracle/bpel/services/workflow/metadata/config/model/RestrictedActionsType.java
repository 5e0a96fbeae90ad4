/* Stand-in for the maker's human-task model: the actions a task restricts. */
package oracle.bpel.services.workflow.metadata.config.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restrictedActionsType")
public class RestrictedActionsType {

    protected List<String> action = new ArrayList<String>();

    public List<String> getAction() {
        return action;
    }
}
