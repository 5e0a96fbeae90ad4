/*
 * Backs a partner link binding element with a DOM-based JaxbNode. xpathToScope and the partner
 * link name are stored as attributes with an empty namespace, and repeated property children are
 * kept as a list in slot 0. When the object wraps a parsed element, populateNodeArray registers
 * each unqualified property child, and createJaxbNode turns such children into PropertyTypeImpl
 * objects. The slot number must agree across getProperty, populateNodeArray and the schema array.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PartnerLinkBindingTypeImpl extends JaxbNode implements PartnerLinkBindingType
{
  public PartnerLinkBindingTypeImpl()
  {
  }

  /**
   * Creates a new element with local name "PartnerLinkBindingType" and no namespace; ObjectFactory
   * uses this constructor.
   */
  public PartnerLinkBindingTypeImpl(XMLDocument ownerDoc)
  {
     super("PartnerLinkBindingType", "", ownerDoc);
  }

  public PartnerLinkBindingTypeImpl(String name,String ns,XMLDocument ownerDoc)
  {
     super(name, ns, ownerDoc);
  }

  /**
   * Wraps an already parsed element, as PartnerLinkBindingsTypeImpl.createJaxbNode does for each
   * partnerLinkBinding child.
   */
  public PartnerLinkBindingTypeImpl(XMLElement node)
  {
     super(node);
  }

  public void 
  setXpathToScope(String value)
  {
     // The value is converted to its lexical string form before it is stored as an attribute, and
     // getXpathToScope parses it back.
     String lexval = JaxbDatatypeConverter.printString(value);
     super.setJaxbAttr("xpathToScope", "", lexval);
  }

  /**
   * XPath of scope where this partnerlink must be bound
   * @return the value of xpathToScope
   */
  public String
  getXpathToScope()
  {
     String lexval = super.getJaxbAttr("xpathToScope","");
     return JaxbDatatypeConverter.parseString(lexval);
  }

  public void 
  setPartnerLinkName(String value)
  {
     // The partner link name is stored under the attribute "name", not "partnerLinkName", and is
     // converted as anySimpleType.
     String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
     super.setJaxbAttr("name", "", lexval);
  }

  /**
   * Reference to the partnerlink activity name in BPEL
   * @return the value of partnerLinkName
   */
  public String
  getPartnerLinkName()
  {
     String lexval = super.getJaxbAttr("name","");
     return JaxbDatatypeConverter.parseAnySimpleType(lexval);
  }

 
  /**
   * Gets a list of property.
   * @return list of type PropertyType
   */
  public List
  getProperty()
  {
     // Slot 0 here must match the index given to setNodeVectorValue below and the single entry of
     // _PartnerLinkBindingType.
     return  super.getList("property", "", this, 0);
  }

  /**
   * A child with no namespace is normalised to "", so a plain <property> matches. Only that case
   * becomes a PropertyTypeImpl, and every other child gives null.
   */
  public Object
  createJaxbNode(XMLNode node)
  {
     String name = node.getLocalName();
     String namespace = node.getNamespaceURI();
     if (namespace == null)
     {
        namespace = "";
     }

     if(name.equals("property") && namespace.equals(""))
     {
        PropertyTypeImpl obj = new PropertyTypeImpl((XMLElement)node);
        return obj;
     }
     return null; 
  }


  public void
  populateNodeArray(XMLNode node)
  {
     XMLNode n = (XMLNode)node.getFirstChild();
     int    i = 0;
     while(n != null)
     {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        // Nodes without a local name, such as text or comment nodes under DOM rules, are skipped.
        if(name == null)
        { 
           n = (XMLNode)n.getNextSibling();
           i++;
           continue;
        }
        if(namespace == null)
        {
           namespace = "";
        }
	 if(name != null && name.equals("property") && namespace.equals(""))
	 {
	    super.setNodeVectorValue("property", "", this, 0, n);
	 }
        n = (XMLNode)n.getNextSibling();
        i++;
     }// while
     // This type's own children are registered first, and then the inherited pass runs over the
     // same node.
     super.populateNodeArray(node); 
  }

   /**
    * Placeholder for the property slot. Each entry in the schema array is one child slot, in slot
    * order.
    */
   static final Object[] _Property = (Object[])(new Object[0]);
   static final Object[] _PartnerLinkBindingType = (Object[])new Object[]{ _Property };

   protected Object[] 
   getSchemaObject()
   {
      return _PartnerLinkBindingType;
   }

}
