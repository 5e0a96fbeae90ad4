/*
 * Binds an element whose content is unrestricted. Every constructor that takes a name or a node
 * marks the node as any-type. createJaxbNode turns child nodes into string values, and getContent
 * exposes them through list slot 0, which is the single entry of the schema descriptor.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Class AnyTypeImpl
 * 
 */

public class AnyTypeImpl 
                    extends JaxbNode 
                          implements AnyType 
{

  public AnyTypeImpl() {
    super();
  }

  public AnyTypeImpl(XMLDocument ownerDoc) {
    super("anyType", "http://www.w3.org/2001/XMLSchema-instance", ownerDoc);
    // Only the no-argument constructor skips this call, so only instances built with a name or a
    // node are marked any-type.
    super.setAnyType();
  }

  public AnyTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
    super.setAnyType();
  }

  public AnyTypeImpl(XMLElement node) {
    super(node);
    super.setAnyType();
  }

  public List getContent() {
    return super.getList("Content", "", this, 0);
  }

  /**
   * Method createJaxbNode
   * 
   * @param  node
   */
  public Object createJaxbNode(XMLNode node) {
    String nodeName = node.getLocalName();
    String namespaceURI = node.getNamespaceURI();
    if ( namespaceURI == null )
      namespaceURI = "";
    Object object = null;
    // A Content child with no namespace and a raw #text node both become string values of their
    // text; any other node yields null.
    if ( nodeName.equals("Content") && namespaceURI.equals("") ) {
       return super.createSimpleType("java.lang.String", node.getText());
    } else if (nodeName.equals("#text")) {
        return createSimpleType ("String", node.getText());
    }
    else
    return object;
  }

  public void populateNodeArray(XMLNode node) {
      // Any-type handling receives the artifact package first, before the parent fills the node
      // array.
      super.populateAnyType("oracle.bpa.artifacts.sensor.jaxb", node);
      super.populateNodeArray(node);
  }

  static final Object[] _Content = {};
  static final Object[] _AnyType = { _Content };
  protected Object[] getSchemaObject() 
  {
     return _AnyType;
  }
}
