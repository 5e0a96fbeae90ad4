/*
 * Builds the bound objects for this package's XML elements, passing each the one XMLDocument held
 * in ownerDocument. The typed create methods give fresh, empty nodes. newInstance picks an
 * implementation from an interface's class name. unmarshal wraps an existing DOM element, chosen
 * by its local name. Call setOwnerDocument before creating nodes that must be built against a
 * particular document, because each constructor receives whatever document is current at that
 * moment.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory
{
   public Documentation createDocumentation()
   {
      Documentation elem = new DocumentationImpl(ownerDocument);
      return elem;
   }

   public BPELSuitcaseType createBPELSuitcaseType()
   {
      BPELSuitcaseType elem = new BPELSuitcaseTypeImpl(ownerDocument);
      return elem;
   }

   /**
    * Also sets the node's text value at once, so the caller needs no separate setValue call.
    */
   public PropertyType createPropertyType(String value)
   {
      PropertyType elem = new PropertyTypeImpl(ownerDocument);
      elem.setValue(value);
      return elem;
   }

   public PropertyType createPropertyType()
   {
      PropertyType elem = new PropertyTypeImpl(ownerDocument);
      return elem;
   }

   public PreferencesType createPreferencesType()
   {
      PreferencesType elem = new PreferencesTypeImpl(ownerDocument);
      return elem;
   }

   public PartnerLinkBindingType createPartnerLinkBindingType()
   {
      PartnerLinkBindingType elem = new PartnerLinkBindingTypeImpl(ownerDocument);
      return elem;
   }

   public PartnerLinkBindingsType createPartnerLinkBindingsType()
   {
      PartnerLinkBindingsType elem = new PartnerLinkBindingsTypeImpl(ownerDocument);
      return elem;
   }

   public XPathExtensionsType createXPathExtensionsType()
   {
      XPathExtensionsType elem = new XPathExtensionsTypeImpl(ownerDocument);
      return elem;
   }

   public XPathFunctionType createXPathFunctionType()
   {
      XPathFunctionType elem = new XPathFunctionTypeImpl(ownerDocument);
      return elem;
   }

   public BPELProcessType createBPELProcessType()
   {
      BPELProcessType elem = new BPELProcessTypeImpl(ownerDocument);
      return elem;
   }

   public DocumentationType createDocumentationType()
   {
      DocumentationType elem = new DocumentationTypeImpl(ownerDocument);
      return elem;
   }

   public ConfigurationsType createConfigurationsType()
   {
      ConfigurationsType elem = new ConfigurationsTypeImpl(ownerDocument);
      return elem;
   }

   public ActivationAgentType createActivationAgentType()
   {
      ActivationAgentType elem = new ActivationAgentTypeImpl(ownerDocument);
      return elem;
   }

   public BPELSuitcase createBPELSuitcase()
   {
      BPELSuitcase elem = new BPELSuitcaseImpl(ownerDocument);
      return elem;
   }

   public ActivationAgentsType createActivationAgentsType()
   {
      ActivationAgentsType elem = new ActivationAgentsTypeImpl(ownerDocument);
      return elem;
   }

  /**
   * Matches on the fully qualified interface name, and only Documentation and BPELSuitcase are
   * recognised. Any other class gives null rather than an exception, including types that have
   * their own create method here. A failure while constructing is rethrown as JAXBException, which
   * carries only the text of the original exception.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException
  {
     Object newInstance = null;
     String elemName    = javaContentInterface.getName();
     try {
        if (elemName.equals(
 "oracle.bpa.common.jaxb.bpelxml.Documentation"))
        {
           newInstance = new DocumentationImpl(ownerDocument);
           return newInstance;
        }
        if (elemName.equals(
 "oracle.bpa.common.jaxb.bpelxml.BPELSuitcase"))
        {
           newInstance = new BPELSuitcaseImpl(ownerDocument);
           return newInstance;
        }
        return (null);
     } catch (Exception e) {
             throw new JAXBException(e.toString());
     }
  }

   public Object getProperty(String name)
   {
      return null;
   }

   public void setProperty(String name, Object value)
   {
   }

  /**
   * Dispatches on the local name alone; the namespace is not checked. The node must be an
   * XMLElement. Otherwise the cast's ClassCastException is caught and rethrown as
   * UnmarshalException. A node with a null local name, such as a text node, fails the same way
   * through the equals call. Names other than the two listed give null.
   */
  public Object unmarshal(Node node) throws UnmarshalException
  {
     String elemName    = node.getLocalName();
     try {
        if (elemName.equals("documentation"))
        {
           Documentation unode = new DocumentationImpl((XMLElement)node);
           return unode;
        }
        if (elemName.equals("BPELSuitcase"))
        {
           BPELSuitcase unode = new BPELSuitcaseImpl((XMLElement)node);
           return unode;
        }
        return (null);
     } catch (Exception e) {
             throw new UnmarshalException(e.toString());
     }
  }

   /**
    * Only nodes created after this call are built against the new document.
    */
   public void setOwnerDocument(XMLDocument doc)
   {
      ownerDocument = doc;
   }

   public XMLDocument getOwnerDocument()
   {
      return ownerDocument;
   }

   public Object getSchemaLocation() throws Exception
   {
      return new File("null").toURL();
   }

   /**
    * Starts as a fresh empty document, so the create methods work even if setOwnerDocument is
    * never called.
    */
   private XMLDocument ownerDocument = new XMLDocument();

}
