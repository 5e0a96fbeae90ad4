/*
 * Binding for the sensorValues element over TProcessSensorValueListImpl. ObjectFactory uses the
 * ownerDoc constructor to build a new element and the XMLElement constructor when it unmarshals a
 * node.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Class SensorValuesImpl
 * 
 */

public class SensorValuesImpl 
                    extends TProcessSensorValueListImpl 
                          implements SensorValues 
{

  public SensorValuesImpl() {
    super();
  }

  public SensorValuesImpl(XMLDocument ownerDoc) {
    super("sensorValues", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
  }

  public SensorValuesImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public SensorValuesImpl(XMLElement node) {
    super(node);
  }
}
