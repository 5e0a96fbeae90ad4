/*
 * Wraps an XPath function element. Its namespace and name are stored as attributes in the empty
 * namespace. className and documentation are single child elements in fixed slots, 0 and 1.
 * Setters and getters reach those slots by index. When the object wraps a parsed element,
 * populateNodeArray fills the same slots from unqualified children with those names. Slot numbers
 * must match the order in _XPathFunctionType.
 */
package oracle.bpa.common.jaxb.bpelxml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XPathFunctionTypeImpl extends JaxbNode implements XPathFunctionType
{
  public XPathFunctionTypeImpl()
  {
  }

  public XPathFunctionTypeImpl(XMLDocument ownerDoc)
  {
     super("XPathFunctionType", "", ownerDoc);
  }

  public XPathFunctionTypeImpl(String name,String ns,XMLDocument ownerDoc)
  {
     super(name, ns, ownerDoc);
  }

  public XPathFunctionTypeImpl(XMLElement node)
  {
     super(node);
  }

  public void 
  setNamespace(String value)
  {
     // The namespace value is kept as an attribute named "namespace" and converted as
     // anySimpleType.
     String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
     super.setJaxbAttr("namespace", "", lexval);
  }

  /**
   * Gets the value of attribute namespace
   * @return the value of namespace
   */
  public String
  getNamespace()
  {
     String lexval = super.getJaxbAttr("namespace","");
     return JaxbDatatypeConverter.parseAnySimpleType(lexval);
  }

  public void 
  setName(String value)
  {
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
  setClassName(String value)
  {
     // Stored as the text of the className child element in slot 0, not as an attribute.
     String lexval = JaxbDatatypeConverter.printString(value);
     super.setJaxbElement("className", "",lexval, 0);
  }

  /**
   * Gets the value of className child.
   * @return the value of className
   */
  public String
  getClassName()
  {
     String lexval = super.getJaxbElement("className", "", 0);
     return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Sets the value of documentation child.
   * @param value of documentation
   */
  public void 
  setDocumentation(DocumentationType value)
  {
     // The value must be a JaxbNode implementation such as DocumentationTypeImpl; any other object
     // fails the cast with ClassCastException.
     super.setElement("documentation", "", (JaxbNode)value, 1);
  }

  /**
   * Gets the  value of documentation child.
   * @return the DocumentationType
   */
  public DocumentationType
  getDocumentation()
  {
     // Each call creates a new DocumentationTypeImpl in this node's owner document and hands it to
     // getElement together with slot 1. The returned object comes from getElement.
     DocumentationTypeImpl obj = new DocumentationTypeImpl(getOwnerDocument());
     return (DocumentationType) super.getElement("documentation", "", obj, 1);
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
	 // className is recorded in slot 0, the same index used by setClassName and getClassName.
	 if(name != null && name.equals("className") && namespace.equals(""))
	 {
            super.setNodeArrayValue(0, n);
	 }
	 // documentation is recorded in slot 1, matching setDocumentation and getDocumentation.
	 if(name != null && name.equals("documentation") && namespace.equals(""))
	 {
            super.setNodeArrayValue(1, n);
	 }
        n = (XMLNode)n.getNextSibling();
        i++;
     }// while
     // The inherited processing runs only after both named slots have been filled.
     super.populateNodeArray(node); 
  }

   /**
    * Slot names in index order: className is 0 and documentation is 1. Reordering them would break
    * the fixed indexes used above.
    */
   static final Object[] _XPathFunctionType = (Object[])new Object[]{"className", "documentation" };

   protected Object[] 
   getSchemaObject()
   {
      return _XPathFunctionType;
   }

}
