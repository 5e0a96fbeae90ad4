/*
 * Typed access to the identity of a process instance: process name, revision, domain and a
 * BigInteger instance id.
 */
package oracle.bpa.common.jaxb.sensor;

import java.math.BigInteger;

public interface TProcessInstanceInfo
{
	
	public void setProcessName(String value);
	
	public String getProcessName();
	
	public void setProcessRevision(String value);
	
	public String getProcessRevision();
	
	public void setDomain(String value);
	
	public String getDomain();
	
	public void setInstanceId(BigInteger value);
	
	public BigInteger getInstanceId();
	
}
