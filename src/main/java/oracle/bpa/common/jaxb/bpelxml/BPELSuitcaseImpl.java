/*
 * Element class for the BPEL suitcase that inherits all content handling from BPELSuitcaseTypeImpl
 * and only supplies constructors.
 */
package oracle.bpa.common.jaxb.bpelxml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BPELSuitcaseImpl extends BPELSuitcaseTypeImpl implements BPELSuitcase
{

    public BPELSuitcaseImpl()
    {
        super();
    }

    /**
     * New elements made from a document are named BPELSuitcase, with no namespace.
     */
    public BPELSuitcaseImpl(XMLDocument ownerDoc)
    {
        super("BPELSuitcase", "", ownerDoc);
    }

    public BPELSuitcaseImpl(String name, String namespace, XMLDocument ownerDoc)
    {
    	super(name, namespace, ownerDoc);
    }

    public BPELSuitcaseImpl(XMLElement node)
    {
    	super(node);
    }
    
}
