package oracle.bpa.common.jaxb.sensor;

import javax.xml.bind.Element;

/**
 * Interface SensorValues
 * 
 */

public interface SensorValues extends TProcessSensorValueList, Element 
{
}
