/*
 * Pairs a header with a payload as the two nested elements of one sensor value. Both setters store
 * a caller's JaxbNode-based object, the header in slot 0 and the payload in slot 1. The getters
 * pass a new TProcessSensorValueHeaderImpl or TProcessSensorDataImpl in the same owner document to
 * getElement. populateNodeArray maps parsed header and payload children onto these slots, and
 * TProcessSensorValueListImpl wraps each of its sensorValue elements in this class.
 */
package oracle.bpa.common.jaxb.sensor;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * A value for a process that can be iterated and sent over the wire.
 */
public class TProcessSensorValueImpl
   extends JaxbNode
   implements TProcessSensorValue
{

   public TProcessSensorValueImpl()
   {
   }

   public TProcessSensorValueImpl(XMLDocument ownerDoc)
   {
      super("tProcessSensorValue", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
   }

   public TProcessSensorValueImpl(String name, String namespace, XMLDocument ownerDoc)
   {
      super(name, namespace, ownerDoc);
   }

   public TProcessSensorValueImpl(XMLElement node)
   {
      super(node);
   }

   public void setHeader(TProcessSensorValueHeader value)
   {
      // The value is cast to JaxbNode, so it has to be an implementation such as
      // TProcessSensorValueHeaderImpl; any other header type throws ClassCastException.
      super.setElement("header", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 0);
   }

   public TProcessSensorValueHeader getHeader()
   {
      TProcessSensorValueHeaderImpl obj = new TProcessSensorValueHeaderImpl(this.getOwnerDocument());
      return (TProcessSensorValueHeader)super.getElement("header", "http://xmlns.oracle.com/bpel/sensor", obj, 0);
   }

   public void setPayload(TProcessSensorData value)
   {
      super.setElement("payload", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 1);
   }

   public TProcessSensorData getPayload()
   {
      // A new TProcessSensorDataImpl is the typed holder for slot 1, so the returned payload
      // offers its activity, fault and variable accessors.
      TProcessSensorDataImpl obj = new TProcessSensorDataImpl(this.getOwnerDocument());
      return (TProcessSensorData)super.getElement("payload", "http://xmlns.oracle.com/bpel/sensor", obj, 1);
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
        // Only header and payload in the sensor namespace are recorded, in slots 0 and 1; all
        // other children are left to the base call below.
        if (null != name && name.equals("header") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(0, n);
        if (null != name && name.equals("payload") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(1, n);
        n = (XMLNode)n.getNextSibling();
        i++;
     }
     super.populateNodeArray(node);
   }

   static final Object[] _TProcessSensorValue = new Object[]{"header", "payload"};

   protected Object[] getSchemaObject()
   {
      return _TProcessSensorValue;
   }

}
