/*
 * Wraps an activation agent element as a JaxbNode with typed accessors. Heartbeat interval, class
 * name, name and partner link are unqualified attributes, each converted to and from its text form
 * by JaxbDatatypeConverter. Property children sit in list slot 0. populateNodeArray registers each
 * unqualified property child in that slot, and createJaxbNode wraps such a child in a
 * PropertyTypeImpl. The slot number must match the position of _Property in the schema array.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.math.BigInteger;
import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ActivationAgentTypeImpl extends JaxbNode implements ActivationAgentType 
{

    public ActivationAgentTypeImpl()
    {
        super();
    }

    /**
     * Builds a new element named ActivationAgentType, with no namespace, owned by the given
     * document.
     */
    public ActivationAgentTypeImpl(XMLDocument ownerDoc)
    {
        super("ActivationAgentType", "", ownerDoc);
    }

    public ActivationAgentTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public ActivationAgentTypeImpl(XMLElement node)
    {
    	super(node);
    }
    
    /**
     * The integer is printed to its lexical text before it is stored, so for example 30 becomes
     * the attribute value 30.
     */
    public void setHeartbeatInterval(BigInteger value)
    {
    	String lexval = JaxbDatatypeConverter.printInteger(value);
    	super.setJaxbAttr("heartbeatInterval", "",  lexval);
    }
    
    public BigInteger getHeartbeatInterval()
    {
    	String lexval = super.getJaxbAttr("heartbeatInterval", "" );
    	return JaxbDatatypeConverter.parseInteger(lexval);
    }

    public void setClassName(String value)
    {
    	String lexval = JaxbDatatypeConverter.printString(value);
    	super.setJaxbAttr("className", "",  lexval);
    }
    
    public String getClassName()
    {
    	String lexval = super.getJaxbAttr("className", "" );
    	return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Name and partner link go through the anySimpleType converters, whereas className uses the
     * string converters.
     */
    public void setName(String value)
    {
    	String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
    	super.setJaxbAttr("name", "",  lexval);
    }
    
    public String getName()
    {
    	String lexval = super.getJaxbAttr("name", "" );
    	return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    public void setPartnerLink(String value)
    {
    	String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
    	super.setJaxbAttr("partnerLink", "",  lexval);
    }
    
    public String getPartnerLink()
    {
    	String lexval = super.getJaxbAttr("partnerLink", "" );
    	return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    
    public List getProperty()
    {
    	return super.getList("property", "", this, 0 );
    }
    
    /**
     * Maps a child node to its typed wrapper: a property element with a null or empty namespace
     * becomes a PropertyTypeImpl, and anything else gives null.
     */
    public Object createJaxbNode(XMLNode node)
    {
		java.lang.String name = node.getLocalName();
		java.lang.String namespace = node.getNamespaceURI();
		if (namespace == null) namespace = "";
		if(name.equals("property") && namespace.equals("")) { 
			oracle.bpa.common.jaxb.bpelxml.PropertyTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.PropertyTypeImpl((XMLElement)node);
			return obj;
		}
    	return null;
    }
    
    
    
    public void populateNodeArray(XMLNode node)
    {
    	XMLNode n = (XMLNode)node.getFirstChild();
    	int i=0;
    	while(n!= null) {
	        String name      = n.getLocalName();
    	    String namespace = n.getNamespaceURI();
        	// Only direct children are scanned, and nodes with no local name, such as text and
        	// comments, are passed over.
        	if(name == null) {
        		n = (XMLNode)n.getNextSibling();
            	i++;
				continue;
        	}
    	    if (namespace == null) namespace = "";

	        if(name != null && name.equals("property") && namespace.equals("")) {
	        	super.setNodeVectorValue("property","", this, 0, n );
	        }
        	n = (XMLNode)n.getNextSibling();
            i++;
    	}
    	super.populateNodeArray(node);
    }

    /**
     * Empty descriptor standing for the repeating property child in the schema array.
     */
    static final Object[] _Property = new Object[]{
		
	};

    static final Object[] _ActivationAgentType = new Object[]{
		_Property
	};
    protected Object[] getSchemaObject()
    {
		return _ActivationAgentType;
	}
}
