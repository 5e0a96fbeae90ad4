package oracle.bpa.common.jaxb.sensor;

import javax.xml.bind.Element;

/**
 * Interface Actions
 * 
 */

public interface Actions extends TSensorActionList, Element 
{
}
