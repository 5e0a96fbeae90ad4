package oracle.bpa.common.jaxb.sensor;

import java.util.List;

/**
 * A list of sensor values to output as a group.
 */
public interface TProcessSensorValueList 
{
   /**
    * The process for all the sensor values.
    */
   void setProcess(TProcessInstanceInfo value);

   /**
    * The process for all the sensor values.
    */
   TProcessInstanceInfo getProcess();

   /**
    * The list of sensor values.
    */
   List getSensorValue();

}
