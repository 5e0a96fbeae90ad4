/*
 * Binds an element holding a repeated sequence of action children in the sensor namespace, all
 * kept in list slot 0. getAction returns that list, and populateNodeArray fills the slot from an
 * existing element in document order. createJaxbNode wraps each action child as a
 * TSensorActionImpl.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorActionListImpl
   extends JaxbNode
   implements TSensorActionList
{

    
    public TSensorActionListImpl () {
    }

    public TSensorActionListImpl( XMLDocument ownerDoc) {
        super("tSensorActionList", "http://xmlns.oracle.com/bpel/sensor" , ownerDoc);
    }
    
    public TSensorActionListImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }
    
    public  TSensorActionListImpl(XMLElement node) {
        super(node);
    }
    
    
     public  List getAction() {
        return super.getList("action" , "http://xmlns.oracle.com/bpel/sensor", this,  0);
    }
    
    
    
    /**
     * Returns a TSensorActionImpl over an action child in the sensor namespace, and null for any
     * other element.
     */
    public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      
      if (namespace == null) {
        namespace = "";
      }
      
      
            if (name.equals("action") && namespace.equals("http://xmlns.oracle.com/bpel/sensor") ) {
        TSensorActionImpl obj = new TSensorActionImpl((XMLElement)node);
        return obj;
      }
        
      
      return null;
    }

 /**
  * Passes each matching action child to setNodeVectorValue for slot 0, then lets the base class
  * finish the scan.
  */
 public void populateNodeArray(XMLNode node) {
     XMLNode n = (XMLNode) node.getFirstChild();
     int i = 0;
      while (n != null) {
        
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        
        // Text and other nodes with no local name are skipped.
        if (name == null) {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
        }
        
        if (namespace == null) {
            namespace = "";
        }
        
        
              if (name != null && name.equals("action") && namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
          super.setNodeVectorValue("action", "http://xmlns.oracle.com/bpel/sensor", this ,  0,   n);
        }
          
           n = (XMLNode) n.getNextSibling();
        i++;
      }
      super.populateNodeArray(node);
    }
            

static final Object[] _Action = {
};
/**
 * The single empty array marks slot 0 as a list, matching the index given to getList and
 * setNodeVectorValue.
 */
static final Object  _TSensorActionList[] = {_Action , };
protected Object[] getSchemaObject() {
return _TSensorActionList;
}

}
