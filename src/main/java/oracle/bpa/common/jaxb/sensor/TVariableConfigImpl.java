/*
 * Reads and writes three string attributes and the mixed text content of a tVariableConfig element
 * in the sensor namespace, building on TSensorConfigImpl. The attribute accessors convert values
 * through JaxbDatatypeConverter and store them unqualified. populateNodeArray records the
 * non-blank text nodes of an element in slot 0, keyed by an empty name and namespace. getContent
 * returns that slot, and createJaxbNode turns text nodes or an unqualified Content element into
 * string values.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TVariableConfigImpl extends TSensorConfigImpl implements TVariableConfig {
    public TVariableConfigImpl(){
        
    }
    
    public TVariableConfigImpl(XMLDocument ownerDoc){
        super("tVariableConfig","http://xmlns.oracle.com/bpel/sensor",ownerDoc);
    }     
    
  public TVariableConfigImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public TVariableConfigImpl(XMLElement node) {
    super(node);
  }

  public void setOutputDataType(String value) {
    // Each attribute is set with an empty namespace, so it is written unqualified; the value goes
    // through printString first.
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("outputDataType", "", lexval);
  }

  public String getOutputDataType() {
    String lexval = super.getJaxbAttr("outputDataType", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setOutputNamespace(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("outputNamespace", "", lexval);
  }

  public String getOutputNamespace() {
    String lexval = super.getJaxbAttr("outputNamespace", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setQueryName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("queryName", "", lexval);
  }

  public String getQueryName() {
    String lexval = super.getJaxbAttr("queryName", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Slot 0, keyed by empty name and namespace, holds the text content gathered by
   * populateNodeArray.
   */
  public List getContent() {
    return super.getList("", "", this, 0);
  }

  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) {
        namespace="";
    }

    // An unqualified element named Content yields a java.lang.String simple value from its text; a
    // node named #text, which DOM gives every text node, yields a String simple value; anything
    // else yields null.
    if ("Content".equals(name) && namespace.equals("")) {
      return super.createSimpleType("java.lang.String", 
                                    node.getText());
    }
    if ("#text".equals(node.getNodeName())) {
      return createSimpleType("String", node.getText());
    }
    return null;
  }

  @Override
  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // mixed content (text only with no element)

      if (name == null) {
        // Whitespace-only text, such as indentation between elements, is dropped: "  \n  " trims
        // to empty and is skipped, while " 42 " is recorded.
        if (!n.getText().trim().equals("")) {
          super.setNodeVectorValue("", "", this, 0, n);
          i++;
        }

        n = (XMLNode)n.getNextSibling();
        continue;
      }

      // Element children are passed over: nothing is recorded for them in this loop.
      if (namespace == null) {
          namespace="";
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

    static final Object[] _Content = new Object[]{ };

    static final Object[] _TVariableConfig = new Object[]{ _Content };

    @Override
    protected Object[] getSchemaObject() {
      return _TVariableConfig;
    }
 }
