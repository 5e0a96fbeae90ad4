package oracle.bpa.common.jaxb.sensor;

/**
 * A sensor that can be fired when conditions occur.
 */
public interface TSensor 
{
   /**
    * A boolean condition that must be met for the sensor to get fired. If not specified, assumed to
    * be true.
    */
   void setFilter(String value);

   /**
    * A boolean condition that must be met for the sensor to get fired. If not specified, assumed to
    * be true.
    */
   String getFilter();

   /**
    * The kind of sensor.
    */
   void setKind(String value);

   /**
    * The kind of sensor.
    */
   String getKind();

   /**
    * The target for a sensor, which is a friendlier name that can be output.
    */
   void setTarget(String value);

   /**
    * The target for a sensor, which is a friendlier name that can be output.
    */
   String getTarget();

   /**
    * The name of the sensor.
    */
   void setSensorName(String value);

   /**
    * The name of the sensor.
    */
   String getSensorName();

   /**
    * The activity configuration for the sensor, if present.
    */
   void setActivityConfig(TActivityConfig value);

   /**
    * The activity configuration for the sensor, if present.
    */
   TActivityConfig getActivityConfig();

   /**
    * The fault configuration for the sensor, if present.
    */
   void setFaultConfig(TFaultConfig value);

   /**
    * The fault configuration for the sensor, if present.
    */
   TFaultConfig getFaultConfig();

   /**
    * The variable configuration for the sensor, if present.
    */
   void setVariableConfig(TVariableConfig value);

   /**
    * The variable configuration for the sensor, if present.
    */
   TVariableConfig getVariableConfig();

}
