/*
 * Represents a process instance's sensor data as an XML element with an activityData child, a
 * faultData child and a repeated variableData child. The two single children are stored and read
 * as whole JaxbNode objects in slots 0 and 1. variableData lives in slot 2 as a list obtained from
 * the base class, and createJaxbNode maps each variableData element to a TProcessVariableDataImpl.
 * populateNodeArray sorts parsed children into the single slots or the list, and the schema array
 * holds them in the same order.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Sensor data for a process instance.
 */
public class TProcessSensorDataImpl
   extends JaxbNode
   implements TProcessSensorData
{

   public TProcessSensorDataImpl()
   {
   }

   public TProcessSensorDataImpl(XMLDocument ownerDoc)
   {
      super("tProcessSensorData", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
   }

   public TProcessSensorDataImpl(String name, String namespace, XMLDocument ownerDoc)
   {
      super(name, namespace, ownerDoc);
   }

   public TProcessSensorDataImpl(XMLElement node)
   {
      super(node);
   }

   public void setActivityData(TProcessActivityData value)
   {
      // The value is cast to JaxbNode, so it has to be an implementation built on JaxbNode such as
      // TProcessActivityDataImpl; any other TProcessActivityData throws ClassCastException.
      super.setElement("activityData", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 0);
   }

   public TProcessActivityData getActivityData()
   {
      // A new TProcessActivityDataImpl in this node's owner document is passed to getElement as
      // the typed holder for slot 0, and it is created again on every call.
      TProcessActivityDataImpl obj = new TProcessActivityDataImpl(this.getOwnerDocument());
      return (TProcessActivityData)super.getElement("activityData", "http://xmlns.oracle.com/bpel/sensor", obj, 0);
   }

   public void setFaultData(TProcessFaultData value)
   {
      // The same cast as setActivityData applies, so the value has to be a JaxbNode such as
      // TProcessFaultDataImpl.
      super.setElement("faultData", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 1);
   }

   public TProcessFaultData getFaultData()
   {
      TProcessFaultDataImpl obj = new TProcessFaultDataImpl(this.getOwnerDocument());
      return (TProcessFaultData)super.getElement("faultData", "http://xmlns.oracle.com/bpel/sensor", obj, 1);
   }

   public List getVariableData()
   {
      // The list is tied to slot 2 and to this node, whose createJaxbNode maps variableData
      // elements to TProcessVariableDataImpl.
      return super.getList("variableData", "http://xmlns.oracle.com/bpel/sensor", this, 2);
   }

   public Object createJaxbNode(XMLNode node)
   {
      // Get the element's namespace and name
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if(namespace == null)
         namespace = "";
      // Returns a TProcessVariableDataImpl wrapping the node only for variableData in the sensor
      // namespace, and null for any other element.
      if (name.equals("variableData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
      {
         TProcessVariableDataImpl obj = new TProcessVariableDataImpl((XMLElement)node);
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
        if (null != name && name.equals("activityData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(0, n);
        if (null != name && name.equals("faultData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(1, n);
        // Unlike the single slots, each variableData child goes through setNodeVectorValue with
        // slot 2, the list slot.
        if (null != name && name.equals("variableData") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeVectorValue("variableData", "http://xmlns.oracle.com/bpel/sensor", this, 2, n);
        n = (XMLNode)n.getNextSibling();
        i++;
     }
     super.populateNodeArray(node);
   }

   /**
    * The nested array, rather than a name string, stands at index 2 of _TProcessSensorData for the
    * variableData list.
    */
   static final Object[] _VariableData = new Object[]{};
   static final Object[] _TProcessSensorData = new Object[]{"activityData", "faultData", _VariableData};

   protected Object[] getSchemaObject()
   {
      return _TProcessSensorData;
   }

}
