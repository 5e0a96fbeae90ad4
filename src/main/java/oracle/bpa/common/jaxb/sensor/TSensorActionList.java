/*
 * Exposes the action entries of a sensor action list as a raw List.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

public interface TSensorActionList {

     List getAction();


} //TSensorActionList
