/*
 * Wraps a configurations element that mixes two kinds of content: a single documentation child in
 * element slot 0 and repeating property children in list slot 1. populateNodeArray sorts each
 * unqualified child into the matching slot, and createJaxbNode wraps property children as
 * PropertyTypeImpl.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ConfigurationsTypeImpl extends JaxbNode implements ConfigurationsType 
{

    public ConfigurationsTypeImpl()
    {
        super();
    }

    public ConfigurationsTypeImpl(XMLDocument ownerDoc)
    {
        super("ConfigurationsType", "", ownerDoc);
    }

    public ConfigurationsTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public ConfigurationsTypeImpl(XMLElement node)
    {
    	super(node);
    }
    
    /**
     * The value must extend JaxbNode, or the cast throws ClassCastException.
     */
    public void setDocumentation(DocumentationType value)
    {
		super.setElement("documentation", "", (JaxbNode)value, 0 );
    }
    
    public DocumentationType getDocumentation()
    {
		oracle.bpa.common.jaxb.bpelxml.DocumentationTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.DocumentationTypeImpl((XMLDocument)getOwnerDocument());
		return (DocumentationType)super.getElement("documentation", "", obj, 0 );
    }
    
    /**
     * Uses slot 1, not 0, because slot 0 is taken by documentation; the number must match
     * populateNodeArray and the schema array.
     */
    public List getProperty()
    {
    	return super.getList("property", "", this, 1 );
    }
    
    /**
     * Only unqualified property children are mapped; documentation and all other nodes give null
     * here.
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
    
    
    
    /**
     * A documentation child goes into single slot 0 via setNodeArrayValue, while every property
     * child is appended to list slot 1 via setNodeVectorValue. Nameless nodes are skipped.
     */
    public void populateNodeArray(XMLNode node)
    {
    	XMLNode n = (XMLNode)node.getFirstChild();
    	int i=0;
    	while(n!= null) {
	        String name      = n.getLocalName();
    	    String namespace = n.getNamespaceURI();
        	if(name == null) {
        		n = (XMLNode)n.getNextSibling();
            	i++;
				continue;
        	}
    	    if (namespace == null) namespace = "";

	        if(name != null && name.equals("documentation") && namespace.equals("")) {
	        	super.setNodeArrayValue(0, n );
	        }
	        if(name != null && name.equals("property") && namespace.equals("")) {
	        	super.setNodeVectorValue("property","", this, 1, n );
	        }
        	n = (XMLNode)n.getNextSibling();
            i++;
    	}
    	super.populateNodeArray(node);
    }

    static final Object[] _Property = new Object[]{
		
	};

    /**
     * Entry order sets the slots: the documentation name at 0 and the property descriptor at 1.
     */
    static final Object[] _ConfigurationsType = new Object[]{
		"documentation",
		_Property
	};
    protected Object[] getSchemaObject()
    {
		return _ConfigurationsType;
	}
}
