/*
 * Wraps a preferences element that holds a repeated list of unqualified property children in slot
 * 0. When built from a parsed element, populateNodeArray registers each property child in document
 * order. createJaxbNode makes each one a PropertyTypeImpl, whose name attribute and text value can
 * then be read.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PreferencesTypeImpl extends JaxbNode implements PreferencesType
{
  public PreferencesTypeImpl()
  {
  }

  public PreferencesTypeImpl(XMLDocument ownerDoc)
  {
     super("PreferencesType", "", ownerDoc);
  }

  public PreferencesTypeImpl(String name,String ns,XMLDocument ownerDoc)
  {
     super(name, ns, ownerDoc);
  }

  public PreferencesTypeImpl(XMLElement node)
  {
     super(node);
  }

    
  /**
   * Gets a list of property.
   * @return list of type PropertyType
   */
  public List
  getProperty()
  {
     // Index 0 must stay in step with setNodeVectorValue in populateNodeArray and with the first
     // entry of _PreferencesType.
     return  super.getList("property", "", this, 0);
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

     // A null namespace has already become "", so only unprefixed, namespace-free property
     // elements are wrapped; others give null.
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
	 if(name != null && name.equals("property") && namespace.equals(""))
	 {
	    super.setNodeVectorValue("property", "", this, 0, n);
	 }
        n = (XMLNode)n.getNextSibling();
        i++;
     }// while
     // The inherited processing runs once, after all property children have been registered.
     super.populateNodeArray(node); 
  }

   /**
    * The only child slot, index 0, holds property.
    */
   static final Object[] _Property = (Object[])(new Object[0]);
   static final Object[] _PreferencesType = (Object[])new Object[]{ _Property };

   protected Object[] 
   getSchemaObject()
   {
      return _PreferencesType;
   }

}
