/*
 * Wraps the activation agents container element, whose only content is a repeating activationAgent
 * child kept in list slot 0. populateNodeArray adds each unqualified activationAgent child of the
 * wrapped element to that slot. createJaxbNode turns such a child into an ActivationAgentTypeImpl.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ActivationAgentsTypeImpl extends JaxbNode implements ActivationAgentsType 
{

    public ActivationAgentsTypeImpl()
    {
        super();
    }

    public ActivationAgentsTypeImpl(XMLDocument ownerDoc)
    {
        super("ActivationAgentsType", "", ownerDoc);
    }

    public ActivationAgentsTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public ActivationAgentsTypeImpl(XMLElement node)
    {
    	super(node);
    }
    
    /**
     * Slot 0 here must agree with the slot used in populateNodeArray and with the position of
     * _ActivationAgent in the schema array.
     */
    public List getActivationAgent()
    {
    	return super.getList("activationAgent", "", this, 0 );
    }
    
    /**
     * Returns null for any child other than an activationAgent element with a null or empty
     * namespace.
     */
    public Object createJaxbNode(XMLNode node)
    {
		java.lang.String name = node.getLocalName();
		java.lang.String namespace = node.getNamespaceURI();
		if (namespace == null) namespace = "";
		if(name.equals("activationAgent") && namespace.equals("")) { 
			oracle.bpa.common.jaxb.bpelxml.ActivationAgentTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.ActivationAgentTypeImpl((XMLElement)node);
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
        	// Nodes with no local name, such as text between elements, are skipped.
        	if(name == null) {
        		n = (XMLNode)n.getNextSibling();
            	i++;
				continue;
        	}
    	    if (namespace == null) namespace = "";

	        if(name != null && name.equals("activationAgent") && namespace.equals("")) {
	        	super.setNodeVectorValue("activationAgent","", this, 0, n );
	        }
        	n = (XMLNode)n.getNextSibling();
            i++;
    	}
    	super.populateNodeArray(node);
    }

    static final Object[] _ActivationAgent = new Object[]{
		
	};

    /**
     * Entry order defines the slot numbers.
     */
    static final Object[] _ActivationAgentsType = new Object[]{
		_ActivationAgent
	};
    protected Object[] getSchemaObject()
    {
		return _ActivationAgentsType;
	}
}
