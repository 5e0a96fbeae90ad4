/*
 * Wraps an element whose only tracked content is a repeated, unqualified partnerLinkBinding child,
 * held as a list in slot 0. When it wraps a parsed element, populateNodeArray registers each
 * matching child, and createJaxbNode turns each one into a PartnerLinkBindingTypeImpl. That object
 * then exposes the child's attributes and its own property list.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PartnerLinkBindingsTypeImpl extends JaxbNode implements PartnerLinkBindingsType
{
  public PartnerLinkBindingsTypeImpl()
  {
  }

  public PartnerLinkBindingsTypeImpl(XMLDocument ownerDoc)
  {
     super("PartnerLinkBindingsType", "", ownerDoc);
  }

  public PartnerLinkBindingsTypeImpl(String name,String ns,XMLDocument ownerDoc)
  {
     super(name, ns, ownerDoc);
  }

  public PartnerLinkBindingsTypeImpl(XMLElement node)
  {
     super(node);
  }

    
  /**
   * Gets a list of partnerLinkBinding.
   * @return list of type PartnerLinkBindingType
   */
  public List
  getPartnerLinkBinding()
  {
     // Slot 0 must match the index used in populateNodeArray and the one entry of
     // _PartnerLinkBindingsType.
     return  super.getList("partnerLinkBinding", "", this, 0);
  }

  public Object
  createJaxbNode(XMLNode node)
  {
     String name = node.getLocalName();
     String namespace = node.getNamespaceURI();
     if (namespace == null)
     {
        namespace = "";
     }

     // Both the name and an empty namespace must match; a namespace-qualified partnerLinkBinding
     // gives null.
     if(name.equals("partnerLinkBinding") && namespace.equals(""))
     {
        PartnerLinkBindingTypeImpl obj = new PartnerLinkBindingTypeImpl((XMLElement)node);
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
        // Children without a local name, such as text or comment nodes, are passed over.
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
	 if(name != null && name.equals("partnerLinkBinding") && namespace.equals(""))
	 {
	    super.setNodeVectorValue("partnerLinkBinding", "", this, 0, n);
	 }
        n = (XMLNode)n.getNextSibling();
        i++;
     }// while
     // Runs after the loop, so the inherited processing sees this type's slot already filled.
     super.populateNodeArray(node); 
  }

   /**
    * One entry per child slot; this list has only the partnerLinkBinding slot, at index 0.
    */
   static final Object[] _PartnerLinkBinding = (Object[])(new Object[0]);
   static final Object[] _PartnerLinkBindingsType = (Object[])new Object[]{ _PartnerLinkBinding };

   protected Object[] 
   getSchemaObject()
   {
      return _PartnerLinkBindingsType;
   }

}
