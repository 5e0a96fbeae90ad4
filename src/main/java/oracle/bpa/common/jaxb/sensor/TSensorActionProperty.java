/*
 * Declares text value and name access for one sensor action property.
 */
package oracle.bpa.common.jaxb.sensor;

public interface TSensorActionProperty {

 void setValue(String value);
 String getValue();
 void setName(String value);
 String getName();

} //TSensorActionProperty
