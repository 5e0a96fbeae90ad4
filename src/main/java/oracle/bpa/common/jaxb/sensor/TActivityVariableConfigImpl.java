/*
 * Binds the tActivityVariableConfig schema type. On top of what TVariableConfigImpl provides, it
 * reads and writes a plain string attribute "target" and exposes the element's non-blank text
 * children as a list. populateNodeArray puts those text nodes into slot 0 before passing the node
 * to the superclass, and getContent reads that slot back. createJaxbNode builds string simple-type
 * values from Content elements and text nodes.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TActivityVariableConfigImpl extends TVariableConfigImpl
	implements TActivityVariableConfig
{
	public TActivityVariableConfigImpl()
	{
		super();
	}
	
	public TActivityVariableConfigImpl(XMLDocument ownerDoc)
        {
		// Passes the schema type name and the sensor namespace as the element name to use in
		// ownerDoc.
		super("tActivityVariableConfig",	"http://xmlns.oracle.com/bpel/sensor", ownerDoc);
	}

	public TActivityVariableConfigImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	public TActivityVariableConfigImpl(XMLElement node)
	{
		super(node);
	}

	
/* Start of internal stuff */
	
	
	public void setTarget(String value)
	{
		
		String lexval = JaxbDatatypeConverter.printString(value);

		// The empty second argument puts the attribute in no namespace. The value goes through
		// printString here, and getTarget reverses it with parseString.
		super.setJaxbAttr("target", "", lexval);
	}

	
	public String getTarget()
	{
		
					
		String lexval = super.getJaxbAttr("target", "");
	
		return JaxbDatatypeConverter.parseString(lexval);
	
	}

	
	public List getContent()
	{
				

		// Slot 0, the slot populateNodeArray stores the text content in.
		return super.getList("", "", this, 0);
	
	}

	
/* End of internal stuff */

	
	public Object createJaxbNode(XMLNode node)
	{
		
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		if (namespace == null) namespace = "";
		
		// Because a null namespace was changed to empty, an unqualified Content element matches
		// this branch. A text node, whose node name is #text, falls to the next branch. Any other
		// node yields null.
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
                    // A null local name marks a non-element child such as text. Only children with
                    // non-blank text, such as "abc" but not "\n  ", are stored in slot 0. Element
                    // children are only stepped past here; super.populateNodeArray is called after
                    // the loop ends.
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
	 * Schema descriptor returned by getSchemaObject: the name Content paired with its empty array
	 * _Content.
	 */
	static final Object[] _TActivityVariableConfig = {"Content", _Content};
	
/** Schema Defn for this element
<xs:complexType name="tActivityVariableConfig">
    <xs:annotation>
      <xs:documentation>Definition of an activity variable sensor</xs:documentation>
    </xs:annotation>
    <xs:complexContent>
      <xs:extension base="tVariableConfig">
        <xs:attribute name="target" type="xs:string"/>
      </xs:extension>
    </xs:complexContent>
  </xs:complexType>
*/
	
	protected Object[] getSchemaObject()
	{
		
		return _TActivityVariableConfig;
	
	}
	
}
