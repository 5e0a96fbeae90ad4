/*
 * Exposes the sensor entries of a sensor list as a raw List.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

public interface TSensorList {

     List getSensor();


} //TSensorList
