/*
 * Wraps the suitcase element, whose single content is the BPELProcess child kept in element slot
 * 0. populateNodeArray records an unqualified BPELProcess child in that slot, and the accessors
 * read and write it there.
 */
package oracle.bpa.common.jaxb.bpelxml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class BPELSuitcaseTypeImpl extends JaxbNode implements BPELSuitcaseType 
{

    public BPELSuitcaseTypeImpl()
    {
        super();
    }

    /**
     * Unlike the other type classes, the new element is named BPELSuitcase rather than after the
     * type.
     */
    public BPELSuitcaseTypeImpl(XMLDocument ownerDoc)
    {
        super("BPELSuitcase", "", ownerDoc);
    }

    public BPELSuitcaseTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public BPELSuitcaseTypeImpl(XMLElement node)
    {
    	super(node);
    }
    
    public void setBPELProcess(BPELProcessType value)
    {
		super.setElement("BPELProcess", "", (JaxbNode)value, 0 );
    }
    
    /**
     * A new BPELProcessTypeImpl in the owner document is built on each call and passed to
     * getElement with slot 0.
     */
    public BPELProcessType getBPELProcess()
    {
		oracle.bpa.common.jaxb.bpelxml.BPELProcessTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.BPELProcessTypeImpl((XMLDocument)getOwnerDocument());
		return (BPELProcessType)super.getElement("BPELProcess", "", obj, 0 );
    }
    
    
    
    public void populateNodeArray(XMLNode node)
    {
    	XMLNode n = (XMLNode)node.getFirstChild();
    	int i=0;
    	while(n!= null) {
	        String name      = n.getLocalName();
    	    String namespace = n.getNamespaceURI();
        	// Children with no local name, such as whitespace text, are skipped.
        	if(name == null) {
        		n = (XMLNode)n.getNextSibling();
            	i++;
				continue;
        	}
    	    if (namespace == null) namespace = "";

	        if(name != null && name.equals("BPELProcess") && namespace.equals("")) {
	        	super.setNodeArrayValue(0, n );
	        }
        	n = (XMLNode)n.getNextSibling();
            i++;
    	}
    	super.populateNodeArray(node);
    }

    /**
     * Slot 0 maps to BPELProcess.
     */
    static final Object[] _BPELSuitcaseType = new Object[]{
		"BPELProcess"
	};
    protected Object[] getSchemaObject()
    {
		return _BPELSuitcaseType;
	}
}
