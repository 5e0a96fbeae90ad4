package oracle.bpa.common.jaxb.sensor;

/**
 * A value for a process that can be iterated and sent over the wire.
 */
public interface TProcessSensorValue 
{
   /**
    * Header information for the sensor value: the timestamp for the value and the sensor that
    * created it.
    */
   void setHeader(TProcessSensorValueHeader value);

   /**
    * Header information for the sensor value: the timestamp for the value and the sensor that
    * created it.
    */
   TProcessSensorValueHeader getHeader();

   /**
    * The sensor payload, which is the sensor data for a single process instance, for
    * publication purposes.
    */
   void setPayload(TProcessSensorData value);

   /**
    * The sensor payload, which is the sensor data for a single process instance, for
    * publication purposes.
    */
   TProcessSensorData getPayload();

}
