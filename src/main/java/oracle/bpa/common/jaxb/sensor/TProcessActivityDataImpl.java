/*
 * Binds tProcessActivityData, which extends the activity data sequence with four more elements.
 * The inherited elements keep slots 0 to 4, and this class adds creationDate 5, modifyDate 6,
 * evalTime 7 and retryCount 8, matching their positions in _TProcessActivityData. Setters store
 * lexical strings from JaxbDatatypeConverter in those slots, and getters parse them back.
 * populateNodeArray assigns the four new children before calling the TActivityDataImpl version.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.Calendar;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TProcessActivityDataImpl extends TActivityDataImpl
	implements TProcessActivityData
{
	public TProcessActivityDataImpl()
	{
		super();
	}
	
	public TProcessActivityDataImpl(XMLDocument ownerDoc)
        {
		super("tProcessActivityData",	"http://xmlns.oracle.com/bpel/sensor", ownerDoc);
	}

	public TProcessActivityDataImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public TProcessActivityDataImpl(XMLElement node)
	{
		super(node);
	}

	
/* Start of internal stuff */
	
	
	public void setCreationDate(Calendar value)
	{
		
		String lexval = JaxbDatatypeConverter.printDateTime(value);

		// Slot 5 follows the five inherited slots. This setter, getCreationDate and the
		// creationDate check in populateNodeArray all use it.
		super.setJaxbElement("creationDate", "http://xmlns.oracle.com/bpel/sensor", lexval, 5);   
				
	}

	
	public Calendar getCreationDate()
	{
		
					
		String lexval = super.getJaxbElement("creationDate", "http://xmlns.oracle.com/bpel/sensor", 5);
	
		return JaxbDatatypeConverter.parseDateTime(lexval);
	
	}

	
	public void setModifyDate(Calendar value)
	{
		
		String lexval = JaxbDatatypeConverter.printDateTime(value);

		super.setJaxbElement("modifyDate", "http://xmlns.oracle.com/bpel/sensor", lexval, 6);   
				
	}

	
	public Calendar getModifyDate()
	{
		
					
		String lexval = super.getJaxbElement("modifyDate", "http://xmlns.oracle.com/bpel/sensor", 6);
	
		return JaxbDatatypeConverter.parseDateTime(lexval);
	
	}

	
	public void setEvalTime(long value)
	{
		
		String lexval = JaxbDatatypeConverter.printLong(value);

		// printLong writes the long as decimal text, so 1500 becomes "1500". getEvalTime reads it
		// back from slot 7 with parseLong.
		super.setJaxbElement("evalTime", "http://xmlns.oracle.com/bpel/sensor", lexval, 7);   
				
	}

	
	public long getEvalTime()
	{
		
					
		String lexval = super.getJaxbElement("evalTime", "http://xmlns.oracle.com/bpel/sensor", 7);
	
		return JaxbDatatypeConverter.parseLong(lexval);
	
	}

	
	public void setRetryCount(int value)
	{
		
		String lexval = JaxbDatatypeConverter.printInt(value);

		// retryCount lives in slot 8, the last position in _TProcessActivityData.
		super.setJaxbElement("retryCount", "http://xmlns.oracle.com/bpel/sensor", lexval, 8);   
				
	}

	
	public int getRetryCount()
	{
		
					
		String lexval = super.getJaxbElement("retryCount", "http://xmlns.oracle.com/bpel/sensor", 8);
	
		return JaxbDatatypeConverter.parseInt(lexval);
	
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
                    // Children without a local name are skipped before any name checks.
                    if (name == null)
            	    {
			n = (XMLNode)n.getNextSibling();
			i++;
			continue ;
		    }
		    if (namespace == null) namespace = "";
	    
	
		    // Only the four process-level names are matched here. Inherited names such as
		    // activityType hit no check in this loop and are left to super.populateNodeArray.
		    if (name != null && name.equals("creationDate") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(5,n);

	
		    if (name != null && name.equals("modifyDate") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(6,n);

	
		    if (name != null && name.equals("evalTime") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(7,n);

	
		    if (name != null && name.equals("retryCount") && namespace.equals("http://xmlns.oracle.com/bpel/sensor"))
			super.setNodeArrayValue(8,n);

		
		    n = (XMLNode)n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}
	
	/**
	 * Each index in this array equals the slot number: activityType is 0, errorMessage 4,
	 * creationDate 5 and retryCount 8. A new element must therefore be appended here and given the
	 * next slot in its accessors and in populateNodeArray.
	 */
	static final Object[] _TProcessActivityData = {"activityType", "evalPoint", "duration", "durationInSeconds", "errorMessage", "creationDate", "modifyDate", "evalTime", "retryCount"};
	
/** Schema Defn for this element
<xs:complexType name="tProcessActivityData">
    <xs:annotation>
      <xs:documentation>Definition of a activity sensor data type as it is
databased	 in the BPEL process sensors</xs:documentation>
    </xs:annotation>
    <xs:complexContent>
      <xs:extension base="tActivityData">
        <xs:sequence>
          <xs:element name="creationDate" type="xs:dateTime"/>
          <xs:element name="modifyDate" type="xs:dateTime"/>
          <xs:element name="evalTime" type="xs:long"/>
          <xs:element name="retryCount" type="xs:int"/>
        </xs:sequence>
      </xs:extension>
    </xs:complexContent>
  </xs:complexType>
*/
	
	protected Object[] getSchemaObject()
	{
		
		return _TProcessActivityData;
	
	}
	
}
