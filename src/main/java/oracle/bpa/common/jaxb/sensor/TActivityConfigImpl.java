/*
 * Binds the activity sensor configuration. evalTime is stored as an unqualified attribute, while
 * variable child elements in the sensor namespace fill list slot 0. populateNodeArray gathers
 * those children into the slot, and createJaxbNode wraps a variable node as a
 * TActivityVariableConfigImpl. The descriptor _TActivityConfig holds one entry, matching that
 * single slot.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Class TActivityConfigImpl
 * 
 */

public class TActivityConfigImpl 
                    extends TSensorConfigImpl 
                          implements TActivityConfig 
{

  public TActivityConfigImpl() {
    super();
  }

  public TActivityConfigImpl(XMLDocument ownerDoc) {
    super("tActivityConfig", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
  }

  public TActivityConfigImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public TActivityConfigImpl(XMLElement node) {
    super(node);
  }

  public void setEvalTime(String value) {
    String lexval = 
       JaxbDatatypeConverter.printString(value);
    // The empty namespace keeps evalTime a plain attribute, and getEvalTime reads it back with the
    // same name and namespace pair.
    super.setJaxbAttr("evalTime", "", lexval);
  }

  public String getEvalTime() 
  {
    String lexval = 
       super.getJaxbAttr("evalTime", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public List getVariable() {
    // Index 0 must match the slot that populateNodeArray fills, or parsed variables would not
    // appear in this list.
    return super.getList("variable", "http://xmlns.oracle.com/bpel/sensor", this, 0);
  }

  /**
   * Method createJaxbNode
   * 
   * @param  node
   */
  public Object createJaxbNode(XMLNode node) {
    String nodeName = node.getLocalName();
    String namespaceURI = node.getNamespaceURI();
    if ( namespaceURI == null )
      namespaceURI = "";
    Object object = null;
    // Both the local name and the namespace must match; a variable element in another namespace,
    // or any other child, yields null.
    if ( nodeName.equals("variable") && namespaceURI.equals("http://xmlns.oracle.com/bpel/sensor") ) {
       return new oracle.bpa.common.jaxb.sensor.TActivityVariableConfigImpl((XMLElement)node);
    }
    else
    return object;
  }

  /**
   * Method populateNodeArray
   * 
   * @param  node
   */
  public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i=0;
      while ( n != null ) {
      String nodeName = n.getLocalName();
      String namespaceURI = n.getNamespaceURI();
      // Skipping here keeps a null name away from the comparisons below.
      if (nodeName == null) {     //this node must be a text node
          n = (XMLNode)n.getNextSibling();
          i++;
          continue;
      }
      if ( namespaceURI == null )
      namespaceURI = "";
      if ( nodeName != null && nodeName.equals("variable") && namespaceURI.equals("http://xmlns.oracle.com/bpel/sensor") ) {
         // Stored through the vector setter into slot 0, the same slot that getVariable reads.
         super.setNodeVectorValue("variable", "http://xmlns.oracle.com/bpel/sensor", this, 0, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
      }
      // The parent runs only after this class has picked out its own children.
      super.populateNodeArray(node);
  }

  static final Object[] _Variable = {};
  static final Object[] _TActivityConfig = { _Variable };
  protected Object[] getSchemaObject() 
  {
     return _TActivityConfig;
  }
}
