/*
 * Binds a sensor definition element with four unqualified string attributes, filter, kind, target
 * and sensorName, and up to three optional configuration children in the sensor namespace. The
 * attribute accessors convert values through JaxbDatatypeConverter. The child accessors use fixed
 * slots: activityConfig in slot 0, faultConfig in slot 1 and variableConfig in slot 2.
 * populateNodeArray records the matching children of an existing element in those same slots, and
 * the order of names in the schema array must match them.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorImpl
   extends JaxbNode
   implements TSensor
{

    
    public TSensorImpl () {
    }

    public TSensorImpl( XMLDocument ownerDoc) {
        super("tSensor", "http://xmlns.oracle.com/bpel/sensor" , ownerDoc);
    }
    
    public TSensorImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }
    
    public  TSensorImpl(XMLElement node) {
        super(node);
    }
    
     public  void setFilter(String value) {
        // An empty namespace makes filter an unqualified attribute on this element.
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("filter" , "" , lexval);
    }

    public  String getFilter() {
        String lexval = super.getJaxbAttr("filter" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     public  void setKind(String value) {
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("kind" , "" , lexval);
    }

    public  String getKind() {
        String lexval = super.getJaxbAttr("kind" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     public  void setTarget(String value) {
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("target" , "" , lexval);
    }

    public  String getTarget() {
        String lexval = super.getJaxbAttr("target" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     /**
      * Here sensorName is an attribute on the element, not a child element.
      */
     public  void setSensorName(String value) {
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("sensorName" , "" , lexval);
    }

    public  String getSensorName() {
        String lexval = super.getJaxbAttr("sensorName" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     public  void setActivityConfig(TActivityConfig value) {
        super.setElement("activityConfig" , "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value , 0);
    }

    public  TActivityConfig getActivityConfig() {
        // A new activity config object on this node's owner document is passed to getElement with
        // slot 0.
        TActivityConfigImpl obj = new TActivityConfigImpl(getOwnerDocument());
        return (TActivityConfig)super.getElement("activityConfig" , "http://xmlns.oracle.com/bpel/sensor", obj , 0);
    }
    
     public  void setFaultConfig(TFaultConfig value) {
        super.setElement("faultConfig" , "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value , 1);
    }

    public  TFaultConfig getFaultConfig() {
        // The fault config getter uses slot 1, matching the faultConfig branch in
        // populateNodeArray.
        TFaultConfigImpl obj = new TFaultConfigImpl(getOwnerDocument());
        return (TFaultConfig)super.getElement("faultConfig" , "http://xmlns.oracle.com/bpel/sensor", obj , 1);
    }
    
     /**
      * Slot 2 must stay aligned with the variableConfig position in the schema array and in
      * populateNodeArray.
      */
     public  void setVariableConfig(TVariableConfig value) {
        super.setElement("variableConfig" , "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value , 2);
    }

    public  TVariableConfig getVariableConfig() {
        TVariableConfigImpl obj = new TVariableConfigImpl(getOwnerDocument());
        return (TVariableConfig)super.getElement("variableConfig" , "http://xmlns.oracle.com/bpel/sensor", obj , 2);
    }
    
    
    
 /**
  * Each direct child named activityConfig, faultConfig or variableConfig in the sensor namespace
  * goes to slot 0, 1 or 2. Other children are ignored, and then the base class finishes the scan.
  */
 public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode) node.getFirstChild();
     int i = 0;
      while (n != null) {
        
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        
        // Text and other unnamed nodes skip every comparison.
        if (name == null) {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
        }
        
        // A null namespace becomes "", so an unqualified child simply fails the checks below.
        if (namespace == null) {
            namespace = "";
        }
        
        
              if (name != null && name.equals("activityConfig") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeArrayValue(0 , n);
        }
          
              if (name != null && name.equals("faultConfig") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeArrayValue(1 , n);
        }
          
              if (name != null && name.equals("variableConfig") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeArrayValue(2 , n);
        }
          
      n = (XMLNode) n.getNextSibling();
        i++;
      }
      super.populateNodeArray(node);
    }
            

/**
 * Names are listed in slot order; inserting or reordering one shifts every index used by the
 * accessors above.
 */
static final Object  _TSensor[] = {
 "activityConfig",
 "faultConfig",
 "variableConfig",
};

protected Object[] getSchemaObject() {
return _TSensor;
}

}
