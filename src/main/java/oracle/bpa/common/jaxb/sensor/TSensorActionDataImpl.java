/*
 * Binds an XML element holding at most one header child and one payload child, both in the sensor
 * namespace, to typed accessors. The setters and getters reach each child through a fixed slot
 * number, header in slot 0 and payload in slot 1. populateNodeArray fills those same slots when an
 * existing element is read, so the accessors, the scan and the schema array must all keep the same
 * order.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorActionDataImpl
   extends JaxbNode
   implements TSensorActionData
{

    
    public TSensorActionDataImpl () {
    }

    /**
     * Creates a new element named tSensorActionData in the sensor namespace inside the given
     * document.
     */
    public TSensorActionDataImpl( XMLDocument ownerDoc) {
        super("tSensorActionData", "http://xmlns.oracle.com/bpel/sensor" , ownerDoc);
    }
    
    public TSensorActionDataImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }
    
    public  TSensorActionDataImpl(XMLElement node) {
        super(node);
    }
    
     public  void setHeader(THeaderInfo value) {
        super.setElement("header" , "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value , 0);
    }

    public  THeaderInfo getHeader() {
        // A new, empty header object on this node's owner document goes to getElement with slot 0,
        // the slot populateNodeArray records for a header child.
        THeaderInfoImpl obj = new THeaderInfoImpl(getOwnerDocument());
        return (THeaderInfo)super.getElement("header" , "http://xmlns.oracle.com/bpel/sensor", obj , 0);
    }
    
     public  void setPayload(TSensorData value) {
        super.setElement("payload" , "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value , 1);
    }

    public  TSensorData getPayload() {
        TSensorDataImpl obj = new TSensorDataImpl(getOwnerDocument());
        return (TSensorData)super.getElement("payload" , "http://xmlns.oracle.com/bpel/sensor", obj , 1);
    }
    
    
 /**
  * Walks the direct children in document order and records a header child in slot 0 and a payload
  * child in slot 1. Any other child is ignored, and the base class then finishes the scan.
  */
 public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode) node.getFirstChild();
     int i = 0;
      while (n != null) {
        
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        
        // Children with no local name, such as text or comment nodes, are skipped before any name
        // comparison.
        if (name == null) {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
        }
        
        // An unqualified child gets an empty namespace, so the equals checks below are never
        // called on null.
        if (namespace == null) {
            namespace = "";
        }
        
        
              if (name != null && name.equals("header") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeArrayValue(0 , n);
        }
          
              if (name != null && name.equals("payload") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeArrayValue(1 , n);
        }
          
      n = (XMLNode) n.getNextSibling();
        i++;
      }
      super.populateNodeArray(node);
    }
            

/**
 * Slot order: "header" at index 0 and "payload" at index 1, matching the indices used by the
 * accessors and populateNodeArray.
 */
static final Object  _TSensorActionData[] = {
 "header",
 "payload",
};

protected Object[] getSchemaObject() {
return _TSensorActionData;
}

}
