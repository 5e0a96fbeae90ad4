package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

/**
 * Header information for a sensor value.
 */
public interface TProcessSensorValueHeader 
{
   /**
    * The date/time the data was generated for the output.
    */
   void setTimestamp(java.util.Calendar value);

   /**
    * The date/time the data was generated for the output.
    */
   Calendar getTimestamp();

   /**
    * The sensor used to create the sensor value.
    */
   void setSensor(TSensor value);

   /**
    * The sensor used to create the sensor value.
    */
   TSensor getSensor();

}
