/*
 * Binds the tHeaderInfo sequence to seven element slots in the sensor namespace, numbered 0 to 6
 * in the order of _THeaderInfo: processName, processRevision, domain, instanceId, midTierInstance,
 * timestamp and sensor. Scalar setters turn values into lexical strings through
 * JaxbDatatypeConverter and store them in their slot, and the matching getters read the slot and
 * parse the text back, so a setter and its getter must use the same slot index. The sensor slot
 * holds a TSensor node rather than text. populateNodeArray maps existing child elements onto the
 * slots by local name and namespace, then defers to JaxbNode.
 */
package oracle.bpa.common.jaxb.sensor;

import java.math.BigInteger;
import java.util.Calendar;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class THeaderInfoImpl extends JaxbNode
	implements THeaderInfo
{
	public THeaderInfoImpl()
	{
		super();
	}
	
	public THeaderInfoImpl(XMLDocument ownerDoc)
        {
		// Names the new node tHeaderInfo in the sensor namespace within ownerDoc.
		super("tHeaderInfo",	"http://xmlns.oracle.com/bpel/sensor", ownerDoc);
	}

	public THeaderInfoImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public THeaderInfoImpl(XMLElement node)
	{
		super(node);
	}

	
/* Start of internal stuff */
	
	
	public void setProcessName(String value)
	{
		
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
		
		// printInteger writes the BigInteger as decimal text, so an id beyond the long range, such
		// as 2^70, keeps every digit. getInstanceId parses slot 3 back with parseInteger.
		String lexval = JaxbDatatypeConverter.printInteger(value);

		super.setJaxbElement("instanceId", "http://xmlns.oracle.com/bpel/sensor", lexval, 3);   
				
	}

	
	public BigInteger getInstanceId()
	{
		
					
		String lexval = super.getJaxbElement("instanceId", "http://xmlns.oracle.com/bpel/sensor", 3);
	
		return JaxbDatatypeConverter.parseInteger(lexval);
	
	}

	
	public void setMidTierInstance(String value)
	{
		
		String lexval = JaxbDatatypeConverter.printString(value);

		super.setJaxbElement("midTierInstance", "http://xmlns.oracle.com/bpel/sensor", lexval, 4);   
				
	}

	
	public String getMidTierInstance()
	{
		
					
		String lexval = super.getJaxbElement("midTierInstance", "http://xmlns.oracle.com/bpel/sensor", 4);
	
		return JaxbDatatypeConverter.parseString(lexval);
	
	}

	
	public void setTimestamp(Calendar value)
	{
		
		// printDateTime yields the xs:dateTime lexical form of the Calendar, and getTimestamp
		// parses slot 5 back into a Calendar.
		String lexval = JaxbDatatypeConverter.printDateTime(value);

		super.setJaxbElement("timestamp", "http://xmlns.oracle.com/bpel/sensor", lexval, 5);   
				
	}

	
	public Calendar getTimestamp()
	{
		
					
		String lexval = super.getJaxbElement("timestamp", "http://xmlns.oracle.com/bpel/sensor", 5);
	
		return JaxbDatatypeConverter.parseDateTime(lexval);
	
	}

	
	public void setSensor(TSensor value)
	{
		
		// value is cast to JaxbNode, so a TSensor that is not a JaxbNode throws
		// ClassCastException. The node is stored in slot 6.
		super.setElement("sensor", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 6);   
				
	}

	
	public TSensor getSensor()
	{
		
		// Each call builds a new TSensorImpl on this node's owner document and passes it to
		// getElement for slot 6. The result is cast to TSensor.
		TSensorImpl obj = new TSensorImpl(getOwnerDocument());
					
		return (TSensor)super.getElement("sensor", "http://xmlns.oracle.com/bpel/sensor", obj, 6);
	
	}

	
/* End of internal stuff */
	
	

	public void populateNodeArray(XMLNode node)
	{
	
                XMLNode n = (XMLNode)node.getFirstChild();
                int i =0;
                while(n != null)
            	{
                    String name = n.getLocalName();
                   String namespace = n.getNamespaceURI();
                    // Non-element children, which have no local name, are stepped over.
                    if (name == null)
            	    {
			n = (XMLNode)n.getNextSibling();
			i++;
			continue ;
		    }
		    // Null namespaces become empty so the equals checks below cannot throw. Such
		    // unqualified children match no slot.
		    if (namespace == null) namespace = "";
	      
	
		    // Each of the seven checks compares the local name and the sensor namespace, then
		    // passes the child with its slot number. A sensor child therefore goes to slot 6
		    // wherever it appears. A name outside the list matches no check, and a repeated name
		    // passes the later child to the same slot again.
		    if (name != null && name.equals("processName") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(0,n);

	
		    if (name != null && name.equals("processRevision") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(1,n);

	
		    if (name != null && name.equals("domain") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(2,n);

	
		    if (name != null && name.equals("instanceId") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(3,n);

	
		    if (name != null && name.equals("midTierInstance") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(4,n);

	
		    if (name != null && name.equals("timestamp") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(5,n);

	
		    if (name != null && name.equals("sensor") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(6,n);

		
		    n = (XMLNode)n.getNextSibling();
			i++;
		}
		// The base class pass runs only after every child has been checked.
		super.populateNodeArray(node);
	}
	
	static final Object[] _THeaderInfo = {"processName", "processRevision", "domain", "instanceId", "midTierInstance", "timestamp", "sensor"};
	
/** Schema Defn for this element
<xs:complexType name="tHeaderInfo">
    <xs:annotation>
      <xs:documentation>The header of a sensor data doc.</xs:documentation>
    </xs:annotation>
    <xs:sequence>
      <xs:element ref="tns:processName"/>
      <xs:element ref="tns:processRevision"/>
      <xs:element ref="tns:domain"/>
      <xs:element ref="tns:instanceId"/>
      <xs:element ref="tns:midTierInstance"/>
      <xs:element ref="tns:timestamp"/>
      <xs:element ref="tns:sensor"/>
    </xs:sequence>
  </xs:complexType>
*/
	
	protected Object[] getSchemaObject()
	{
		
		return _THeaderInfo;
	
	}
	
}
