/*
 * Stand-in for the maker's XML parser (oracle.xml.parser.v2): a Xerces document whose nodes are
 * all XMLNode objects (XMLElement, XMLText, ...), and which prints itself with an XML declaration.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class XMLDocument extends DocumentImpl implements XMLNode
{
  private String version = "1.0";
  private String encoding;

  public XMLDocument()
  {
    super();
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public void setEncoding(String encoding)
  {
    this.encoding = encoding;
  }

  public String getText()
  {
    Element root = getDocumentElement();
    return root == null ? "" : root.getTextContent();
  }

  public Element createElement(String name) throws DOMException
  {
    int colon = name.indexOf(':');
    // The part after any colon is passed as the local name, so "a:b" gets "b" and "b" gets "b".
    // The DOM standard leaves an element made by the Level 1 createElement with a null local name.
    return new XMLElement(this, null, name, colon < 0 ? name : name.substring(colon + 1));
  }

  public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    int colon = qualifiedName.indexOf(':');
    return createElementNS(namespaceURI, qualifiedName,
                           colon < 0 ? qualifiedName : qualifiedName.substring(colon + 1));
  }

  public Element createElementNS(String namespaceURI, String qualifiedName, String localName)
    throws DOMException
  {
    if (namespaceURI != null && namespaceURI.length() == 0)
      namespaceURI = null;
    return new XMLElement(this, namespaceURI, qualifiedName, localName);
  }

  public Text createTextNode(String data)
  {
    return new XMLText(this, data);
  }

  public CDATASection createCDATASection(String data) throws DOMException
  {
    return new XMLText.CDATA(this, data);
  }

  public Comment createComment(String data)
  {
    return new XMLText.Comment(this, data);
  }

  public ProcessingInstruction createProcessingInstruction(String target, String data)
    throws DOMException
  {
    return new XMLText.PI(this, target, data);
  }

  public void print(OutputStream out) throws IOException
  {
    print(out, encoding);
  }

  public void print(OutputStream out, String enc) throws IOException
  {
    print(new OutputStreamWriter(out, XMLPrinter.charset(enc)), enc);
  }

  public void print(Writer out) throws IOException
  {
    print(out, encoding);
  }

  private void print(Writer out, String enc) throws IOException
  {
    XMLPrinter printer = new XMLPrinter(out);
    printer.declaration(version, XMLPrinter.charset(enc).name());
    for (org.w3c.dom.Node n = getFirstChild(); n != null; n = n.getNextSibling())
      printer.printNode(n, 0);
    out.flush();
  }
}
