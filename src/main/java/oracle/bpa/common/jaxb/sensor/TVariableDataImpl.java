/*
 * Maps a tVariableData element of the sensor namespace onto six child elements, each held in a
 * fixed slot from 0 to 5: target, queryName, updaterName, updaterType, data and dataType. Setters
 * convert Java values to lexical strings with JaxbDatatypeConverter and store them through
 * JaxbNode; getters read the same slot and parse the text back. populateNodeArray fills those
 * slots from an existing element's children before delegating to JaxbNode. The slot number for a
 * name must be the same in its accessors, in populateNodeArray and in its position in
 * _TVariableData.
 */
package oracle.bpa.common.jaxb.sensor;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TVariableDataImpl extends JaxbNode implements TVariableData {
    public TVariableDataImpl(){
        
    }
    
    public TVariableDataImpl(XMLDocument ownerDoc){
        super("tVariableData","http://xmlns.oracle.com/bpel/sensor",ownerDoc);
    }     
    
  public TVariableDataImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public TVariableDataImpl(XMLElement node) {
    super(node);
  }

  /**
   * Each setter stores its value as a child element in the sensor namespace; the last argument is
   * the slot, which must match the index used for that name in populateNodeArray and its position
   * in _TVariableData.
   */
  public void setTarget(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("target", 
                         "http://xmlns.oracle.com/bpel/sensor", lexval, 0);
  }

  public String getTarget() {
    String lexval = super.getJaxbElement("target", 
                                        "http://xmlns.oracle.com/bpel/sensor", 
                                        0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setQueryName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("queryName", 
                         "http://xmlns.oracle.com/bpel/sensor", lexval, 1);
  }

  public String getQueryName() {
    String lexval = super.getJaxbElement("queryName", 
                                        "http://xmlns.oracle.com/bpel/sensor", 
                                        1);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setUpdaterName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("updaterName", 
                         "http://xmlns.oracle.com/bpel/sensor", lexval, 2);
  }

  public String getUpdaterName() {
    String lexval = super.getJaxbElement("updaterName", 
                                        "http://xmlns.oracle.com/bpel/sensor", 
                                        2);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setUpdaterType(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("updaterType", 
                         "http://xmlns.oracle.com/bpel/sensor", lexval, 3);
  }

  public String getUpdaterType() {
    String lexval = super.getJaxbElement("updaterType", 
                                        "http://xmlns.oracle.com/bpel/sensor", 
                                        3);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * The argument is cast to JaxbNode, so an AnyType implementation that is not a JaxbNode subclass
   * fails with ClassCastException.
   */
  public void setData(AnyType value) {
    super.setElement("data", 
                     "http://xmlns.oracle.com/bpel/sensor", 
                     (JaxbNode)value, 4);
  }

  public AnyType getData() {
    // A new AnyTypeImpl tied to the owner document is built on every call and passed to getElement
    // with slot 4; the result is cast back to AnyType.
    AnyTypeImpl obj = new AnyTypeImpl(getOwnerDocument());
    return (AnyType)super.getElement("data", 
                                     "http://xmlns.oracle.com/bpel/sensor", 
                                     obj, 4);
  }

  public void setDataType(BigInteger value) {
    // dataType is the only integer field: the BigInteger is written in lexical form by
    // printInteger and read back by parseInteger.
    String lexval = JaxbDatatypeConverter.printInteger(value);
    super.setJaxbElement("dataType", 
                         "http://xmlns.oracle.com/bpel/sensor", lexval, 5);
  }

  public BigInteger getDataType() {
    String lexval = super.getJaxbElement("dataType", 
                                        "http://xmlns.oracle.com/bpel/sensor", 
                                        5);
    return (BigInteger)JaxbDatatypeConverter.parseInteger(lexval);
  }

  @Override
  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Nodes without a local name, such as text and comments, match no field and are skipped.
      if (name == null) {
          
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      // A missing namespace becomes the empty string, so unqualified children match none of the
      // six names below.
      if (namespace == null) {
          namespace="";
      }

      // Children are matched by local name and the sensor namespace; each match goes to
      // setNodeArrayValue at the slot its accessors use, so a queryName child goes to slot 1.
      if (name != null && name.equals("target") && 
          namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
        super.setNodeArrayValue(0, n);
      }

      if (name != null && name.equals("queryName") && 
          namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
        super.setNodeArrayValue(1, n);
      }

      if (name != null && name.equals("updaterName") && 
          namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
        super.setNodeArrayValue(2, n);
      }

      if (name != null && name.equals("updaterType") && 
          namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
        super.setNodeArrayValue(3, n);
      }

      if (name != null && name.equals("data") && 
          namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
        super.setNodeArrayValue(4, n);
      }

      if (name != null && name.equals("dataType") && 
          namespace.equals("http://xmlns.oracle.com/bpel/sensor")) {
        super.setNodeArrayValue(5, n);
      }
      
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

    /**
     * Element names in slot order: the position of each name is the slot index used by its
     * accessors and by populateNodeArray.
     */
    static final Object[] _TVariableData = new Object[]{ "target", "queryName", 
                                                         "updaterName", "updaterType", 
                                                         "data", "dataType" };
    @Override
    protected Object[] getSchemaObject() {
      return _TVariableData;
    }
}
