/*
 * Wraps a tSensorList element of the sensor namespace as a JAXB node whose only content is a
 * repeating list of sensor children held in slot 0. populateNodeArray walks the children of a
 * given node, passes each sensor element in the sensor namespace to setNodeVectorValue for slot 0,
 * and then hands off to JaxbNode. getSensor returns the list for that same slot, and
 * createJaxbNode turns a matching child into a TSensorImpl.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TSensorListImpl extends JaxbNode implements TSensorList {
    public TSensorListImpl(){
        
    }
    
    public TSensorListImpl(XMLDocument ownerDoc){
        super("tSensorList","http://xmlns.oracle.com/bpel/sensor",ownerDoc);
    }   
    
  public TSensorListImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public TSensorListImpl(XMLElement node) {
    super(node);
  }

  public List getSensor() {
    return super.getList("sensor", 
                         "http://xmlns.oracle.com/bpel/sensor", 
                         this, 0);
  }

  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    // A missing namespace becomes the empty string so the comparison below cannot throw; an
    // unqualified sensor element therefore matches nothing and yields null.
    if (namespace == null) {
        namespace =(String) "";
    }
    if (name.equals("sensor") && 
        namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
      TSensorImpl obj = new TSensorImpl((XMLElement)node);
      return obj;
    }
    return null;
  }

  @Override
  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Nodes without a local name, such as text and comments under DOM rules, are skipped.
      if (name == null) {
          
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if (namespace == null) {
          namespace="";
      }
      if (name != null && name.equals("sensor") && 
          namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
        super.setNodeVectorValue("sensor", 
                                 "http://xmlns.oracle.com/bpel/sensor", 
                                 this, 0, n);
      }
      
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

    static final Object[] _Sensor = new Object[]{ };

    /**
     * Holds one entry, in step with the single slot 0 used by getSensor and populateNodeArray.
     */
    static final Object[] _TSensorList = new Object[]{ TSensorListImpl._Sensor };
    
    protected Object[] getSchemaObject(){
        return _TSensorList;
    }
 }
