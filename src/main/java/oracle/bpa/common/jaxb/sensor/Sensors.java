package oracle.bpa.common.jaxb.sensor;

import javax.xml.bind.Element;

/**
 * Interface Sensors
 * 
 */

public interface Sensors extends TSensorList, Element 
{
}
