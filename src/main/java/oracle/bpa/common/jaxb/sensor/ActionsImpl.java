/*
 * Binding for the actions element, layered on TSensorActionListImpl. The ownerDoc constructor
 * creates a new actions element in the sensor namespace, while the XMLElement constructor wraps a
 * parsed node.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Class ActionsImpl
 * 
 */

public class ActionsImpl 
                    extends TSensorActionListImpl 
                          implements Actions 
{

  public ActionsImpl() {
    super();
  }

  public ActionsImpl(XMLDocument ownerDoc) {
    super("actions", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
  }

  public ActionsImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public ActionsImpl(XMLElement node) {
    super(node);
  }
}
