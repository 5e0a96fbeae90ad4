/*
 * Element class for documentation that adds only constructors to DocumentationTypeImpl.
 */
package oracle.bpa.common.jaxb.bpelxml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DocumentationImpl extends DocumentationTypeImpl implements Documentation
{

    public DocumentationImpl()
    {
        super();
    }

    /**
     * A new element made from a document is named documentation, with no namespace.
     */
    public DocumentationImpl(XMLDocument ownerDoc)
    {
        super("documentation", "", ownerDoc);
    }

    public DocumentationImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public DocumentationImpl(XMLElement node)
    {
    	super(node);
    }
    
}
