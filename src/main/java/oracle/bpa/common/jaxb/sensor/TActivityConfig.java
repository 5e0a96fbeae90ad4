/*
 * Sensor configuration for activities, adding an evaluation-time string and a list of variables.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

/**
 * Interface TActivityConfig
 * 
 */

public interface TActivityConfig extends TSensorConfig 
{


   public void setEvalTime(String evalTime);

   public String getEvalTime();


	public List getVariable();
}
