/*
 * Binds the tFaultConfig schema type, which adds only free text to TSensorConfigImpl.
 * populateNodeArray gathers the element's non-blank text children into slot 0, and getContent
 * returns the list kept in that slot. createJaxbNode builds string values for Content elements and
 * text nodes.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TFaultConfigImpl extends TSensorConfigImpl
	implements TFaultConfig
{
	public TFaultConfigImpl()
	{
		super();
	}
	
	public TFaultConfigImpl(XMLDocument ownerDoc)
        {
		super("tFaultConfig",	"http://xmlns.oracle.com/bpel/sensor", ownerDoc);
	}

	public TFaultConfigImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public TFaultConfigImpl(XMLElement node)
	{
		super(node);
	}

	
/* Start of internal stuff */
	
	
	public List getContent()
	{
				

		// Reads slot 0, the same slot that populateNodeArray fills with text nodes.
		return super.getList("", "", this, 0);
	
	}

	
/* End of internal stuff */
	
	public Object createJaxbNode(XMLNode node)
	{
		
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		if (namespace == null) namespace = "";
		
		// An unqualified Content element and a #text node both become string simple types; any
		// other node gives null.
		if ("Content".equals(name) && (namespace.equals(""))) 
			return (super.createSimpleType("java.lang.String", node.getText()));
		else if ("#text".equals(node.getNodeName()))
			return (createSimpleType("String", node.getText()));
		else
			return null;
	}
	
	public void populateNodeArray(XMLNode node)
	{
	
                XMLNode n = (XMLNode)node.getFirstChild();
                int i =0;
                while(n != null)
            	{
                    String name = n.getLocalName();
                   String namespace = n.getNamespaceURI();
                    // Non-element children with blank text, such as pure indentation, are skipped.
                    // Element children are only walked past, and the inherited populateNodeArray
                    // runs once the loop ends.
                    if (name == null)
            	    {
                        if (!(n.getText().trim().equals("")))
            		{
                            super.setNodeVectorValue("", "",this, 0,n);
                            i++;
			}
				
			n = (XMLNode)n.getNextSibling();
			continue ;
		    }
		    if (namespace == null) namespace = "";
		    n = (XMLNode)n.getNextSibling();
		    i++;
		}
		super.populateNodeArray(node);
	}
	
	static final Object[] _Content = new Object[0];
	
	/**
	 * Unlike the activity variable config, this descriptor holds only the empty _Content array,
	 * with no name before it.
	 */
	static final Object[] _TFaultConfig = {_Content};
	
/** Schema Defn for this element
<xs:complexType name="tFaultConfig">
    <xs:annotation>
      <xs:documentation>Definition of a fault variable sensor</xs:documentation>
    </xs:annotation>
    <xs:complexContent>
      <xs:extension base="tSensorConfig"/>
    </xs:complexContent>
  </xs:complexType>
*/
	
	protected Object[] getSchemaObject()
	{
		
		return _TFaultConfig;
	
	}
	
}
