/*
 * Binds activity sensor data as five child elements in the sensor namespace, each tied to a fixed
 * slot from 0 to 4. Setters convert a value to its lexical string and store it as the element at
 * its slot; getters read the string back and parse it. populateNodeArray maps parsed children to
 * the same slots, and _TActivityData lists the element names in slot order. A slot number must
 * therefore agree across the accessor pair, the populate branch and the descriptor.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Class TActivityDataImpl
 * 
 */

public class TActivityDataImpl 
                          extends JaxbNode 
                          implements TActivityData 
{

  public TActivityDataImpl() {
    super();
  }

  public TActivityDataImpl(XMLDocument ownerDoc) {
    super("tActivityData", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
  }

  public TActivityDataImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public TActivityDataImpl(XMLElement node) {
    super(node);
  }

  public void setActivityType(String value) {
    String lexval = 
       JaxbDatatypeConverter.printString(value);
    // Slot 0 is activityType: it comes first in _TActivityData and is filled by the activityType
    // branch of populateNodeArray.
    super.setJaxbElement("activityType", "http://xmlns.oracle.com/bpel/sensor", lexval, 0);
  }

  public String getActivityType() 
  {
    String lexval = 
       super.getJaxbElement("activityType", "http://xmlns.oracle.com/bpel/sensor", 0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setEvalPoint(String value) {
    String lexval = 
       JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("evalPoint", "http://xmlns.oracle.com/bpel/sensor", lexval, 1);
  }

  public String getEvalPoint() 
  {
    String lexval = 
       super.getJaxbElement("evalPoint", "http://xmlns.oracle.com/bpel/sensor", 1);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setDuration(String duration) {
    // Unlike the other text fields, duration goes through the anySimpleType converter rather than
    // the string converter; it still uses slot 2.
    String lexval = JaxbDatatypeConverter.printAnySimpleType(duration);
    super.setJaxbElement("duration", "http://xmlns.oracle.com/bpel/sensor", lexval, 2);
  }

  public String getDuration() {
    String lexval = 
       super.getJaxbElement("duration", "http://xmlns.oracle.com/bpel/sensor", 2);
    return JaxbDatatypeConverter.parseAnySimpleType(lexval);
  }

  /**
   * Stored as the lexical form of a double; for example, 90 seconds is written through printDouble
   * and read back at slot 3 by parseDouble.
   */
  public void setDurationInSeconds(double value) {
    String lexval = 
       JaxbDatatypeConverter.printDouble(value);
    super.setJaxbElement("durationInSeconds", "http://xmlns.oracle.com/bpel/sensor", lexval, 3);
  }

  public double getDurationInSeconds() 
  {
    String lexval = 
       super.getJaxbElement("durationInSeconds", "http://xmlns.oracle.com/bpel/sensor", 3);
    return JaxbDatatypeConverter.parseDouble(lexval);
  }

  public void setErrorMessage(String value) {
    String lexval = 
       JaxbDatatypeConverter.printString(value);
    // Slot 4 holds errorMessage, the last entry in _TActivityData.
    super.setJaxbElement("errorMessage", "http://xmlns.oracle.com/bpel/sensor", lexval, 4);
  }

  public String getErrorMessage() 
  {
    String lexval = 
       super.getJaxbElement("errorMessage", "http://xmlns.oracle.com/bpel/sensor", 4);
    return JaxbDatatypeConverter.parseString(lexval);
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
      // Skipping here keeps a null name away from the five name tests below.
      if (nodeName == null) {     //this node must be a text node
          n = (XMLNode)n.getNextSibling();
          i++;
          continue;
      }
      if ( namespaceURI == null )
      namespaceURI = "";
      // These are independent tests rather than else-if, so each child is checked against all five
      // names, and at most one can match. For example, a durationInSeconds child in the sensor
      // namespace goes to slot 3, while the same name with no namespace matches nothing.
      if ( nodeName != null && nodeName.equals("activityType") && namespaceURI.equals("http://xmlns.oracle.com/bpel/sensor") ) {
         super.setNodeArrayValue(0, n);
      }
      if ( nodeName != null && nodeName.equals("evalPoint") && namespaceURI.equals("http://xmlns.oracle.com/bpel/sensor") ) {
         super.setNodeArrayValue(1, n);
      }
      if ( nodeName != null && nodeName.equals("duration") && namespaceURI.equals("http://xmlns.oracle.com/bpel/sensor") ) {
         super.setNodeArrayValue(2, n);
      }
      if ( nodeName != null && nodeName.equals("durationInSeconds") && namespaceURI.equals("http://xmlns.oracle.com/bpel/sensor") ) {
         super.setNodeArrayValue(3, n);
      }
      if ( nodeName != null && nodeName.equals("errorMessage") && namespaceURI.equals("http://xmlns.oracle.com/bpel/sensor") ) {
         super.setNodeArrayValue(4, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
      }
      // The parent is called only after every child has been assigned to its slot.
      super.populateNodeArray(node);
  }

  /**
   * Names are in slot order; position 2 is duration, matching the index that setDuration and
   * getDuration use.
   */
  static final Object[] _TActivityData = {"activityType", "evalPoint", "duration", "durationInSeconds", "errorMessage"};
  
  protected Object[] getSchemaObject() {
     return _TActivityData;
  }
}
