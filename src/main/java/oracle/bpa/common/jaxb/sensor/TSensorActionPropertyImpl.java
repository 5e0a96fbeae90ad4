/*
 * Binds a simple element whose text content is the property value and whose unqualified name
 * attribute labels it. setValue and getValue work on the element's text through the base class
 * string-value methods, while setName and getName go through the attribute converters. The element
 * defines no child elements of its own, so populateNodeArray records nothing and the schema array
 * is empty.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorActionPropertyImpl
   extends JaxbNode
   implements TSensorActionProperty
{

    
    public TSensorActionPropertyImpl () {
    }

    public TSensorActionPropertyImpl( XMLDocument ownerDoc) {
        super("tSensorActionProperty", "http://xmlns.oracle.com/bpel/sensor" , ownerDoc);
    }
    
    public TSensorActionPropertyImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }
    
    public  TSensorActionPropertyImpl(XMLElement node) {
        super(node);
    }
    
             public  void setValue(String value) {
        super.setJaxbStringValue(value);
    }
    
    public  String getValue() {
        return super.getJaxbStringValue();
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
  * Scans the children without storing any of them, because no child element is defined, and then
  * defers to the base class.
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
            

/**
 * An empty schema array declares that this element has no child slots.
 */
static final Object  _TSensorActionProperty[] = {};
protected Object[] getSchemaObject() {
return _TSensorActionProperty;
}

}
