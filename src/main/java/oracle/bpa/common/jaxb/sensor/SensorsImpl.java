/*
 * Binding for the sensors element over TSensorListImpl. The ownerDoc constructor fixes the name
 * sensors in the sensor namespace, and the other constructors pass their arguments straight to the
 * parent.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Class SensorsImpl
 * 
 */

public class SensorsImpl 
                    extends TSensorListImpl 
                          implements Sensors 
{

  public SensorsImpl() {
    super();
  }

  public SensorsImpl(XMLDocument ownerDoc) {
    super("sensors", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
  }

  public SensorsImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public SensorsImpl(XMLElement node) {
    super(node);
  }
}
