/*
 * Wraps a BPEL process element as a JaxbNode. The src and id values are unqualified attributes
 * converted through the anySimpleType converters. The six child sections are single elements held
 * in fixed slots 0 to 5, in the order documentation, configurations, partnerLinkBindings,
 * xpathExtensions, activationAgents, preferences. A section's setter and getter,
 * populateNodeArray, and the name's position in _BPELProcessType must all use the same slot
 * number; changing the order in one place alone would pair a name with the wrong slot.
 */
package oracle.bpa.common.jaxb.bpelxml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class BPELProcessTypeImpl extends JaxbNode implements BPELProcessType 
{

    public BPELProcessTypeImpl()
    {
        super();
    }

    /**
     * Creates a fresh element named BPELProcessType, with no namespace, in the given document.
     */
    public BPELProcessTypeImpl(XMLDocument ownerDoc)
    {
        super("BPELProcessType", "", ownerDoc);
    }

    public BPELProcessTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public BPELProcessTypeImpl(XMLElement node)
    {
    	super(node);
    }
    
    /**
     * Stored as the unqualified src attribute after conversion to its lexical form.
     */
    public void setSrc(String value)
    {
    	String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
    	super.setJaxbAttr("src", "",  lexval);
    }
    
    public String getSrc()
    {
    	String lexval = super.getJaxbAttr("src", "" );
    	return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    public void setId(String value)
    {
    	String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
    	super.setJaxbAttr("id", "",  lexval);
    }
    
    public String getId()
    {
    	String lexval = super.getJaxbAttr("id", "" );
    	return JaxbDatatypeConverter.parseAnySimpleType(lexval);
    }

    
    /**
     * The argument is cast to JaxbNode, so an implementation of DocumentationType that does not
     * extend JaxbNode fails with ClassCastException. Slot 0 is the documentation section.
     */
    public void setDocumentation(DocumentationType value)
    {
		super.setElement("documentation", "", (JaxbNode)value, 0 );
    }
    
    /**
     * Every call builds a new DocumentationTypeImpl in this node's owner document and passes it to
     * getElement with slot 0; the result is cast back to the interface.
     */
    public DocumentationType getDocumentation()
    {
		oracle.bpa.common.jaxb.bpelxml.DocumentationTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.DocumentationTypeImpl((XMLDocument)getOwnerDocument());
		return (DocumentationType)super.getElement("documentation", "", obj, 0 );
    }
    
    /**
     * Configurations use slot 1, and the following sections continue in order up to preferences at
     * 5.
     */
    public void setConfigurations(ConfigurationsType value)
    {
		super.setElement("configurations", "", (JaxbNode)value, 1 );
    }
    
    public ConfigurationsType getConfigurations()
    {
		oracle.bpa.common.jaxb.bpelxml.ConfigurationsTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.ConfigurationsTypeImpl((XMLDocument)getOwnerDocument());
		return (ConfigurationsType)super.getElement("configurations", "", obj, 1 );
    }
    
    public void setPartnerLinkBindings(PartnerLinkBindingsType value)
    {
		super.setElement("partnerLinkBindings", "", (JaxbNode)value, 2 );
    }
    
    public PartnerLinkBindingsType getPartnerLinkBindings()
    {
		oracle.bpa.common.jaxb.bpelxml.PartnerLinkBindingsTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.PartnerLinkBindingsTypeImpl((XMLDocument)getOwnerDocument());
		return (PartnerLinkBindingsType)super.getElement("partnerLinkBindings", "", obj, 2 );
    }
    
    public void setXpathExtensions(XPathExtensionsType value)
    {
		super.setElement("xpathExtensions", "", (JaxbNode)value, 3 );
    }
    
    public XPathExtensionsType getXpathExtensions()
    {
		oracle.bpa.common.jaxb.bpelxml.XPathExtensionsTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.XPathExtensionsTypeImpl((XMLDocument)getOwnerDocument());
		return (XPathExtensionsType)super.getElement("xpathExtensions", "", obj, 3 );
    }
    
    public void setActivationAgents(ActivationAgentsType value)
    {
		super.setElement("activationAgents", "", (JaxbNode)value, 4 );
    }
    
    public ActivationAgentsType getActivationAgents()
    {
		oracle.bpa.common.jaxb.bpelxml.ActivationAgentsTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.ActivationAgentsTypeImpl((XMLDocument)getOwnerDocument());
		return (ActivationAgentsType)super.getElement("activationAgents", "", obj, 4 );
    }
    
    public void setPreferences(PreferencesType value)
    {
		super.setElement("preferences", "", (JaxbNode)value, 5 );
    }
    
    public PreferencesType getPreferences()
    {
		oracle.bpa.common.jaxb.bpelxml.PreferencesTypeImpl obj = new oracle.bpa.common.jaxb.bpelxml.PreferencesTypeImpl((XMLDocument)getOwnerDocument());
		return (PreferencesType)super.getElement("preferences", "", obj, 5 );
    }
    
    
    
    /**
     * Walks direct children in document order and records each recognised unqualified section
     * element in its slot via setNodeArrayValue; for example, a preferences child lands in slot 5.
     * Nodes without a local name are skipped, elements with other names or in another namespace
     * are ignored, and the base class runs last.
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
	        if(name != null && name.equals("configurations") && namespace.equals("")) {
	        	super.setNodeArrayValue(1, n );
	        }
	        if(name != null && name.equals("partnerLinkBindings") && namespace.equals("")) {
	        	super.setNodeArrayValue(2, n );
	        }
	        if(name != null && name.equals("xpathExtensions") && namespace.equals("")) {
	        	super.setNodeArrayValue(3, n );
	        }
	        if(name != null && name.equals("activationAgents") && namespace.equals("")) {
	        	super.setNodeArrayValue(4, n );
	        }
	        if(name != null && name.equals("preferences") && namespace.equals("")) {
	        	super.setNodeArrayValue(5, n );
	        }
        	n = (XMLNode)n.getNextSibling();
            i++;
    	}
    	super.populateNodeArray(node);
    }

    /**
     * Section names in slot order: index 0 is documentation and index 5 is preferences.
     */
    static final Object[] _BPELProcessType = new Object[]{
		"documentation",
		"configurations",
		"partnerLinkBindings",
		"xpathExtensions",
		"activationAgents",
		"preferences"
	};
    protected Object[] getSchemaObject()
    {
		return _BPELProcessType;
	}
}
