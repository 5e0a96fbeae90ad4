package oracle.bpa.common.jaxb.sensor;

import javax.xml.bind.Element;

/**
 * Interface Sensor
 * 
 */

public interface Sensor extends TSensor, Element 
{
}
