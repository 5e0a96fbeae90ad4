package oracle.bpa.common.jaxb.sensor;

import java.util.List;

/**
 * Sensor data for a process instance.
 */
public interface TProcessSensorData 
{
   /**
    * The activity sensor data.
    */
   void setActivityData(TProcessActivityData value);

   /**
    * The activity sensor data.
    */
   TProcessActivityData getActivityData();

   /**
    * The fault sensor data.
    */
   void setFaultData(TProcessFaultData value);

   /**
    * The fault sensor data.
    */
   TProcessFaultData getFaultData();

   /**
    * The list of variable sensor data.
    */
   List getVariableData();

}
