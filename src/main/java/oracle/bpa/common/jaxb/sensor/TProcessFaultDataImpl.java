/*
 * Binds tProcessFaultData, which appends creationDate and modifyDate to the four tFaultData
 * elements. TFaultDataImpl owns slots 0 to 3, and this class uses 4 and 5, the positions of those
 * names in _TProcessFaultData. Loading runs in a chain: populateNodeArray here fills slots 4 and
 * 5, then TFaultDataImpl's version fills 0 to 3, then JaxbNode's runs.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TProcessFaultDataImpl extends TFaultDataImpl
	implements TProcessFaultData
{
	public TProcessFaultDataImpl()
	{
		super();
	}
	
	public TProcessFaultDataImpl(XMLDocument ownerDoc)
        {
		super("tProcessFaultData",	"http://xmlns.oracle.com/bpel/sensor", ownerDoc);
	}

	public TProcessFaultDataImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public TProcessFaultDataImpl(XMLElement node)
	{
		super(node);
	}

	
/* Start of internal stuff */
	
	
	public void setCreationDate(Calendar value)
	{
		
		String lexval = JaxbDatatypeConverter.printDateTime(value);

		// Slot 4 is the first free slot after data at 3, and getCreationDate reads the same index.
		super.setJaxbElement("creationDate", "http://xmlns.oracle.com/bpel/sensor", lexval, 4);   
				
	}

	
	public Calendar getCreationDate()
	{
		
					
		String lexval = super.getJaxbElement("creationDate", "http://xmlns.oracle.com/bpel/sensor", 4);
	
		return JaxbDatatypeConverter.parseDateTime(lexval);
	
	}

	
	public void setModifyDate(Calendar value)
	{
		
		String lexval = JaxbDatatypeConverter.printDateTime(value);

		// modifyDate uses slot 5, the last entry of _TProcessFaultData.
		super.setJaxbElement("modifyDate", "http://xmlns.oracle.com/bpel/sensor", lexval, 5);   
				
	}

	
	public Calendar getModifyDate()
	{
		
					
		String lexval = super.getJaxbElement("modifyDate", "http://xmlns.oracle.com/bpel/sensor", 5);
	
		return JaxbDatatypeConverter.parseDateTime(lexval);
	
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
                    if (name == null)
            	    {
			n = (XMLNode)n.getNextSibling();
			i++;
			continue ;
		    }
		    if (namespace == null) namespace = "";
	    
	
		    // A child named activityName or faultName matches nothing here; it is picked up by the
		    // TFaultDataImpl loop called at the end.
		    if (name != null && name.equals("creationDate") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(4,n);

	
		    if (name != null && name.equals("modifyDate") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(5,n);

		
		    n = (XMLNode)n.getNextSibling();
			i++;
		}
		// Passes the same node up, so TFaultDataImpl walks its children a second time.
		super.populateNodeArray(node);
	}
	
	/**
	 * Positions double as slot numbers: activityName 0 through data 3, then creationDate 4 and
	 * modifyDate 5.
	 */
	static final Object[] _TProcessFaultData = {"activityName", "activityType", "faultName", "data", "creationDate", "modifyDate"};
	
/** Schema Defn for this element
<xs:complexType name="tProcessFaultData">
    <xs:annotation>
      <xs:documentation>Definition of a fault variable sensor data type as it
is	     databased in the BPEL process sensors</xs:documentation>
    </xs:annotation>
    <xs:complexContent>
      <xs:extension base="tFaultData">
        <xs:sequence>
          <xs:element name="creationDate" type="xs:dateTime"/>
          <xs:element name="modifyDate" type="xs:dateTime"/>
        </xs:sequence>
      </xs:extension>
    </xs:complexContent>
  </xs:complexType>
*/
	
	protected Object[] getSchemaObject()
	{
		
		return _TProcessFaultData;
	
	}
	
}
