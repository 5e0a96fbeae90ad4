/*
 * Typed access to fault sensor data: activity name and type, a qualified fault name, and an
 * arbitrary data payload.
 */
package oracle.bpa.common.jaxb.sensor;

import javax.xml.namespace.QName;

public interface TFaultData
{
	
	public void setActivityName(String value);
	
	public String getActivityName();
	
	public void setActivityType(String value);
	
	public String getActivityType();
	
	public void setFaultName(QName value);
	
	public QName getFaultName();
	
	public void setData(AnyType value);
	
	public AnyType getData();
	
}
