/*
 * Binds the tFaultData schema sequence to four element slots in the order of _TFaultData:
 * activityName 0, activityType 1, faultName 2 and data 3. Each scalar setter converts its value to
 * lexical form with JaxbDatatypeConverter and writes it into its slot under the sensor namespace.
 * Each getter reads that slot and parses the text back. populateNodeArray matches existing child
 * elements to these slots by local name and namespace.
 */
package oracle.bpa.common.jaxb.sensor;

import javax.xml.namespace.QName;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TFaultDataImpl extends JaxbNode
	implements TFaultData
{
	public TFaultDataImpl()
	{
		super();
	}
	
	public TFaultDataImpl(XMLDocument ownerDoc)
        {
		super("tFaultData",	"http://xmlns.oracle.com/bpel/sensor", ownerDoc);
	}

	public TFaultDataImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public TFaultDataImpl(XMLElement node)
	{
		super(node);
	}

	
/* Start of internal stuff */
	
	
	public void setActivityName(String value)
	{
		
		String lexval = JaxbDatatypeConverter.printString(value);

		super.setJaxbElement("activityName", "http://xmlns.oracle.com/bpel/sensor", lexval, 0);   
				
	}

	
	public String getActivityName()
	{
		
					
		String lexval = super.getJaxbElement("activityName", "http://xmlns.oracle.com/bpel/sensor", 0);
	
		return JaxbDatatypeConverter.parseString(lexval);
	
	}

	
	public void setActivityType(String value)
	{
		
		String lexval = JaxbDatatypeConverter.printString(value);

		super.setJaxbElement("activityType", "http://xmlns.oracle.com/bpel/sensor", lexval, 1);   
				
	}

	
	public String getActivityType()
	{
		
					
		String lexval = super.getJaxbElement("activityType", "http://xmlns.oracle.com/bpel/sensor", 1);
	
		return JaxbDatatypeConverter.parseString(lexval);
	
	}

	
	public void setFaultName(QName value)
	{
		
		// printQName gives the lexical form of the qualified name, and getFaultName reverses it
		// with parseQName from slot 2.
		String lexval = JaxbDatatypeConverter.printQName(value);

		super.setJaxbElement("faultName", "http://xmlns.oracle.com/bpel/sensor", lexval, 2);   
				
	}

	
	public QName getFaultName()
	{
		
					
		String lexval = super.getJaxbElement("faultName", "http://xmlns.oracle.com/bpel/sensor", 2);
	
		return JaxbDatatypeConverter.parseQName(lexval);
	
	}

	
	public void setData(AnyType value)
	{
		
		// The cast means value must be a JaxbNode, otherwise a ClassCastException is thrown. A
		// null value passes the cast.
		super.setElement("data", "http://xmlns.oracle.com/bpel/sensor", (JaxbNode)value, 3);   
				
	}

	
	public AnyType getData()
	{
		
		// Every call builds a fresh AnyTypeImpl on the same owner document and hands it to
		// getElement with slot 3. The result is then cast to AnyType.
		AnyTypeImpl obj = new AnyTypeImpl(getOwnerDocument());
					
		return (AnyType)super.getElement("data", "http://xmlns.oracle.com/bpel/sensor", obj, 3);
	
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
                    // Children with no local name, such as text between elements, are skipped.
                    if (name == null)
            	    {
			n = (XMLNode)n.getNextSibling();
			i++;
			continue ;
		    }
		    // Unqualified children get an empty namespace, so they fail every sensor-namespace
		    // check below and are ignored.
		    if (namespace == null) namespace = "";
	      
	
		    // Each check is independent, and the order of children is not enforced. For example, a
		    // faultName that comes before activityName still lands in slot 2. A repeated name
		    // calls setNodeArrayValue again for the same slot.
		    if (name != null && name.equals("activityName") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(0,n);

	
		    if (name != null && name.equals("activityType") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(1,n);

	
		    if (name != null && name.equals("faultName") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(2,n);

	
		    if (name != null && name.equals("data") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(3,n);

		
		    n = (XMLNode)n.getNextSibling();
		    i++;
		}
		// The base JaxbNode pass runs after all four slots have been assigned.
		super.populateNodeArray(node);
	}
	
	static final Object[] _TFaultData = {"activityName", "activityType", "faultName", "data"};
	
/** Schema Defn for this element
<xs:complexType name="tFaultData">
    <xs:annotation>
      <xs:documentation>Definition of a fault variable sensor data type </xs:documentation>
    </xs:annotation>
    <xs:sequence>
      <xs:element ref="tns:activityName"/>
      <xs:element ref="tns:activityType"/>
      <xs:element ref="tns:faultName"/>
      <xs:element ref="tns:data"/>
    </xs:sequence>
  </xs:complexType>
*/
	
	protected Object[] getSchemaObject()
	{
		
		return _TFaultData;
	
	}
	
}
