/*
 * Wraps a property element whose content is a text value plus a name attribute in the empty
 * namespace. No child element slots exist: populateNodeArray walks the children but registers
 * none, and the schema array is empty. ObjectFactory.createPropertyType(String) builds one of
 * these and sets its text in one step.
 */
package oracle.bpa.common.jaxb.bpelxml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PropertyTypeImpl extends JaxbNode implements PropertyType
{
  public PropertyTypeImpl()
  {
  }

  public PropertyTypeImpl(XMLDocument ownerDoc)
  {
     super("PropertyType", "", ownerDoc);
  }

  public PropertyTypeImpl(String name,String ns,XMLDocument ownerDoc)
  {
     super(name, ns, ownerDoc);
  }

  public PropertyTypeImpl(XMLElement node)
  {
     super(node);
  }

  public void
  setValue(String value)
  {   
     // Sets the element's text content, not an attribute; a property's name goes through setName.
     super.setJaxbStringValue(value);
  }

  public String
  getValue()
  {
     return super.getJaxbStringValue();
  }   

  public void 
  setName(String value)
  {
     // Converted as anySimpleType and stored under the attribute "name" in the empty namespace;
     // getName reverses the conversion.
     String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
     super.setJaxbAttr("name", "", lexval);
  }

  /**
   * Gets the value of attribute name
   * @return the value of name
   */
  public String
  getName()
  {
     String lexval = super.getJaxbAttr("name","");
     return JaxbDatatypeConverter.parseAnySimpleType(lexval);
  }


  public void
  populateNodeArray(XMLNode node)
  {
     // Child elements are visited but never registered, because this type declares no child slots.
     XMLNode n = (XMLNode)node.getFirstChild();
     int    i = 0;
     while(n != null)
     {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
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
        n = (XMLNode)n.getNextSibling();
        i++;
     }// while
     // The inherited processing still runs, even though this type has no slots of its own.
     super.populateNodeArray(node); 
  }

   /**
    * Empty, since a property has no child elements to track by slot.
    */
   static final Object[] _PropertyType = (Object[])new Object[]{  };

   protected Object[] 
   getSchemaObject()
   {
      return _PropertyType;
   }

}
