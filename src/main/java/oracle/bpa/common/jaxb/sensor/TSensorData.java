/*
 * Declares typed access to sensor payload data: one activity entry, one fault entry, and a list of
 * variable data.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

public interface TSensorData {

 void setActivityData(TActivityData value);
 TActivityData getActivityData();
 void setFaultData(TFaultData value);
 TFaultData getFaultData();
     List getVariableData();


} //TSensorData
