/*
 * Wraps a documentation element whose content is free text held in list slot 0, plus lang and
 * source attributes. populateNodeArray adds to that slot each child that has no local name and
 * non-blank text. createJaxbNode turns text nodes into String values.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class DocumentationTypeImpl extends JaxbNode implements DocumentationType 
{

    public DocumentationTypeImpl()
    {
        super();
    }

    public DocumentationTypeImpl(XMLDocument ownerDoc)
    {
        super("documentation", "", ownerDoc);
    }

    public DocumentationTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public DocumentationTypeImpl(XMLElement node)
    {
    	super(node);
    }
    
    /**
     * lang is written in the XML namespace, so it becomes the standard xml:lang attribute, while
     * source has no namespace.
     */
    public void setLang(String value)
    {
    	String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
    	super.setJaxbAttr("lang", "http://www.w3.org/XML/1998/namespace",  lexval);
    }
    
    public String getLang()
    {
    	String lexval = super.getJaxbAttr("lang", "http://www.w3.org/XML/1998/namespace" );
    	return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    public void setSource(String value)
    {
    	String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
    	super.setJaxbAttr("source", "",  lexval);
    }
    
    public String getSource()
    {
    	String lexval = super.getJaxbAttr("source", "" );
    	return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    
    /**
     * The empty name matches what populateNodeArray passes for text content, and slot 0 must stay
     * the same in both.
     */
    public List getContent()
    {
    	return super.getList("", "", this, 0 );
    }
    
    /**
     * A text node, identified by the DOM node name #text, becomes a String holding its text. An
     * unqualified element named Content becomes a java.lang.Object value built from its text, and
     * other nodes give null.
     */
    public Object createJaxbNode(XMLNode node)
    {
		java.lang.String name = node.getLocalName();
		java.lang.String namespace = node.getNamespaceURI();
		if (namespace == null) namespace = "";
		if("Content".equals(name) && namespace.equals("")) { 
			return super.createSimpleType("java.lang.Object", node.getText() );
		} else	if("#text".equals(node.getNodeName())) { 
			return createSimpleType("String", node.getText() );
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
        	if(name == null) {
            	// Whitespace-only text is left out: a child whose text is a newline and spaces is
            	// skipped, while one reading " hello " is added because it is non-blank after
            	// trimming.
            	if(!n.getText().trim().equals("")) {
		        	super.setNodeVectorValue("", "", this, 0, n );
        	    	i++;
            	}
        		n = (XMLNode)n.getNextSibling();
				continue;
        	}
    	    if (namespace == null) namespace = "";

	        if(name != null && name.equals("") && namespace.equals("")) {
	        	super.setNodeVectorValue("", "", this, 0, n );
	        }
        	n = (XMLNode)n.getNextSibling();
            i++;
    	}
    	super.populateNodeArray(node);
    }

    static final Object[] _Content = new Object[]{
		
	};

    static final Object[] _DocumentationType = new Object[]{
		_Content
	};
    protected Object[] getSchemaObject()
    {
		return _DocumentationType;
	}
}
