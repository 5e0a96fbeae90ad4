/*
 * Stand-in for the maker's XML parser (oracle.xml.parser.v2): an element of an XMLDocument,
 * a Xerces namespace-aware element that can print itself and its subtree.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;

public class XMLElement extends ElementNSImpl implements XMLNode
{
  protected XMLElement(CoreDocumentImpl doc, String namespaceURI, String qualifiedName, String localName)
  {
    super(doc, namespaceURI, qualifiedName, localName);
  }

  public String getText()
  {
    return getTextContent();
  }

  public void print(OutputStream out) throws IOException
  {
    print(out, null);
  }

  public void print(OutputStream out, String encoding) throws IOException
  {
    print(new OutputStreamWriter(out, XMLPrinter.charset(encoding)));
  }

  public void print(Writer out) throws IOException
  {
    new XMLPrinter(out).printNode(this, 0);
    out.flush();
  }
}
