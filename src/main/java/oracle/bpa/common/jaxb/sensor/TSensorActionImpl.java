/*
 * Binds a sensor action element with seven unqualified attributes and two repeated child lists in
 * the sensor namespace. The attributes are read and written as strings or a boolean, while the
 * lists hold sensorName strings in slot 0 and property elements in slot 1. Attribute setters
 * convert values with the JaxbDatatypeConverter print methods, and the getters reverse that with
 * the matching parse methods. When an existing element is read, populateNodeArray sorts matching
 * children into the two list slots, and createJaxbNode turns a single child element into its Java
 * form.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorActionImpl
   extends JaxbNode
   implements TSensorAction
{

    
    public TSensorActionImpl () {
    }

    public TSensorActionImpl( XMLDocument ownerDoc) {
        super("tSensorAction", "http://xmlns.oracle.com/bpel/sensor" , ownerDoc);
    }
    
    public TSensorActionImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }
    
    public  TSensorActionImpl(XMLElement node) {
        super(node);
    }
    
     public  void setPublishType(String value) {
        // Attributes here use the empty namespace, so publishType is an unqualified attribute on
        // this element.
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("publishType" , "" , lexval);
    }

    public  String getPublishType() {
        String lexval = super.getJaxbAttr("publishType" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     public  void setPublishName(String value) {
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("publishName" , "" , lexval);
    }

    public  String getPublishName() {
        String lexval = super.getJaxbAttr("publishName" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     public  void setFilter(String value) {
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("filter" , "" , lexval);
    }

    public  String getFilter() {
        String lexval = super.getJaxbAttr("filter" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     public  void setEnabled(boolean value) {
        String lexval =JaxbDatatypeConverter.printBoolean(value);
        super.setJaxbAttr("enabled" , "" , lexval);
    }

    /**
     * A missing enabled attribute reads as true, and the parsed value is returned only when the
     * attribute exists. For example, no attribute gives true, while enabled="false" gives false.
     */
    public  boolean isEnabled() {
        String lexval = super.getJaxbAttr("enabled" , "");
        boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
        if (lexval == null) { return true; } else { return value;}
    }
    
     public  void setPublishTarget(String value) {
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("publishTarget" , "" , lexval);
    }

    public  String getPublishTarget() {
        String lexval = super.getJaxbAttr("publishTarget" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
     public  void setName(String value) {
        String lexval =JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("name" , "" , lexval);
    }

    public  String getName() {
        String lexval = super.getJaxbAttr("name" , "");
        return JaxbDatatypeConverter.parseString(lexval);
    }
    
    
     /**
      * Returns the sensorName children as a raw List; slot 0 ties it to the sensorName entries
      * that populateNodeArray records.
      */
     public  List getSensorName() {
        return super.getList("sensorName" , "http://xmlns.oracle.com/bpel/sensor", this,  0);
    }
    
     /**
      * Returns the property children as a raw List in slot 1, the slot populateNodeArray uses for
      * property elements.
      */
     public  List getProperty() {
        return super.getList("property" , "http://xmlns.oracle.com/bpel/sensor", this,  1);
    }
    
    
    
    /**
     * Maps one child element to its Java form. A sensorName child becomes a String built from the
     * element's text, a property child becomes a TSensorActionPropertyImpl wrapping that element,
     * and any other child yields null.
     */
    public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      
      // Turning a null namespace into "" lets an unqualified child reach the comparisons, fail
      // both of them and return null.
      if (namespace == null) {
        namespace = "";
      }
      
      
            if (name.equals("sensorName") && namespace.equals("http://xmlns.oracle.com/bpel/sensor") ) {
        return  super.createSimpleType("java.lang.String" , node.getText());
      }
        
      
            if (name.equals("property") && namespace.equals("http://xmlns.oracle.com/bpel/sensor") ) {
        TSensorActionPropertyImpl obj = new TSensorActionPropertyImpl((XMLElement)node);
        return obj;
      }
        
      
      return null;
    }

 /**
  * Passes every sensorName child to list slot 0 and every property child to list slot 1, in
  * document order, then hands the node to the base class.
  */
 public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode) node.getFirstChild();
     int i = 0;
      while (n != null) {
        
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        
        // Nodes without a local name, such as text between elements, are passed over.
        if (name == null) {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
        }
        
        if (namespace == null) {
            namespace = "";
        }
        
        
              if (name != null && name.equals("sensorName") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeVectorValue("sensorName", "http://xmlns.oracle.com/bpel/sensor", this ,  0,   n);
        }
          
              if (name != null && name.equals("property") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeVectorValue("property", "http://xmlns.oracle.com/bpel/sensor", this ,  1,   n);
        }
          
           n = (XMLNode) n.getNextSibling();
        i++;
      }
      super.populateNodeArray(node);
    }
            

static final Object[] _SensorName = {
};
static final Object[] _Property = {
};
/**
 * The two empty arrays mark list-valued slots; their order here gives sensorName index 0 and
 * property index 1.
 */
static final Object  _TSensorAction[] = {_SensorName , _Property , };
protected Object[] getSchemaObject() {
return _TSensorAction;
}

}
