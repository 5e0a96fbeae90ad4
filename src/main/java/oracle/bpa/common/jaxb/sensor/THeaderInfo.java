/*
 * Typed access to the header of sensor data: process name, revision and domain, a BigInteger
 * instance id, a mid-tier instance string, a Calendar timestamp and the sensor definition.
 */
package oracle.bpa.common.jaxb.sensor;

import java.math.BigInteger;
import java.util.Calendar;

public interface THeaderInfo
{
	
	public void setProcessName(String value);
	
	public String getProcessName();
	
	public void setProcessRevision(String value);
	
	public String getProcessRevision();
	
	public void setDomain(String value);
	
	public String getDomain();
	
	public void setInstanceId(BigInteger value);
	
	public BigInteger getInstanceId();
	
	public void setMidTierInstance(String value);
	
	public String getMidTierInstance();
	
	public void setTimestamp(Calendar value);
	
	public Calendar getTimestamp();
	
	public void setSensor(TSensor value);
	
	public TSensor getSensor();
	
}
