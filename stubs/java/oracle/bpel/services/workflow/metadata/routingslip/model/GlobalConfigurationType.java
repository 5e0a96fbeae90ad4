/* Stand-in for the maker's human-task model: the globalConfiguration (owner, expiration) of a
 * routing slip. */
package oracle.bpel.services.workflow.metadata.routingslip.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "globalConfigurationType", propOrder = {"owner", "expirationDuration"})
public class GlobalConfigurationType {

    protected String owner;
    protected ExpirationDurationType expirationDuration;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public ExpirationDurationType getExpirationDuration() {
        return expirationDuration;
    }
}
