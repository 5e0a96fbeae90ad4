package oracle.bpa.common.jaxb.sensor;

import javax.xml.bind.Element;

/**
 * Interface ActionData
 * 
 */

public interface ActionData extends TSensorActionData, Element 
{
}
