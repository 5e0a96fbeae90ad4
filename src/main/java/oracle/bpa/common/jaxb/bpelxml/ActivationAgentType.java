/*
 * Contract for reading and writing an activation agent entry: heartbeat interval, class name,
 * name, partner link, and its property list.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.math.BigInteger;
import java.util.List;

public interface ActivationAgentType {
	public void setHeartbeatInterval(BigInteger object);
	public BigInteger getHeartbeatInterval();
	public void setClassName(String object);
	public String getClassName();
	public void setName(String object);
	public String getName();
	public void setPartnerLink(String object);
	public String getPartnerLink();
	public List getProperty();
}
