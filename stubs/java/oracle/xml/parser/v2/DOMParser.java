/*
 * Stand-in for the maker's XML parser (oracle.xml.parser.v2): a namespace-aware DOM parser on
 * Apache Xerces that builds an XMLDocument.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
  private boolean preserveWhitespace = true;
  private XMLDocument document;

  public void setPreserveWhitespace(boolean preserve)
  {
    preserveWhitespace = preserve;
  }

  public XMLDocument getDocument()
  {
    return document;
  }

  public void parse(InputStream in) throws XMLParseException, SAXException, IOException
  {
    parse(new InputSource(in));
  }

  public void parse(InputSource source) throws XMLParseException, SAXException, IOException
  {
    org.apache.xerces.parsers.DOMParser parser = new org.apache.xerces.parsers.DOMParser();
    parser.setFeature("http://xml.org/sax/features/namespaces", true);
    parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
    parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                       XMLDocument.class.getName());
    parser.setErrorHandler(new ErrorHandler()
    {
      public void warning(SAXParseException e) {}
      public void error(SAXParseException e) {}
      public void fatalError(SAXParseException e) throws SAXException
      {
        throw e;
      }
    });
    try
    {
      parser.parse(source);
    }
    catch (SAXParseException e)
    {
      throw new XMLParseException("Line " + e.getLineNumber() + ", column " + e.getColumnNumber()
                                  + ": " + e.getMessage(), e);
    }
    document = (XMLDocument) parser.getDocument();
    if (!preserveWhitespace)
      dropWhitespace(document);
  }

  private static void dropWhitespace(Node node)
  {
    Node n = node.getFirstChild();
    while (n != null)
    {
      Node next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() == 0)
        node.removeChild(n);
      else
        dropWhitespace(n);
      n = next;
    }
  }
}
