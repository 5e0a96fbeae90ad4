/*
 * Binding for the actionData element, built on TSensorActionDataImpl. The ownerDoc constructor
 * fixes the name actionData in the sensor namespace, and the other constructors pass their
 * arguments straight to the parent.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Class ActionDataImpl
 * 
 */

public class ActionDataImpl 
                    extends TSensorActionDataImpl 
                          implements ActionData 
{

  public ActionDataImpl() {
    super();
  }

  public ActionDataImpl(XMLDocument ownerDoc) {
    super("actionData", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
  }

  public ActionDataImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public ActionDataImpl(XMLElement node) {
    super(node);
  }
}
