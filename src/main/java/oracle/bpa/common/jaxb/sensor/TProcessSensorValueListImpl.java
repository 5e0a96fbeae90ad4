/*
 * Groups sensor values under one process description: a single process child in slot 0 and a
 * repeated sensorValue list in slot 1. setProcess and getProcess move a JaxbNode-based
 * TProcessInstanceInfo in and out of slot 0. getSensorValue returns the slot 1 list from the base
 * class, and createJaxbNode wraps each sensorValue element in a TProcessSensorValueImpl.
 * populateNodeArray sorts parsed children into the single slot or the list, and the schema array
 * marks slot 1 with an empty nested array.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * A list of sensor values to output as a group.
 */
public class TProcessSensorValueListImpl
   extends JaxbNode
   implements TProcessSensorValueList
{

   public TProcessSensorValueListImpl()
   {
   }

   public TProcessSensorValueListImpl(XMLDocument ownerDoc)
   {
      super("tProcessSensorValueList", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
   }

   public TProcessSensorValueListImpl(String name, String namespace, XMLDocument ownerDoc)
   {
      super(name, namespace, ownerDoc);
   }

   public TProcessSensorValueListImpl(XMLElement node)
   {
      super(node);
   }

   public void setProcess(TProcessInstanceInfo value)
   {
      // The value is cast to JaxbNode, so it has to be an implementation such as
      // TProcessInstanceInfoImpl.
      super.setElement("process", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 0);
   }

   public TProcessInstanceInfo getProcess()
   {
      // A new TProcessInstanceInfoImpl in this node's owner document is the typed holder for slot
      // 0 and is created on each call.
      TProcessInstanceInfoImpl obj = new TProcessInstanceInfoImpl(this.getOwnerDocument());
      return (TProcessInstanceInfo)super.getElement("process", "http://xmlns.oracle.com/bpel/sensor", obj, 0);
   }

   public List getSensorValue()
   {
      // Passes this node along with slot 1, and its createJaxbNode maps sensorValue elements to
      // TProcessSensorValueImpl.
      return super.getList("sensorValue", "http://xmlns.oracle.com/bpel/sensor", this, 1);
   }

   public Object createJaxbNode(XMLNode node)
   {
      // Get the element's namespace and name
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if(namespace == null)
         namespace = "";
      // Only sensorValue in the sensor namespace yields an object; any other element gives null.
      if (name.equals("sensorValue") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
      {
         TProcessSensorValueImpl obj = new TProcessSensorValueImpl((XMLElement)node);
         return obj;
      }
      return null;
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
        if (null != name && name.equals("process") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(0, n);
        // Each sensorValue child is added through setNodeVectorValue to the list in slot 1, while
        // process takes the single slot 0.
        if (null != name && name.equals("sensorValue") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeVectorValue("sensorValue", "http://xmlns.oracle.com/bpel/sensor", this, 1, n);
        n = (XMLNode)n.getNextSibling();
        i++;
     }
     super.populateNodeArray(node);
   }

   /**
    * The empty nested array stands at index 1 of _TProcessSensorValueList for the sensorValue list
    * instead of a name string.
    */
   static final Object[] _SensorValue = new Object[]{};
   static final Object[] _TProcessSensorValueList = new Object[]{"process", _SensorValue};

   protected Object[] getSchemaObject()
   {
      return _TProcessSensorValueList;
   }

}
