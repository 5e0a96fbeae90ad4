/*
 * Stand-in for the maker's JAXB runtime (oracle.xml.jaxb): the context that a package's
 * jaxb.properties names (javax.xml.bind.context.factory). Its Unmarshaller parses with the XML
 * parser stand-in and hands the document element to the package's ObjectFactory; its Marshaller
 * puts a copy of a bound object's element into a DOM node.
 */
package oracle.xml.jaxb;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;
import javax.xml.transform.Result;
import javax.xml.transform.dom.DOMResult;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class JaxbContextImpl extends JAXBContext
{
  private final Object[] factories;

  private JaxbContextImpl(Object[] factories)
  {
    this.factories = factories;
  }

  /** Called by JAXBContext.newInstance(contextPath) for the packages that name this class. */
  public static JAXBContext createContext(String contextPath, ClassLoader loader, Map properties)
    throws JAXBException
  {
    String[] packages = contextPath.split(":");
    Object[] factories = new Object[packages.length];
    try
    {
      for (int i = 0; i < packages.length; i++)
        factories[i] = Class.forName(packages[i] + ".ObjectFactory", true, loader)
                            .getConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new JAXBException(e.toString(), e);
    }
    return new JaxbContextImpl(factories);
  }

  public Unmarshaller createUnmarshaller()
  {
    return new AbstractUnmarshallerImpl()
    {
      protected Object unmarshal(XMLReader reader, InputSource source) throws JAXBException
      {
        DOMParser parser = new DOMParser();
        try
        {
          parser.parse(source);
        }
        catch (Exception e)
        {
          throw new UnmarshalException(e);
        }
        return unmarshal(parser.getDocument());
      }

      public Object unmarshal(Node node) throws JAXBException
      {
        if (node instanceof Document)
          node = ((Document) node).getDocumentElement();
        try
        {
          for (Object factory : factories)
          {
            Object bound = factory.getClass().getMethod("unmarshal", Node.class).invoke(factory, node);
            if (bound != null)
              return bound;
          }
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause() instanceof JAXBException ? (JAXBException) e.getCause()
            : new UnmarshalException(e.getCause());
        }
        catch (ReflectiveOperationException e)
        {
          throw new UnmarshalException(e);
        }
        throw new UnmarshalException("No bound class for element " + node.getNodeName());
      }

      // Under JAXB's Unmarshaller contract this returns a SAX handler that builds the bound
      // object, but this stub throws UnsupportedOperationException.
      public UnmarshallerHandler getUnmarshallerHandler()
      {
        throw new UnsupportedOperationException();
      }
    };
  }

  public javax.xml.bind.Marshaller createMarshaller()
  {
    return new AbstractMarshallerImpl()
    {
      /** A document gets the copy as its root (replacing any), an element as its last child. */
      public void marshal(Object obj, Result result) throws JAXBException
      {
        // Only a DOMResult is accepted here, and anything else fails with MarshalException. JAXB's
        // Marshaller requires every provider to support at least DOMResult, SAXResult and
        // StreamResult.
        if (!(obj instanceof JaxbNode) || !(result instanceof DOMResult))
          throw new MarshalException("Only bound objects into DOM nodes are supported");
        Node target = ((DOMResult) result).getNode();
        Document doc = target instanceof Document ? (Document) target : target.getOwnerDocument();
        Node copy = doc.importNode(((JaxbNode) obj).getNode(), true);
        if (target == doc && doc.getDocumentElement() != null)
          doc.replaceChild(copy, doc.getDocumentElement());
        else
          target.appendChild(copy);
        if (doc instanceof XMLDocument)
          ((XMLDocument) doc).setEncoding(getEncoding());
      }
    };
  }

  public Validator createValidator()
  {
    throw new UnsupportedOperationException();
  }
}
