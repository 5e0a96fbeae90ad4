/*
 * Holds the header of a sensor value: a timestamp stored as text in slot 0 and a nested sensor
 * element in slot 1. The timestamp accessors convert between Calendar and xs:dateTime text with
 * JaxbDatatypeConverter. The sensor is stored as a whole JaxbNode and read back through a new
 * TSensorImpl in the same owner document. populateNodeArray assigns parsed timestamp and sensor
 * children to those slots, in the order the schema array names them.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Header information for a sensor value.
 */
public class TProcessSensorValueHeaderImpl
   extends JaxbNode
   implements TProcessSensorValueHeader
{

   public TProcessSensorValueHeaderImpl()
   {
   }

   public TProcessSensorValueHeaderImpl(XMLDocument ownerDoc)
   {
      super("tProcessSensorValueHeader", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
   }

   public TProcessSensorValueHeaderImpl(String name, String namespace, XMLDocument ownerDoc)
   {
      super(name, namespace, ownerDoc);
   }

   public TProcessSensorValueHeaderImpl(XMLElement node)
   {
      super(node);
   }

   public void setTimestamp(Calendar value)
   {
      // printDateTime writes the Calendar in xs:dateTime lexical form, which is the form
      // parseDateTime in getTimestamp reads back.
      String lexval = JaxbDatatypeConverter.printDateTime(value);
      super.setJaxbElement("timestamp", "http://xmlns.oracle.com/bpel/sensor", lexval, 0);
   }

   public Calendar getTimestamp()
   {
      String lexval = super.getJaxbElement("timestamp", "http://xmlns.oracle.com/bpel/sensor", 0);
      return JaxbDatatypeConverter.parseDateTime(lexval);
   }

   public void setSensor(TSensor value)
   {
      // The value is cast to JaxbNode, so it has to be an implementation such as TSensorImpl; any
      // other TSensor throws ClassCastException.
      super.setElement("sensor", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 1);
   }

   public TSensor getSensor()
   {
      // A new TSensorImpl in this node's owner document is passed to getElement as the typed
      // holder for slot 1, and it is built on each call.
      TSensorImpl obj = new TSensorImpl(this.getOwnerDocument());
      return (TSensor)super.getElement("sensor", "http://xmlns.oracle.com/bpel/sensor", obj, 1);
   }

   public void populateNodeArray(XMLNode node)
   {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null)
     {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if(name == null)
        {
           n = (XMLNode)n.getNextSibling();
           i++;
           continue;
        }
        if(namespace == null)
         namespace = "";
        // Children with no namespace were turned into the empty string above, so only timestamp
        // and sensor in the sensor namespace reach slots 0 and 1.
        if (null != name && name.equals("timestamp") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(0, n);
        if (null != name && name.equals("sensor") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(1, n);
        n = (XMLNode)n.getNextSibling();
        i++;
     }
     super.populateNodeArray(node);
   }

   static final Object[] _TProcessSensorValueHeader = new Object[]{"timestamp", "sensor"};

   protected Object[] getSchemaObject()
   {
      return _TProcessSensorValueHeader;
   }

}
