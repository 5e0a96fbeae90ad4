/*
 * Binding for the root sensor element over TSensorImpl. The ownerDoc constructor creates a sensor
 * element in the sensor namespace, and the XMLElement constructor wraps an existing parsed node.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Class SensorImpl
 * 
 */

public class SensorImpl 
                    extends TSensorImpl 
                          implements Sensor 
{

  public SensorImpl() {
    super();
  }

  public SensorImpl(XMLDocument ownerDoc) {
    super("sensor", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
  }

  public SensorImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public SensorImpl(XMLElement node) {
    super(node);
  }
}
