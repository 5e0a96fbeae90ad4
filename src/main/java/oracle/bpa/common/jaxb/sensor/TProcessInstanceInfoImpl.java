/*
 * Binds an XML element in the sensor namespace to four typed child values: process name, revision,
 * domain and instance id. Each setter turns its Java value into lexical text with
 * JaxbDatatypeConverter and stores it through the JaxbNode base under a fixed slot index, and each
 * getter reads the text of that slot and parses it back. populateNodeArray matches the children of
 * an existing element to the same slots, and getSchemaObject lists the element names in slot
 * order. Each field keeps one index in its setter, getter, populateNodeArray branch and schema
 * position, so a change to one of these must be made in all four.
 */
package oracle.bpa.common.jaxb.sensor;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * An instance of a process definition, its identity, revision, and instance identifier.
 */
public class TProcessInstanceInfoImpl
   extends JaxbNode
   implements TProcessInstanceInfo
{

   public TProcessInstanceInfoImpl()
   {
   }

   public TProcessInstanceInfoImpl(XMLDocument ownerDoc)
   {
      // Defaults the element name to the type name tProcessInstanceInfo in the sensor namespace;
      // the three-argument constructor accepts any name and namespace.
      super("tProcessInstanceInfo", "http://xmlns.oracle.com/bpel/sensor", ownerDoc);
   }

   public TProcessInstanceInfoImpl(String name, String namespace, XMLDocument ownerDoc)
   {
      super(name, namespace, ownerDoc);
   }

   public TProcessInstanceInfoImpl(XMLElement node)
   {
      // Wraps an element that already exists instead of creating a new one.
      super(node);
   }

   public void setProcessName(String value)
   {
      // Slot 0 is the position of processName in _TProcessInstanceInfo and the slot
      // populateNodeArray gives a processName child.
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbElement("processName", "http://xmlns.oracle.com/bpel/sensor", lexval, 0);
   }

   public String getProcessName()
   {
      String lexval = super.getJaxbElement("processName", "http://xmlns.oracle.com/bpel/sensor", 0);
      return JaxbDatatypeConverter.parseString(lexval);
   }

   public void setProcessRevision(String value)
   {
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbElement("processRevision", "http://xmlns.oracle.com/bpel/sensor", lexval, 1);
   }

   public String getProcessRevision()
   {
      String lexval = super.getJaxbElement("processRevision", "http://xmlns.oracle.com/bpel/sensor", 1);
      return JaxbDatatypeConverter.parseString(lexval);
   }

   public void setDomain(String value)
   {
      String lexval = JaxbDatatypeConverter.printString(value);
      super.setJaxbElement("domain", "http://xmlns.oracle.com/bpel/sensor", lexval, 2);
   }

   public String getDomain()
   {
      String lexval = super.getJaxbElement("domain", "http://xmlns.oracle.com/bpel/sensor", 2);
      return JaxbDatatypeConverter.parseString(lexval);
   }

   public void setInstanceId(BigInteger value)
   {
      // printInteger writes the BigInteger in decimal lexical form, so 42 is stored as the text
      // "42" in slot 3.
      String lexval = JaxbDatatypeConverter.printInteger(value);
      super.setJaxbElement("instanceId", "http://xmlns.oracle.com/bpel/sensor", lexval, 3);
   }

   public BigInteger getInstanceId()
   {
      String lexval = super.getJaxbElement("instanceId", "http://xmlns.oracle.com/bpel/sensor", 3);
      // parseInteger reverses the setter, turning the text "42" back into BigInteger 42.
      return JaxbDatatypeConverter.parseInteger(lexval);
   }

   public void populateNodeArray(XMLNode node)
   {
      // Walks only the direct children, once and in document order, and records each recognized
      // element in its slot.
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null)
     {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        // DOM gives nodes such as text or comments no local name, so they are stepped over here.
        if(name == null)
        {
           n = (XMLNode)n.getNextSibling();
           i++;
           continue;
        }
        // A child with no namespace is compared as the empty string so that equals is never called
        // on null; such a child cannot match the sensor namespace and is ignored.
        if(namespace == null)
         namespace = "";
        // A repeated element is passed to setNodeArrayValue once for each occurrence, in document
        // order.
        if (null != name && name.equals("processName") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(0, n);
        if (null != name && name.equals("processRevision") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(1, n);
        if (null != name && name.equals("domain") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(2, n);
        if (null != name && name.equals("instanceId") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
           super.setNodeArrayValue(3, n);
        n = (XMLNode)n.getNextSibling();
        i++;
     }
     super.populateNodeArray(node);
   }

   /**
    * Element names in slot order, from processName at index 0 to instanceId at index 3.
    */
   static final Object[] _TProcessInstanceInfo = new Object[]{"processName", "processRevision", "domain", "instanceId"};

   protected Object[] getSchemaObject()
   {
      return _TProcessInstanceInfo;
   }

}
