/*
 * Binds sensor payload data that has two single children and one repeated child, all in the sensor
 * namespace. activityData sits in slot 0, faultData in slot 1 and the variableData list in slot 2.
 * The single-child getters hand getElement a new object on the owner document with the matching
 * slot, while the list getter goes through getList. populateNodeArray fills the same three slots
 * from an existing element, and createJaxbNode handles only the variableData children, which form
 * the one list-valued slot.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorDataImpl
   extends JaxbNode
   implements TSensorData
{

    
    public TSensorDataImpl () {
    }

    public TSensorDataImpl( XMLDocument ownerDoc) {
        super("tSensorData", "http://xmlns.oracle.com/bpel/sensor" , ownerDoc);
    }
    
    public TSensorDataImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }
    
    public  TSensorDataImpl(XMLElement node) {
        super(node);
    }
    
     public  void setActivityData(TActivityData value) {
        super.setElement("activityData" , "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value , 0);
    }

    public  TActivityData getActivityData() {
        // The activity data object built here goes with slot 0, the same slot populateNodeArray
        // uses for an activityData child.
        TActivityDataImpl obj = new TActivityDataImpl(getOwnerDocument());
        return (TActivityData)super.getElement("activityData" , "http://xmlns.oracle.com/bpel/sensor", obj , 0);
    }
    
     public  void setFaultData(TFaultData value) {
        super.setElement("faultData" , "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value , 1);
    }

    public  TFaultData getFaultData() {
        // The new fault data object goes with slot 1, the same slot populateNodeArray uses for a
        // faultData child.
        TFaultDataImpl obj = new TFaultDataImpl(getOwnerDocument());
        return (TFaultData)super.getElement("faultData" , "http://xmlns.oracle.com/bpel/sensor", obj , 1);
    }
    
    
     /**
      * Slot 2 is the only list slot here; the two earlier slots each hold a single element.
      */
     public  List getVariableData() {
        return super.getList("variableData" , "http://xmlns.oracle.com/bpel/sensor", this,  2);
    }
    
    
    
    /**
     * Only variableData children get an object, a TVariableDataImpl over the element;
     * activityData, faultData and any other child return null.
     */
    public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      
      if (namespace == null) {
        namespace = "";
      }
      
      
      
      
            if (name.equals("variableData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor") ) {
        TVariableDataImpl obj = new TVariableDataImpl((XMLElement)node);
        return obj;
      }
        
      
      return null;
    }

 /**
  * Single children are recorded by index with setNodeArrayValue, while each variableData child is
  * passed to setNodeVectorValue for list slot 2.
  */
 public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode) node.getFirstChild();
     int i = 0;
      while (n != null) {
        
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        
        // Nodes without a local name skip every comparison.
        if (name == null) {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
        }
        
        if (namespace == null) {
            namespace = "";
        }
        
        
              if (name != null && name.equals("activityData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeArrayValue(0 , n);
        }
          
              if (name != null && name.equals("faultData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeArrayValue(1 , n);
        }
          
              if (name != null && name.equals("variableData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeVectorValue("variableData", "http://xmlns.oracle.com/bpel/sensor", this ,  2,   n);
        }
          
           n = (XMLNode) n.getNextSibling();
        i++;
      }
      super.populateNodeArray(node);
    }
            

static final Object[] _VariableData = {
};
/**
 * Plain strings mark the single-element slots and the empty array marks the list slot, giving
 * indices 0, 1 and 2.
 */
static final Object  _TSensorData[] = {"activityData" , "faultData" , _VariableData , };
protected Object[] getSchemaObject() {
return _TSensorData;
}

}
