/*
 * Fault sensor data as stored for a process, adding creation and modify dates.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

public interface TProcessFaultData extends TFaultData
{
	
	public void setCreationDate(Calendar value);
	
	public Calendar getCreationDate();
	
	public void setModifyDate(Calendar value);
	
	public Calendar getModifyDate();
	
}
