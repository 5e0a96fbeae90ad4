/*
 * Wraps an element holding repeated, unqualified function children, kept as a list in slot 0. When
 * built from a parsed element, populateNodeArray registers each function child. createJaxbNode
 * turns each one into an XPathFunctionTypeImpl, which exposes the function's name, namespace,
 * className and documentation.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XPathExtensionsTypeImpl extends JaxbNode implements XPathExtensionsType
{
  public XPathExtensionsTypeImpl()
  {
  }

  public XPathExtensionsTypeImpl(XMLDocument ownerDoc)
  {
     super("XPathExtensionsType", "", ownerDoc);
  }

  public XPathExtensionsTypeImpl(String name,String ns,XMLDocument ownerDoc)
  {
     super(name, ns, ownerDoc);
  }

  public XPathExtensionsTypeImpl(XMLElement node)
  {
     super(node);
  }

    
  /**
   * Gets a list of function.
   * @return list of type XPathFunctionType
   */
  public List
  getFunction()
  {
     // Slot 0 here, in setNodeVectorValue below and in the one entry of _XPathExtensionsType must
     // stay the same number.
     return  super.getList("function", "", this, 0);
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

     // Only a function element in no namespace is wrapped, and any other child gives null.
     if(name.equals("function") && namespace.equals(""))
     {
        XPathFunctionTypeImpl obj = new XPathFunctionTypeImpl((XMLElement)node);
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
        // A node with no local name, such as text or a comment, is skipped.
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
	 if(name != null && name.equals("function") && namespace.equals(""))
	 {
	    super.setNodeVectorValue("function", "", this, 0, n);
	 }
        n = (XMLNode)n.getNextSibling();
        i++;
     }// while
     // The inherited pass runs after every function child has been registered.
     super.populateNodeArray(node); 
  }

   /**
    * Placeholder for the single function slot at index 0.
    */
   static final Object[] _Function = (Object[])(new Object[0]);
   static final Object[] _XPathExtensionsType = (Object[])new Object[]{ _Function };

   protected Object[] 
   getSchemaObject()
   {
      return _XPathExtensionsType;
   }

}
