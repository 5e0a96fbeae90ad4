/*
 * Binds a sensor configuration element that exposes no attributes or child elements of its own.
 * The constructors create or wrap the element. populateNodeArray scans its children without
 * storing any, and the empty schema array declares no slots.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorConfigImpl
   extends JaxbNode
   implements TSensorConfig
{

    
    public TSensorConfigImpl () {
    }

    public TSensorConfigImpl( XMLDocument ownerDoc) {
        super("tSensorConfig", "http://xmlns.oracle.com/bpel/sensor" , ownerDoc);
    }
    
    public TSensorConfigImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }
    
    public  TSensorConfigImpl(XMLElement node) {
        super(node);
    }
    
    
    
    
 /**
  * Every child is visited and skipped, and nothing is recorded before the base class is called.
  */
 public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode) node.getFirstChild();
     int i = 0;
      while (n != null) {
        
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        
        if (name == null) {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
        }
        
        if (namespace == null) {
            namespace = "";
        }
        
        
           n = (XMLNode) n.getNextSibling();
        i++;
      }
      super.populateNodeArray(node);
    }
            

static final Object  _TSensorConfig[] = {};
protected Object[] getSchemaObject() {
return _TSensorConfig;
}

}
