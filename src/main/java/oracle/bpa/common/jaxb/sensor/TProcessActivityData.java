/*
 * Typed access to activity sensor data as stored for a process, adding creation and modify dates,
 * a long evaluation time and an int retry count.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

public interface TProcessActivityData extends TActivityData
{
	
	public void setCreationDate(Calendar value);
	
	public Calendar getCreationDate();
	
	public void setModifyDate(Calendar value);
	
	public Calendar getModifyDate();
	
	public void setEvalTime(long value);
	
	public long getEvalTime();
	
	public void setRetryCount(int value);
	
	public int getRetryCount();
	
}
